package B;

import android.content.Context;

public final class a_2 {
  private a_2() {}

  /**
   * Whether getContext() keeps returning the wrapper after the fragment is detached. The fix is
   * never disabled here, so a detached fragment returns null.
   */
  public static boolean a(Context context) {
    return false;
  }
}
