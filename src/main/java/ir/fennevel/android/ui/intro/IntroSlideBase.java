/*
 * Fragment base that injects its subclass through the Hilt component it reaches as a
 * GeneratedComponentManagerHolder. It exposes a context wrapper bound to the fragment. The first
 * attach, by either overload, builds the wrapper and then calls inject. getContext and
 * onGetLayoutInflater return the wrapped context. The wrapper and both flags keep their first
 * values.
 */
package ir.fennevel.android.ui.intro;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.intro.SliderFragmentTwoInjector;
import app.ui.intro.SliderFragmentTwo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

public abstract class IntroSlideBase extends BaseFragment {
  /**
   * Null until the first attach or the first getContext past the null check. After that it is
   * fixed.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private boolean injected = false;

  /**
   * Only the first call builds the wrapper and sets disableGetContext.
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
      // The flag is set before the casts, which require a GeneratedComponentManagerHolder holding
      // a SliderFragmentTwoInjector component.
      injected = true;
      ((SliderFragmentTwoInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSliderFragmentTwo((SliderFragmentTwo) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null: the result is null with the fix on, and the kept
    // wrapper with disableGetContext true.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // Calling super first gives ensureContext a non-null super.getContext().
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater clone wraps its own context, so inflated views reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper is read before ensureContext fills it, so a first attach passes. A re-attach
    // must match the activity via findActivity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // Both overloads reach here. The guards make the second call do nothing.
    inject();
  }
}
