package ir.fennevel.android.ui.dialog;

import F.f;

import H.c_2;
import H.d_2;
import H.e_2;

import app.ui.dialog.NavDialogFragment;
import app.ui.dialog.RulesDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class RulesDialogBase extends NavDialogFragment {
  private ContextWrapper contextWrapper2;

  private boolean fromRetainedContext;

  private boolean injected5 = false;

  /**
   * Builds the wrapper only once. fromRetainedContext is captured at that same first call and
   * never updated.
   */
  private void ensureContext() {
    if (contextWrapper2 == null) {
      contextWrapper2 = f.c(super.getContext(), this);
      fromRetainedContext = B.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call inject, and the flag keeps injection to one run.
    if (!injected5) {
      injected5 = true;
      ((RulesDialogInjector) ((c_2) e_2.a(this)).a()).injectRules((DialogRules) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when super has no context and the flag is false. Otherwise it returns the
    // cached wrapper.
    if (super.getContext() == null && !fromRetainedContext) {
      return null;
    }
    ensureContext();
    return contextWrapper2;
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
    ContextWrapper wrapper = contextWrapper2;
    // Reads the wrapper before ensureContext runs, so a first attach always passes. A later attach
    // must match the activity via f.e.
    d_2.c(wrapper == null || f.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
