/*
 * Formats task log lines and nanosecond durations for a java.util.logging Logger. log writes one
 * line per call, at FINE level.
 */
package taskqueue

import java.util.logging.Logger

object TaskLogs {
    fun log(logger: Logger, task: Task, queue: TaskQueue, label: String?) {
        logTaskLine(logger, task, queue, label)
    }

    /**
     * Picks µs, ms or s and rounds half away from zero, with the output right-aligned to six
     * characters. The 999500 cut-offs move values that would round to 1000 into the next unit. For
     * example, 1_500_000 gives (1500000+500000)/1000000 = 2, so "  2 ms". For negatives, -1500
     * gives -2 µs.
     */
    fun formatNanos(d: Long): String {
        val s: String
        if (d <= -999500000) {
            s = "${(d - 500000000) / 1000000000} s "
        } else if (d <= -999500) {
            s = "${(d - 500000) / 1000000} ms"
        } else if (d <= 0) {
            s = "${(d - 500) / 1000} \u00b5s"
        } else if (d < 999500) {
            s = "${(d + 500) / 1000} \u00b5s"
        } else if (d < 999500000) {
            s = "${(d + 500000) / 1000000} ms"
        } else {
            s = "${(d + 500000000) / 1000000000} s "
        }
        return String.format("%6s", s)
    }

    private fun logTaskLine(logger: Logger, task: Task, queue: TaskQueue, label: String?) {
        val queueName = queue.name
        // The label is left-padded to 22 characters, and a null label prints as "null".
        logger.fine(queueName + " " + String.format("%-22s", label) + ": " + task.name)
    }
}
