/*
 * Per-task hooks. RunnableTask calls afterTask once its block finishes, and taskMode reports the
 * mode as an int.
 */
package scheduler;

public interface TaskContext {
    void afterTask();

    int taskMode();
}
