package ir.fennevel.android.ui.intro;

import F.f;

import H.c_2;
import H.d_2;
import H.e_2;

import app.ui.intro.FragmentInjector;
import app.ui.intro.SliderFragmentTwo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

public abstract class IntroSlideBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean fromRetainedContext;

  private boolean injected = false;

  /**
   * Only the first call builds the wrapper and sets fromRetainedContext.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = f.c(super.getContext(), this);
      fromRetainedContext = B.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Reached from both onAttach overloads, and the flag keeps injection to the first call.
    if (!injected) {
      injected = true;
      ((FragmentInjector) ((c_2) e_2.a(this)).a()).injectFragment((SliderFragmentTwo) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null is returned only when super has no context and the flag is false.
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
    // The wrapper is read before ensureContext fills it, so a first attach passes. A re-attach
    // must match the activity via f.e.
    d_2.c(wrapper == null || f.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
