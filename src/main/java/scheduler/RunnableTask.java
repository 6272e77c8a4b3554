/*
 * Task that wraps a Runnable with its submission time and context. run calls taskContext.afterTask
 * in a finally block, so it runs even when the block throws, and the exception still propagates
 * afterwards.
 */
package scheduler;

import kotlinx.coroutines.DebugStringsKt;

public final class RunnableTask extends TaskBase {
    public final Runnable block;

    public RunnableTask(Runnable runnable, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.block = runnable;
    }

    @Override
    public void run() {
        try {
            this.block.run();
        } finally {
            this.taskContext.afterTask();
        }
    }

    @Override
    public String toString() {
        // Shows the block's class and hex identity, then the submission time and the context.
        return "Task[" + DebugStringsKt.getClassSimpleName(this.block) + '@' + DebugStringsKt.getHexAddress(this.block) + ", " + this.submissionTime + ", " + this.taskContext + ']';
    }
}
