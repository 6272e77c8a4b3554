package ir.fennevel.android.ui;

import F.f;
import H.c_2;
import H.d_2;
import H.e_2;
import core.MainFragmentInjector;
import base.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Wraps the host context lazily and injects this fragment once per instance.
 */
public abstract class BaseHiltNavFragment extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean injected;
    private boolean injectedFlag = false;

    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = f.c(super.getContext(), this);
            this.injected = B.a_2.a(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call this, and the flag limits it to one run. The cast needs
        // e_2.a(this) to be a MainFragment.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((MainFragmentInjector) ((c_2) e_2.a(this)).a()).injectMainFragment((MainFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // injected is set only with componentContext, so with no host this yields the existing
        // wrapper or null.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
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
        // True on the first attach. Afterwards the existing wrapper is kept, so the activity must
        // match it.
        d_2.c(context == null || f.e(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
