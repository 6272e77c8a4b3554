package ir.fennevel.android.ui.purchase;

import app.ui.purchase.PayActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Keeps one lazily built component manager and ties injection to context availability rather than
 * to onCreate.
 */
public abstract class HiltPayActivity extends AppCompatActivity implements H.c_2 {
  private volatile F.a_2 componentManager;
  private final Object componentLock = new Object();

  private F.g_2 lifecycleHandle;
  private boolean injected = false;

  /**
   * The constructor is package-private, so only same-package subclasses exist, and the listener is
   * registered before any context exists.
   */
  HiltPayActivity() {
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
    // This runs only when the application implements H.b_2; otherwise lifecycleHandle stays null,
    // which is why onDestroy checks for null.
    if (getApplication() instanceof H.b_2) {
      lifecycleHandle = getComponentManager().c();
      if (lifecycleHandle.b()) {
        lifecycleHandle.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return E.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final F.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock stops two threads from each creating a manager, and
        // volatile makes the published instance visible.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected F.a_2 createComponentManager() {
    return new F.a_2(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachSavedState();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHandle != null) {
      lifecycleHandle.a();
    }
  }

  protected void inject() {
    // The flag keeps injection to once per instance, however often this is called.
    if (!injected) {
      injected = true;
      ((PayActivityInjector) a()).injectPayActivity((ActivityPay) H.e_2.a(this));
    }
  }
}
