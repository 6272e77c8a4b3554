package E;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.res.AppComponent;

/**
 * The factories that build the app's view models with their dependencies.
 */
public final class a_2 {
  private a_2() {}

  public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
    return AppComponent.get(activity).factory(delegate);
  }

  public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegate) {
    return AppComponent.get(fragment.requireContext()).factory(delegate);
  }
}
