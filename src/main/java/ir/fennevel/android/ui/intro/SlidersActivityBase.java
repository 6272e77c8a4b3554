/*
 * Base activity for the slider screen that injects itself through a lazily built Hilt activity
 * component and routes view models through it. The constructor registers a context listener that
 * calls inject. onCreate binds the saved-state holder only when the application is a
 * GeneratedComponentManager, and onDestroy clears it. One ActivityComponentManager per instance
 * backs generatedComponent, getComponentManager and inject.
 */
package ir.fennevel.android.ui.intro;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui.intro.SlidersActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class SlidersActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the lock-free first read in getComponentManager sees a fully assigned manager
   * written by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Raised before injection runs, so repeated context callbacks inject only once.
   */
  private boolean injected = false;

  SlidersActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The AndroidX activity fires this at the start of its onCreate, so fields are injected
        // before super.onCreate returns.
        inject();
      }
    });
  }

  /**
   * Skipped unless the application is a GeneratedComponentManager, leaving savedStateHandleHolder
   * null. onDestroy guards against that.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (this.savedStateHandleHolder.isInvalid()) {
        // An invalid holder is given the default creation extras. A holder that is already valid
        // is left untouched.
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories wraps the default factory, keeping super's factory as the
    // delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the locked recheck stops two threads that both saw null from each
    // creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    // By the time this runs, the context listener has already called inject during super.onCreate.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (this.savedStateHandleHolder != null) {
      this.savedStateHandleHolder.clear();
    }
  }

  /**
   * Later calls are no-ops. The cast throws ClassCastException unless generatedComponent() returns
   * a SlidersActivityInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SlidersActivityInjector) generatedComponent()).injectSliders((ActivitySliders) UnsafeCasts.unsafeCast(this));
    }
  }
}
