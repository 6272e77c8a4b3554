/*
 * Process-wide singleton dispatcher on top of DispatcherBase, set up with SchedulerConfig's pool
 * sizes, keep-alive and name. It refuses close because instance is shared.
 */
package scheduler;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

public final class DefaultDispatcher extends DispatcherBase {
    public static final DefaultDispatcher instance = new DefaultDispatcher();

    private DefaultDispatcher() {
        super(SchedulerConfig.corePoolSize, SchedulerConfig.maxPoolSize, SchedulerConfig.idleWorkerKeepAliveNs, SchedulerConfig.schedulerName);
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        // checkParallelism rejects values below 1. A limit at or above corePoolSize returns this
        // dispatcher itself, and smaller limits get the superclass's limited view.
        return parallelism >= SchedulerConfig.corePoolSize ? this : super.limitedParallelism(parallelism);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
