package H;

/**
 * Implemented by every activity and fragment base: a() returns the component that injects it.
 */
public interface c_2 {
  Object a();
}
