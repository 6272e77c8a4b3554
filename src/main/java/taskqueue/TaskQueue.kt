/*
 * Runs scheduled work on one daemon thread named after the queue, in order of due time.
 */
package taskqueue

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs its tasks one at a time on its own thread, each until its runOnce() returns -1.
 */
class TaskQueue(val name: String) {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { Thread(it, name).apply { isDaemon = true } }

    /**
     * Each run reschedules itself with the delay runOnce returns: 1_000_000 reruns the task a
     * millisecond later, and -1 stops it. An exception from runOnce also ends the chain, because
     * the rescheduling line is never reached.
     */
    fun schedule(task: Task, delayNanos: Long = 0L) {
        task.assignQueue(this)
        task.nextRunTime = System.nanoTime() + delayNanos
        executor.schedule({
            val next = task.runOnce()
            if (next != -1L) schedule(task, next)
        }, delayNanos, TimeUnit.NANOSECONDS)
    }

}
