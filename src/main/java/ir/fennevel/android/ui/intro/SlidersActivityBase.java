package ir.fennevel.android.ui.intro;

import F.g_2;

import H.b_2;
import H.c_2;
import H.e_2;

import app.ui.intro.SlidersActivityInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class SlidersActivityBase extends AppCompatActivity implements c_2 {
  private volatile F.a_2 componentManager;

  private final Object componentLock = new Object();

  private g_2 lifecycleHelper;

  private boolean injected = false;

  /**
   * Package-private, so subclasses must be in this package. The listener is registered before any
   * context is available.
   */
  SlidersActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Skipped unless the application is a b_2, leaving lifecycleHelper null. onDestroy guards
   * against that.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof b_2) {
      this.lifecycleHelper = getComponentManager().c();
      if (this.lifecycleHelper.b()) {
        this.lifecycleHelper.c(getDefaultViewModelCreationExtras());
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

  /**
   * Double-checked locking. The volatile field makes the built object visible to other threads,
   * and the lock ensures createComponentManager runs once.
   */
  public final F.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
  protected void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (this.lifecycleHelper != null) {
      this.lifecycleHelper.a();
    }
  }

  /**
   * Later calls are no-ops. The cast throws ClassCastException unless a() returns a
   * SlidersActivityInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SlidersActivityInjector) a()).injectSliders((ActivitySliders) e_2.a(this));
    }
  }
}
