/*
 * Abstract nanosecond clock. NanoTimeSource implements it with System.nanoTime.
 */
package scheduler;

public abstract class TimeSource {
    public abstract long nanoTime();
}
