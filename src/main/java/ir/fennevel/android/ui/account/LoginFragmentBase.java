package ir.fennevel.android.ui.account;

import F.f;

import H.c_2;
import H.d_2;
import H.e_2;
import login.LoginFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.dialog.NavDialogFragment;

/**
 * Wraps the host context lazily and injects this fragment once per instance.
 */
public abstract class LoginFragmentBase extends NavDialogFragment {
    private ContextWrapper componentContext;
    private boolean injected3;
    private boolean injectedFlag3 = false;

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = f.c(super.getContext(), this);
            this.injected3 = B.a_2.a(super.getContext());
        }
    }

    @Override
    protected void injectDialog() {
        // Reached from both onAttach overloads, and the flag makes repeats no-ops. The cast needs
        // e_2.a(this) to be a FragmentLogin.
        if (!this.injectedFlag3) {
            this.injectedFlag3 = true;
            ((LoginFragmentInjector) ((c_2) e_2.a(this)).a()).injectFragmentLogin((FragmentLogin) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // injected3 is set only with componentContext, so with no host this returns the existing
        // wrapper or null.
        if (super.getContext() == null && !this.injected3) {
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
        // Passes on the first attach. The wrapper is never rebuilt, so a later activity must match
        // it.
        d_2.c(context == null || f.e(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectDialog();
    }
}
