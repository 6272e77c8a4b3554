// Stand-in for Hilt's UnsafeCasts (the runtime the bases need does not link here): only the member
// the app calls.
package dagger.hilt.internal;

public final class UnsafeCasts {
  private UnsafeCasts() {}

  /**
   * An unchecked cast; a wrong type fails where the result is used.
   */
  @SuppressWarnings("unchecked")
  public static <T> T unsafeCast(Object instance) {
    return (T) instance;
  }
}
