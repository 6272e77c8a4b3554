package F;

import android.app.Activity;

import H.b_2;

/**
 * An activity's component manager: the component comes from the application.
 */
public final class a_2 {
  private final Activity activity;
  private final g_2 savedStateHandleHolder = new g_2();

  public a_2(Activity activity) {
    this.activity = activity;
  }

  /**
   * Throws IllegalStateException when the application does not hold a component.
   */
  public Object a() {
    if (!(activity.getApplication() instanceof b_2)) {
      throw new IllegalStateException("The application does not hold a component: " + activity.getApplication());
    }
    return ((b_2) activity.getApplication()).a();
  }

  public g_2 c() {
    return savedStateHandleHolder;
  }
}
