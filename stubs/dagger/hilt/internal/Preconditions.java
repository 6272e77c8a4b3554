// Stand-in for Hilt's Preconditions (the runtime the bases need does not link here): only the
// member the app calls.
package dagger.hilt.internal;

public final class Preconditions {
  private Preconditions() {}

  /**
   * Throws IllegalStateException with the message when the condition is false.
   */
  public static void checkState(boolean condition, String message) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }
}
