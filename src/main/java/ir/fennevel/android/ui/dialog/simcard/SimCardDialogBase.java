package ir.fennevel.android.ui.dialog.simcard;

import F.f;

import H.c_2;
import H.d_2;
import H.e_2;

import app.sim.SimSelectionInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class SimCardDialogBase extends BottomSheetDialogFragment implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean fromRetainedContext;

  private volatile f componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses must be declared in this package.
   */
  SimCardDialogBase() {
  }

  /**
   * Runs its body once. fromRetainedContext keeps the value seen on that first call.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = f.c(super.getContext(), this);
      fromRetainedContext = B.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  /**
   * Double-checked locking. Volatile makes the finished object visible across threads, and the
   * lock keeps createComponentManager to a single call.
   */
  public final f getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f createComponentManager() {
    return new f(this);
  }

  /**
   * The flag keeps injection to one run even though both onAttach overloads call it. The cast
   * fails unless a() returns a SimSelectionInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SimSelectionInjector) a()).injectSimSelection((SimSelectionBottomSheetDialog) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only when super has no context and the flag is false.
    if (super.getContext() == null && !fromRetainedContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return E.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f.d(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper is read before ensureContext, so a first attach passes. A re-attach must match
    // the activity via f.e.
    d_2.c(wrapper == null || f.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
