/*
 * Coroutine dispatcher backed by one TaskScheduler that the constructor builds from its four
 * settings. dispatch, dispatchYield and dispatchTask all forward to that scheduler's dispatch with
 * a task context and a tail-dispatch flag. dispatch and dispatchYield both use
 * SchedulerConfig.defaultTaskContext. getExecutor hands out the same scheduler as an Executor.
 */
package scheduler;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public abstract class DispatcherBase extends ExecutorCoroutineDispatcher {
    private final long idleWorkerKeepAliveNs;
    private final int maxPoolSize;
    private final String schedulerName;
    private final int corePoolSize;
    private TaskScheduler coroutineScheduler;

    public DispatcherBase(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;
        // Runs last because createScheduler reads the four fields assigned above.
        this.coroutineScheduler = createScheduler();
    }

    private final TaskScheduler createScheduler() {
        return new TaskScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
    }

    @Override
    public Executor getExecutor() {
        return this.coroutineScheduler;
    }

    /**
     * tailDispatch is passed through unchanged, as dispatch and dispatchYield pass false and true.
     */
    public final void dispatchTask(Runnable runnable, TaskContext taskContext, boolean tailDispatch) {
        this.coroutineScheduler.dispatch(runnable, taskContext, tailDispatch);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        // The coroutine context argument is not used. Every task gets the default task context.
        this.coroutineScheduler.dispatch(runnable, SchedulerConfig.defaultTaskContext, false);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable runnable) {
        this.coroutineScheduler.dispatch(runnable, SchedulerConfig.defaultTaskContext, true);
    }
}
