/*
 * Base for an activity that injects itself through PayActivityInjector once its context becomes
 * available. The constructor registers a listener that calls inject; inject reads
 * generatedComponent from an activity component manager that is built lazily under a lock.
 * onCreate then links the manager's saved-state holder, onDestroy clears it, and the view-model
 * factory is wrapped for this activity.
 */
package ir.fennevel.android.ui.purchase;

import app.ui.purchase.PayActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltPayActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked check in getComponentManager never sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;
  private boolean injected = false;

  HiltPayActivity() {
    // Registered in the constructor so the listener is in place before the activity's onCreate
    // dispatches context availability.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    }
);
  }

  private void attachSavedState() {
    // This runs only when the application implements GeneratedComponentManager; otherwise
    // savedStateHandleHolder stays null, which is why onDestroy checks for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder gets the default ViewModel creation extras before use.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    // The lock is taken only while the field is null; the inner check keeps a second thread from
    // creating another manager.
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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachSavedState();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    // Injection runs once per instance even if the listener fires again.
    if (!injected) {
      injected = true;
      ((PayActivityInjector) generatedComponent()).injectPayActivity((ActivityPay) UnsafeCasts.unsafeCast(this));
    }
  }
}
