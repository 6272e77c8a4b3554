// Stand-in for Hilt's DefaultViewModelFactories (the runtime the bases need does not link here):
// only the members the app calls.
package dagger.hilt.android.internal.lifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.res.AppComponent;

/**
 * The factories that build the app's view models with their dependencies.
 */
public final class DefaultViewModelFactories {
  private DefaultViewModelFactories() {}

  public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
    return AppComponent.get(activity).factory(delegate);
  }

  public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
    return AppComponent.get(fragment.requireContext()).factory(delegate);
  }
}
