package scheduler;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

/**
 * Adds no behaviour of its own; it only fixes the constructor flag to false.
 */
public final class IoDispatcher extends LockFreeTaskQueue<TaskBase> {
    public IoDispatcher() {
        super(false);
    }
}
