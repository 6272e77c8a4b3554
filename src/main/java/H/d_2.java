package H;

public final class d_2 {
  private d_2() {}

  /**
   * Throws IllegalStateException with the message when the condition is false.
   */
  public static void c(boolean condition, String message) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }
}
