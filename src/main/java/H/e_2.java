package H;

public final class e_2 {
  private e_2() {}

  /**
   * An unchecked cast; a wrong type fails where the result is used.
   */
  @SuppressWarnings("unchecked")
  public static <T> T a(Object instance) {
    return (T) instance;
  }
}
