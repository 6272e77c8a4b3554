// Stand-in for Hilt's FragmentComponentManager (the runtime the bases need does not link here):
// only the members the app calls.
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * A fragment's component manager: the component is its host activity's.
 */
public final class FragmentComponentManager implements GeneratedComponentManager<Object> {
  private final Fragment fragment;

  public FragmentComponentManager(Fragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Throws IllegalStateException when the fragment is not attached to a component holder.
   */
  @Override
  public Object generatedComponent() {
    Activity activity = fragment.getActivity();
    if (!(activity instanceof GeneratedComponentManagerHolder)) {
      throw new IllegalStateException("The fragment's activity does not hold a component: " + activity);
    }
    // Returns the activity's component, whereas Hilt builds a fragment component from it.
    return ((GeneratedComponentManagerHolder) activity).generatedComponent();
  }

  /**
   * Gives a plain wrapper and ignores the fragment, unlike Hilt's fragment-aware wrapper.
   */
  public static ContextWrapper createContextWrapper(Context context, Fragment fragment) {
    return new ContextWrapper(context);
  }

  public static ContextWrapper createContextWrapper(LayoutInflater inflater, Fragment fragment) {
    return new ContextWrapper(inflater.getContext());
  }

  /**
   * The activity a context wraps, or the innermost base context when it wraps none.
   */
  public static Context findActivity(Context context) {
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context;
  }
}
