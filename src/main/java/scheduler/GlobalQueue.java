/*
 * A kotlinx lock-free queue of TaskBase with single-consumer mode off, so several threads may take
 * from it.
 */
package scheduler;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

/**
 * Adds no behaviour of its own; it only fixes the constructor flag to false.
 */
public final class GlobalQueue extends LockFreeTaskQueue<TaskBase> {
    public GlobalQueue() {
        super(false);
    }
}
