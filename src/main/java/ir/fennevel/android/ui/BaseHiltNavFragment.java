/*
 * Adds Hilt injection to a BaseFragment: when attached it wraps the host context with
 * FragmentComponentManager, and inject has the generated component inject the fragment. That
 * component is reached by casting the fragment itself to GeneratedComponentManagerHolder. The
 * wrapper is built once; getContext returns it and onGetLayoutInflater wraps its inflater the same
 * way. initContext reads super.getContext(), so it needs super.onAttach to have run.
 */
package ir.fennevel.android.ui;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import core.MainFragmentInjector;
import base.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class BaseHiltNavFragment extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private boolean injected = false;

    /**
     * Runs its body only while no wrapper exists, so the wrapper and disableGetContext are set
     * together, once.
     */
    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call this, and the flag limits it to one run. The cast needs
        // UnsafeCasts.unsafeCast(this) to be a MainFragment.
        if (!this.injected) {
            this.injected = true;
            ((MainFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainFragment((MainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // disableGetContext is set only with componentContext, so with no host this yields the
        // existing wrapper or null.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach comes first, since initContext needs the host context it provides.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives inflated views the wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Fails with IllegalStateException when a second attach targets a different activity from
        // the one the existing wrapper belongs to.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
