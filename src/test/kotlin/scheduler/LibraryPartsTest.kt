/*
 * JVM unit tests, without Robolectric, of library code the app carries: the coroutine dispatchers
 * and their worker pool, a task queue, a route connector over plain sockets and some internal
 * coroutine helpers. runAll is the shared harness. It hands count blocks straight to
 * CoroutineDispatcher.dispatch and waits on a latch, failing if they have not all finished within
 * 5 s.
 */
package scheduler

import app.coroutine.CoroutineStartKt
import app.coroutines.internal.CoroutinesInternalError
import app.coroutines.internal.LockFreeLinkedListNode
import app.coroutines.internal.Removed
import app.coroutines.internal.asLockFreeNode
import app.coroutines.internal.callUndeliveredElement
import app.coroutines.internal.callUndeliveredElementCatching
import app.network.Address
import app.network.core.Connection
import app.network.core.RouteConnector
import app.network.core.SocketRoutePlanner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import taskqueue.Task
import taskqueue.TaskLogs
import taskqueue.TaskQueue
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class LibraryPartsTest {
    private fun runAll(dispatcher: CoroutineDispatcher, count: Int, block: (Int) -> Unit) {
        val done = CountDownLatch(count)
        repeat(count) { i -> dispatcher.dispatch(EmptyCoroutineContext, Runnable { block(i); done.countDown() }) }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun dispatchersRunTheirTasksOnTheSchedulerPool() {
        val threads = CopyOnWriteArrayList<String>()
        // Default dispatcher work runs on threads named with the DefaultDispatcher-worker- prefix;
        // for the unlimited IO scheduler the blocks only have to complete, and its thread names
        // are collected but not checked.
        runAll(DefaultDispatcher.instance, 4) { threads.add(Thread.currentThread().name) }
        assertTrue(threads.all { it.startsWith("DefaultDispatcher-worker-") })
        runAll(UnlimitedIoScheduler.instance, 2) { threads.add(Thread.currentThread().name) }
    }

    @Test
    fun limitedParallelismRunsAtMostThatManyAtOnce() {
        val running = AtomicInteger()
        val most = AtomicInteger()
        // most keeps the highest count of blocks seen running at once; with a 10 ms sleep inside
        // each, any overlap under parallelism 1 would raise it above 1.
        runAll(DefaultDispatcher.instance.limitedParallelism(1), 5) {
            most.accumulateAndGet(running.incrementAndGet(), ::maxOf)
            Thread.sleep(10)
            running.decrementAndGet()
        }
        assertEquals(1, most.get())
    }

    @Test
    fun taskQueueRunsATaskUntilItIsDone() {
        val runs = CountDownLatch(3)
        val queue = TaskQueue("queue")
        // runOnce returns a delay while the latch is above zero and -1 once it reaches zero; the
        // latch only reaches zero if the queue runs the task three times, so a non-negative return
        // must schedule it again.
        queue.schedule(object : Task("count") {
            override fun runOnce(): Long {
                runs.countDown()
                return if (runs.count > 0) 1_000L else -1L
            }
        })
        assertTrue(runs.await(5, TimeUnit.SECONDS))
        // formatNanos rounds to whole units padded to six characters: 1,500,000 ns gives 2 ms,
        // while 999,000 ns stays in µs.
        assertEquals("  2 ms", TaskLogs.formatNanos(1_500_000))
        assertEquals("999 µs", TaskLogs.formatNanos(999_000))
    }

    @Test
    fun routeConnectorRetriesOnTheNextRouteUntilOneConnects() {
        val server = java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))
        // closed uses the port of a server socket that is closed at once, so connecting there is
        // refused; open is listening with a backlog of 1.
        val closed = Address("127.0.0.1", java.net.ServerSocket(0).use { it.localPort })
        val open = Address("127.0.0.1", server.localPort)
        val route = RouteConnector(SocketRoutePlanner(closed, listOf(open))).getRoute()
        // With retries, the first route is refused and the next one connects; the Connection keeps
        // the first address but records the route that worked as host:port.
        assertEquals(Connection(closed, "127.0.0.1:${server.localPort}"), route)
        // With retryOnFailure false, the refused first route ends the attempt with an IOException.
        val error = runCatching { RouteConnector(SocketRoutePlanner(closed, listOf(open), retryOnFailure = false)).getRoute() }
        assertTrue(error.exceptionOrNull() is IOException)
        server.close()
    }

    @Test
    fun coroutineHelpersStartCoroutinesAndHandleUndeliveredElements() {
        var result: Result<Any?>? = null
        val block: suspend Any?.() -> Int = { 42 }
        @Suppress("UNCHECKED_CAST")
        CoroutineStartKt.startCoroutineCancellable(block as (Any?, Any?) -> Any?, null,
            object : Continuation<Any?> {
                override val context = EmptyCoroutineContext
                override fun resumeWith(result2: Result<Any?>) { result = result2 }
            }, null)
        assertEquals(42, result!!.getOrNull())

        val node = LockFreeLinkedListNode()
        // asLockFreeNode unwraps a Removed marker to the node it holds.
        assertSame(node, Removed(node).asLockFreeNode())
        // A throwing handler is wrapped: the catching form returns a CoroutinesInternalError, and
        // the other form passes that error, with the original as its cause, to the context's
        // exception handler.
        assertTrue(callUndeliveredElementCatching({ throw IllegalStateException("lost") }, "e") is CoroutinesInternalError)
        val handled = CopyOnWriteArrayList<Throwable>()
        callUndeliveredElement({ throw IllegalStateException("lost") }, "e", CoroutineExceptionHandler { _, e -> handled.add(e) })
        assertEquals("lost", handled.single().cause!!.message)
    }
}
