package ir.fennevel.android.ui.intro;

import F.f;

import H.c_2;
import H.d_2;
import H.e_2;

import app.ui.intro.LocationComponentBuilder;
import app.ui.intro.PermissionsSliderFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

public abstract class IntroCardBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean fromRetainedContext;

  private boolean injected = false;

  /**
   * Builds the wrapper on the first call only, and fromRetainedContext is captured then.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = f.c(super.getContext(), this);
      fromRetainedContext = B.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call this, and the flag keeps it to one run.
    if (!injected) {
      injected = true;
      ((LocationComponentBuilder) ((c_2) e_2.a(this)).a()).buildLocationComponent((PermissionsSliderFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when super lacks a context and the flag is false. Otherwise it returns the
    // cached wrapper.
    if (super.getContext() == null && !fromRetainedContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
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
    // Evaluated before ensureContext, so the first attach always passes. A re-attach must match
    // the activity via f.e.
    d_2.c(wrapper == null || f.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
