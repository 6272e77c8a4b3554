package ir.fennevel.android.ui.dialog;

import F.f;

import H.c_2;
import H.d_2;
import H.e_2;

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
      contextWrapper3 = f.c(super.getContext(), this);
      fromRetainedContext = B.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads reach inject, and this flag limits injection to the first call.
    if (!injected6) {
      injected6 = true;
      ((ShareDialogInjector) ((c_2) e_2.a(this)).a()).injectShare((DialogShare) e_2.a(this));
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
    return inflater.cloneInContext(f.d(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper3;
    // The check runs before ensureContext, so the first attach sees a null wrapper and passes. A
    // re-attach must match the activity through f.e.
    d_2.c(wrapper == null || f.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
