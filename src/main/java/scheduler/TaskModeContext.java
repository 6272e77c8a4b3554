/*
 * TaskContext that returns the mode given at construction and does nothing in afterTask.
 */
package scheduler;

final class TaskModeContext implements TaskContext {
    private final int mode;

    public TaskModeContext(int mode) {
        this.mode = mode;
    }

    @Override
    public void afterTask() {
    }

    @Override
    public int taskMode() {
        return this.mode;
    }
}
