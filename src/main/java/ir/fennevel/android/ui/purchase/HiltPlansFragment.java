/*
 * Base for a navigation dialog that receives its members through PlansInjector. Attaching builds a
 * single wrapper around the host context bound to this fragment, then injects once; that wrapper
 * is what getContext returns, and onGetLayoutInflater wraps the inflater the same way for inflated
 * views. A later attach to another activity fails the state check.
 */
package ir.fennevel.android.ui.purchase;

import app.ui.dialog.NavDialogFragment;
import app.ui.purchase.PlansInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltPlansFragment extends NavDialogFragment {
  private ContextWrapper contextWrapper;
  private boolean disableGetContext;
  private boolean injected = false;

  private void ensureContext() {
    if (contextWrapper == null) {
      // Runs only while the wrapper is null; the flag is read once, alongside it.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectDialog() {
    if (!injected) {
      injected = true;
      ((PlansInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDialogPlans((FragmentPlans) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null until the first attach; afterwards the wrapper, and still so after detach when
    // the flag was read as true.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectDialog();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // cloneInContext leaves the original inflater unchanged; each call wraps anew.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectDialog();
  }
}
