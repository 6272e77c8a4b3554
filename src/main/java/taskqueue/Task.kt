/*
 * A named unit of repeated work: a TaskQueue claims it, stamps nextRunTime each time it is
 * scheduled, and calls runOnce until it returns -1.
 */
package taskqueue

abstract class Task(
    val name: String,
    val daemon: Boolean = true,
) {
    var queue: TaskQueue? = null
        private set

    /**
     * Holds -1 until the first schedule; afterwards it holds the System.nanoTime value at which
     * the next run is due.
     */
    var nextRunTime = -1L

    /**
     * A task belongs to at most one queue; reassigning the same queue is a no-op, a different one
     * throws IllegalStateException.
     */
    fun assignQueue(value: TaskQueue) {
        if (queue === value) return
        check(queue == null) { "task is in multiple queues" }
        queue = value
    }

    /**
     * Runs the task once; returns the delay in nanoseconds before it runs again, or -1 when it is
     * done.
     */
    abstract fun runOnce(): Long

    override fun toString(): String {
        return name
    }
}
