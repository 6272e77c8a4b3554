/*
 * Fixed when the class loads; the dispatchers use these values to size the pool and tag each
 * task's mode.
 */
package scheduler;

import java.util.concurrent.TimeUnit;

/**
 * The sizes and task contexts of the default scheduler.
 */
public final class SchedulerConfig {
    private SchedulerConfig() {
    }

    /**
     * At least two threads: one CPU gives 2 and eight give 8. maxPoolSize then rises to 64 unless
     * the core count is higher; for example, 96 CPUs give 96.
     */
    public static final int corePoolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static final int maxPoolSize = Math.max(corePoolSize, 64);
    public static final long idleWorkerKeepAliveNs = TimeUnit.SECONDS.toNanos(60);
    public static final String schedulerName = "DefaultDispatcher";
    /** Mode 0: work that does not block. */
    public static final TaskContext defaultTaskContext = new TaskModeContext(0);
    /** Mode 1: work that may block. */
    public static final TaskContext blockingTaskContext = new TaskModeContext(1);
}
