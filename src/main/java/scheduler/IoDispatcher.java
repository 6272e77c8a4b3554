package scheduler;

import app.coroutines.internal.TaskQueue;

/**
 * Adds no behaviour of its own; it only fixes the constructor flag to false.
 */
public final class IoDispatcher extends TaskQueue {
    public IoDispatcher() {
        super(false);
    }
}
