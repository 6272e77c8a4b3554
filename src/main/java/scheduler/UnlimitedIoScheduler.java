/*
 * A singleton CoroutineDispatcher. Normal and yielding dispatch both hand the runnable to
 * DefaultDispatcher.instance under the blocking task context, and they differ only in the tail
 * flag.
 */
package scheduler;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlin.coroutines.CoroutineContext;

/**
 * Sends work to DefaultDispatcher's scheduler under the blocking task context.
 */
final class UnlimitedIoScheduler extends CoroutineDispatcher {
    public static final UnlimitedIoScheduler instance = new UnlimitedIoScheduler();

    private UnlimitedIoScheduler() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        DefaultDispatcher.instance.dispatchTask(runnable, SchedulerConfig.blockingTaskContext, false);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable runnable) {
        DefaultDispatcher.instance.dispatchTask(runnable, SchedulerConfig.blockingTaskContext, true);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        // Rejects a parallelism below 1. With maxPoolSize 64, asking for 64 or more returns this
        // dispatcher itself, while asking for 4 gets a view that runs four at a time.
        LimitedDispatcherKt.checkParallelism(parallelism);
        // Compared against the max pool size, not the core size, because blocking work may use the
        // whole pool.
        return parallelism >= SchedulerConfig.maxPoolSize ? this : super.limitedParallelism(parallelism);
    }
}
