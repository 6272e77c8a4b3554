// Stand-in for Hilt's ActivityComponentManager (the runtime the bases need does not link here):
// only the members the app calls.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An activity's component manager: the component comes from the application.
 */
public final class ActivityComponentManager implements GeneratedComponentManager<Object> {
  private final Activity activity;
  private final SavedStateHandleHolder savedStateHandleHolder = new SavedStateHandleHolder();

  public ActivityComponentManager(Activity activity) {
    this.activity = activity;
  }

  /**
   * Throws IllegalStateException when the application does not hold a component.
   */
  @Override
  public Object generatedComponent() {
    if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
      throw new IllegalStateException("The application does not hold a component: " + activity.getApplication());
    }
    // Hands out the application's component itself, whereas Hilt builds and caches a separate
    // activity component.
    return ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
  }

  public SavedStateHandleHolder getSavedStateHandleHolder() {
    return savedStateHandleHolder;
  }
}
