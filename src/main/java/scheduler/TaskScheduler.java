/*
 * Wraps a ThreadPoolExecutor. dispatch wraps each block in a RunnableTask stamped with the submit
 * time and its task context, then hands it to the pool. execute routes plain Executor calls
 * through dispatch in the non-blocking default context.
 */
package scheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A pool of worker threads named after the scheduler; each dispatched block runs as a task on it.
 */
public final class TaskScheduler implements Executor {
    private final ThreadPoolExecutor executor;

    public TaskScheduler(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        AtomicInteger workers = new AtomicInteger();
        this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<Runnable>(), runnable -> {
                    // Workers are numbered from 1 per scheduler, as in DefaultDispatcher-worker-1.
                    // They are daemons, so they never keep the JVM alive.
                    Thread thread = new Thread(runnable, schedulerName + "-worker-" + workers.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
        // Core threads also end after the keep-alive idle time, so an idle pool shrinks to no
        // threads.
        this.executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Runs the block on a worker. A tail dispatch (a yield) goes behind the tasks already queued.
     */
    public void dispatch(Runnable block, TaskContext taskContext, boolean tailDispatch) {
        executor.execute(new RunnableTask(block, NanoTimeSource.instance.nanoTime(), taskContext));
    }

    /**
     * Runs the block under the default task context.
     */
    @Override
    public void execute(Runnable block) {
        dispatch(block, SchedulerConfig.defaultTaskContext, false);
    }
}
