/*
 * Base task type: a Runnable with a mutable submission time and task context. The no-argument
 * constructor uses time 0 and SchedulerConfig.defaultTaskContext.
 */
package scheduler;

public abstract class TaskBase implements Runnable {
    public long submissionTime;
    public TaskContext taskContext;

    public TaskBase(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }

    public TaskBase() {
        this(0L, SchedulerConfig.defaultTaskContext);
    }
}
