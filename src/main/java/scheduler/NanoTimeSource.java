/*
 * Singleton TimeSource backed by System.nanoTime, which has no fixed origin, so only differences
 * between readings mean anything.
 */
package scheduler;

public final class NanoTimeSource extends TimeSource {
    public static final NanoTimeSource instance = new NanoTimeSource();

    private NanoTimeSource() {
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
