package app.async

import java.io.Closeable
import java.util.ArrayDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Runs blocks of work somewhere: on a pool, a thread, or in place.
 */
abstract class Dispatcher {
    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    open fun dispatchYield(context: CoroutineContext, block: Runnable) = dispatch(context, block)

    /**
     * A view of this dispatcher that runs at most [parallelism] blocks at a time.
     */
    open fun limitedParallelism(parallelism: Int): Dispatcher = LimitedDispatcher(this, parallelism)
}

/**
 * A dispatcher over its own threads, which close() shuts down.
 */
abstract class ExecutorDispatcher : Dispatcher(), Closeable

private class LimitedDispatcher(private val dispatcher: Dispatcher, private val parallelism: Int) : Dispatcher() {
    private val queue = ArrayDeque<Runnable>()
    private var running = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        synchronized(queue) {
            if (running >= parallelism) return queue.addLast(block)
            running++
        }
        dispatcher.dispatch(context, worker(context, block))
    }

    private fun worker(context: CoroutineContext, first: Runnable): Runnable = Runnable {
        var block: Runnable? = first
        while (block != null) {
            block.run()
            block = synchronized(queue) { queue.pollFirst() ?: null.also { running-- } }
        }
    }
}

object DebugNames {
    @JvmStatic
    fun classSimpleName(value: Any): String = value::class.java.simpleName

    @JvmStatic
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}

object ExceptionHandlers {
    /**
     * Hands [exception] to the context's CoroutineExceptionHandler, else to the thread's handler.
     */
    fun handle(context: CoroutineContext, exception: Throwable) {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) handler.handleException(context, exception)
        else Thread.currentThread().let { it.uncaughtExceptionHandler.uncaughtException(it, exception) }
    }
}
