package H;

/**
 * Implemented by the application: a() hands out the one component object.
 */
public interface b_2 {
  Object a();
}
