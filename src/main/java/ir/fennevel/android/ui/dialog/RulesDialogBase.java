/*
 * Dialog base that injects the fragment through the Hilt component it reaches as a
 * GeneratedComponentManagerHolder, and gives out a context wrapped around the fragment. Each
 * onAttach overload builds the wrapper once and then calls inject. getContext and
 * onGetLayoutInflater hand that wrapping to callers and to inflated views. The wrapper, the fix
 * flag and the injected flag are never reset for the life of the instance.
 */
package ir.fennevel.android.ui.dialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.dialog.NavDialogFragment;
import app.ui.dialog.RulesDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class RulesDialogBase extends NavDialogFragment {
  /**
   * Null until the first attach or the first getContext call that gets past the null check. After
   * that, the same wrapper is returned.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private boolean injected = false;

  /**
   * Builds the wrapper only once. disableGetContext is captured at that same first call and
   * never updated.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the casts. This class does not declare
      // GeneratedComponentManagerHolder, so the runtime object must supply it.
      injected = true;
      ((RulesDialogInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRules((DialogRules) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix on (disableGetContext false)
    // this returns null. With the fix off it falls through to ensureContext and the stored
    // wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is set when ensureContext builds the
    // wrapper.
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper of its own context, so inflated views resolve to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Reads the wrapper before ensureContext runs, so a first attach always passes. A later attach
    // must match the activity via findActivity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // Both overloads end in ensureContext and inject. Their guards make whichever runs second a
    // no-op.
    inject();
  }
}
