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
  private ContextWrapper contextWrapper3;

  private boolean fromRetainedContext;

  private boolean injected6 = false;

  /**
   * The wrapper is created once, and fromRetainedContext is recorded alongside it at that moment
   * only.
   */
  private void ensureContext() {
    if (contextWrapper3 == null) {
      contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fromRetainedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads reach inject, and this flag limits injection to the first call.
    if (!injected6) {
      injected6 = true;
      ((ShareDialogInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectShare((DialogShare) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null is returned only when super has no context and the flag is false. In every other case
    // the cached wrapper is returned.
    if (super.getContext() == null && !fromRetainedContext) {
      return null;
    }
    ensureContext();
    return contextWrapper3;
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper3;
    // The check runs before ensureContext, so the first attach sees a null wrapper and passes. A
    // re-attach must match the activity through findActivity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
