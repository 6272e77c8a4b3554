package F;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import H.c_2;

/**
 * A fragment's component manager: the component is its host activity's.
 */
public final class f {
  private final Fragment fragment;

  public f(Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Throws IllegalStateException when the fragment is not attached to a component holder.
   */
  public Object a() {
    Activity activity = fragment.getActivity();
    if (!(activity instanceof c_2)) {
      throw new IllegalStateException("The fragment's activity does not hold a component: " + activity);
    }
    return ((c_2) activity).a();
  }

  public static ContextWrapper c(Context context, Fragment fragment) {
    return new ContextWrapper(context);
  }

  public static ContextWrapper d(LayoutInflater inflater, Fragment fragment) {
    return new ContextWrapper(inflater.getContext());
  }

  /**
   * The activity a context wraps, or the innermost base context when it wraps none.
   */
  public static Context e(Context context) {
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context;
  }
}
