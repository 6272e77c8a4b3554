/*
 * Bottom-sheet base that owns its own Hilt fragment component manager, injects the sheet through
 * it and hooks that component into view-model creation. On attach it builds a wrapped context once
 * and then calls inject. inject obtains the component through generatedComponent, which creates
 * the manager lazily under a lock. getContext and onGetLayoutInflater return the wrapped context,
 * and getDefaultViewModelProviderFactory wraps the default factory.
 */
package ir.fennevel.android.ui.dialog.simcard;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.sim.SimSelectionInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class SimCardDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until first attach or first getContext past the null check. It is then kept for the
   * fragment's life.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  /**
   * Volatile so that the lock-free first read in getComponentManager observes a completely
   * assigned manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SimCardDialogBase() {
  }

  /**
   * Runs its body once. disableGetContext keeps the value seen on that first call.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Building the component goes through getComponentManager, so the first call here also creates
    // the manager.
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked: the unlocked read skips locking once the manager exists, and the locked
    // recheck stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook. Through getComponentManager it is called at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The flag keeps injection to one run even though both onAttach overloads call it. The cast
   * fails unless generatedComponent() returns a SimSelectionInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SimSelectionInjector) generatedComponent()).injectSimSelection((SimSelectionBottomSheetDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null: this returns null when the fix is active, and the
    // saved wrapper when disableGetContext is true.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes super's factory to DefaultViewModelFactories as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach goes first so that the wrapper is built over a non-null context.
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context, so views it creates resolve to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper is read before ensureContext, so a first attach passes. A re-attach must match
    // the activity via findActivity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // Both overloads call ensureContext and inject. The guards turn the second call into a no-op.
    inject();
  }
}
