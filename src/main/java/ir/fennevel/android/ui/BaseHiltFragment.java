/*
 * Adds Hilt injection to a NavDialogFragment: on attach it wraps the host context through
 * FragmentComponentManager and injects the fragment in injectDialog. The injection goes through
 * the component reached by casting the object itself to GeneratedComponentManagerHolder.
 * getContext and onGetLayoutInflater return the wrapped context, which is built once and reused.
 * super.onAttach must run before the wrapper is made, because ensureContext reads
 * super.getContext().
 */
package ir.fennevel.android.ui;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import core.FragmentSupportInjector;
import app.ui.dialog.NavDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class BaseHiltFragment extends NavDialogFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private boolean injected = false;

    /**
     * Builds the wrapper only once, and disableGetContext is read from the same host context at
     * that moment.
     */
    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectDialog() {
        // Called from both onAttach overloads, and the flag makes later calls no-ops. The cast
        // needs UnsafeCasts.unsafeCast(this) to be a FragmentSupport.
        if (!this.injected) {
            this.injected = true;
            ((FragmentSupportInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragmentSupport((FragmentSupport) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // disableGetContext is set only with componentContext, so with no host this returns the
        // existing wrapper or null.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        // The host context is available only after super.onAttach, so the order here matters.
        super.onAttach(context);
        ensureContext();
        injectDialog();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with the returned inflater see the wrapped context instead of the host's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Throws IllegalStateException if the fragment is re-attached to an activity other than
        // the one its wrapper belongs to.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectDialog();
    }
}
