/*
 * Adds Hilt injection to a NavDialogFragment for SMS validation: when attached it wraps the host
 * context through FragmentComponentManager and, in injectDialog, has the fragment's own generated
 * component run injectFragmentSMSValidation once. getContext and onGetLayoutInflater hand out the
 * wrapped context, which is made one time and kept. super.onAttach has to precede ensureContext,
 * since that method reads super.getContext().
 */
package ir.fennevel.android.ui.account;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import login.SmsValidationFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.dialog.NavDialogFragment;

public abstract class SmsValidationFragmentBase extends NavDialogFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private boolean injected = false;

    /**
     * Makes the wrapper only when none exists yet, taking disableGetContext from the same host
     * context.
     */
    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectDialog() {
        // Both onAttach overloads call this, and the flag limits injection to one run. The cast
        // needs UnsafeCasts.unsafeCast(this) to be a FragmentSMSValidation.
        if (!this.injected) {
            this.injected = true;
            ((SmsValidationFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragmentSMSValidation((FragmentSMSValidation) UnsafeCasts.unsafeCast(this));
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
        // super.onAttach must run first, because only then does super.getContext() give the host
        // context to wrap.
        super.onAttach(context);
        ensureContext();
        injectDialog();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater makes inflated views use the wrapped context instead of the host's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Throws IllegalStateException when the fragment is attached again to a different activity
        // than its wrapper's.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectDialog();
    }
}
