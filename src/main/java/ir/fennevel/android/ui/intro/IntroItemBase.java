/*
 * Fragment base that injects its subclass through a Hilt component obtained by casting itself to
 * GeneratedComponentManagerHolder. It holds a context wrapper tied to the fragment. Whichever
 * onAttach overload runs first builds the wrapper and then calls inject. getContext and the layout
 * inflater return that wrapper. Nothing resets the wrapper or either flag.
 */
package ir.fennevel.android.ui.intro;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.intro.SupportSliderFragmentInjector;
import app.ui.intro.SupportSliderFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

public abstract class IntroItemBase extends BaseFragment {
  /**
   * Null until first attach or the first getContext call that gets past its null check. It is then
   * reused.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private boolean injected = false;

  /**
   * The wrapper is built once, and disableGetContext keeps the value from that call.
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
      // Flipped before the casts. The runtime object, not this class, must be the
      // GeneratedComponentManagerHolder.
      injected = true;
      ((SupportSliderFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSupportSliderFragment((SupportSliderFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix active this returns null.
    // With it disabled, the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach first, so that ensureContext reads a non-null super.getContext().
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone wraps the inflater's own context, so inflated views reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Read before ensureContext, so the first attach passes. A later attach must match the
    // activity via findActivity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // Both overloads run these two calls. The guards leave the second with no effect.
    inject();
  }
}
