package ir.fennevel.android.ui.account;

import F.f;

import H.c_2;
import H.d_2;
import H.e_2;
import login.SmsValidationFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.dialog.NavDialogFragment;

/**
 * Wraps the host context lazily and injects this fragment once per instance.
 */
public abstract class SmsValidationFragmentBase extends NavDialogFragment {
    private ContextWrapper componentContext;
    private boolean injected4;
    private boolean injectedFlag4 = false;

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = f.c(super.getContext(), this);
            this.injected4 = B.a_2.a(super.getContext());
        }
    }

    @Override
    protected void injectDialog() {
        // Both onAttach overloads call this, and the flag limits injection to one run. The cast
        // needs e_2.a(this) to be a FragmentSMSValidation.
        if (!this.injectedFlag4) {
            this.injectedFlag4 = true;
            ((SmsValidationFragmentInjector) ((c_2) e_2.a(this)).a()).injectFragmentSMSValidation((FragmentSMSValidation) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // injected4 is set only with componentContext, so with no host this returns the existing
        // wrapper or null.
        if (super.getContext() == null && !this.injected4) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectDialog();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(f.d(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Passes on the first attach. The wrapper is kept thereafter, so a later activity must
        // match it.
        d_2.c(context == null || f.e(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectDialog();
    }
}
