/*
 * Wraps a layout whose root is itself a FragmentContainerView and exposes that single view both as
 * root and as container.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class FragmentHostBinding implements ViewBinding {
    public final FragmentContainerView container;
    private final FragmentContainerView root;

    private FragmentHostBinding(FragmentContainerView root, FragmentContainerView container) {
        this.root = root;
        this.container = container;
    }

    /**
     * No child lookups are made. A null view throws NullPointerException with the message
     * rootView, and any other view is cast, so a view of another type throws ClassCastException.
     */
    public static FragmentHostBinding bind(View view) {
        if (view != null) {
            FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
            return new FragmentHostBinding(fragmentContainerView, fragmentContainerView);
        }
        throw new NullPointerException("rootView");
    }

    public static FragmentHostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentHostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With a null parent and attachToParent false, as the single-argument overload passes, the
        // view is returned unattached.
        View inflate = layoutInflater.inflate(LayoutIds.fragmentHost, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FragmentContainerView getRoot() {
        return this.root;
    }
}
