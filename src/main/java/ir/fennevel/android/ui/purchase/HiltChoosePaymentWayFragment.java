package ir.fennevel.android.ui.purchase;

import app.ui.purchase.PaymentWayInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Unlike the dialog bases, this fragment owns its component manager and hands it out through a().
 */
public abstract class HiltChoosePaymentWayFragment extends BottomSheetDialogFragment implements H.c_2 {
  private ContextWrapper contextWrapper;
  private boolean disableGetContext;
  private volatile F.f componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * The constructor is package-private, so only same-package subclasses can exist.
   */
  HiltChoosePaymentWayFragment() {}

  /**
   * The wrapper is built once from the first context, and the flag is fixed at that same moment.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = F.f.c(super.getContext(), this);
      disableGetContext = B.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  public final F.f getComponentManager() {
    // Double-checked locking is used here, and volatile makes the instance built under the lock
    // visible to other threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected F.f createComponentManager() {
    return new F.f(this);
  }

  protected void inject() {
    // This is not an override, and both onAttach overloads call it, so the flag keeps injection to
    // one pass.
    if (!injected) {
      injected = true;
      ((PaymentWayInjector) a()).injectChoosePaymentFragment((ChoosePaymentWayFragment) H.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless the flag is set, and the cached wrapper otherwise.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return E.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(F.f.d(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // This check runs before the wrapper is built, so a first attach passes and a re-attach must
    // bring the same activity.
    H.d_2.c(wrappedContext == null || F.f.e(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
