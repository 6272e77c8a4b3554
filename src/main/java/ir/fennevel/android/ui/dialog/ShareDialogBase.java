/*
 * Dialog base for sharing that injects itself through the Hilt component of the object cast to
 * GeneratedComponentManagerHolder. It exposes a fragment-scoped context wrapper. Either onAttach
 * overload creates the wrapper on first use, then calls inject. getContext and the layout inflater
 * return that wrapped context. None of the three instance fields is ever cleared.
 */
package ir.fennevel.android.ui.dialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.dialog.NavDialogFragment;
import app.ui.dialog.ShareDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ShareDialogBase extends NavDialogFragment {
  /**
   * Stays null until first attach or first successful getContext. After that it never changes.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private boolean injected = false;

  /**
   * The wrapper is created once, and disableGetContext is recorded alongside it at that moment
   * only.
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
      // The flag flips before the cast, and the cast needs the runtime object to be a
      // GeneratedComponentManagerHolder whose component is a ShareDialogInjector.
      injected = true;
      ((ShareDialogInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectShare((DialogShare) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null: with the fix active this yields null, and with it
    // disabled the stored wrapper comes back instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // Calling super first gives super.getContext() a value before ensureContext reads it.
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater, so views it inflates see this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The check runs before ensureContext, so the first attach sees a null wrapper and passes. A
    // re-attach must match the activity through findActivity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // Reached from both onAttach overloads. The wrapper and injected guards leave the later call
    // with nothing to do.
    inject();
  }
}
