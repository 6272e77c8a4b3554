/*
 * Binds the onboarding pager layout, whose root is a FrameLayout holding a ViewPager, a
 * CircleIndicator, a LinearLayoutCompat toolbar, an icon, a title and an inner FrameLayout
 * container. bind finds the six children in order and fails on the first absent one, naming its
 * resource. inflate creates the layout and defers to bind.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res.LayoutIds;
import app.res.ViewIds;

import me.relex.circleindicator.CircleIndicator;

public final class OnboardingPagerBinding implements ViewBinding {
    public final CircleIndicator indicator;
    public final AppCompatImageView icon;
    public final LinearLayoutCompat toolbar;
    /**
     * container is a child FrameLayout found by onboardingContainer; it is a different view from
     * root, though both have the same type.
     */
    public final FrameLayout container;
    public final TextView title;
    public final ViewPager pager;
    private final FrameLayout root;

    private OnboardingPagerBinding(FrameLayout root, CircleIndicator indicator, AppCompatImageView icon, LinearLayoutCompat toolbar, FrameLayout container, TextView title, ViewPager pager) {
        this.root = root;
        this.indicator = indicator;
        this.icon = icon;
        this.toolbar = toolbar;
        this.container = container;
        this.title = title;
        this.pager = pager;
    }

    /**
     * Lookups run in the order indicator, icon, toolbar, container, title, pager, and id is
     * updated before each. For example, a missing onboardingTitle yields a message naming
     * onboardingTitle even though four earlier lookups succeeded.
     */
    public static OnboardingPagerBinding bind(View view) {
        int id = ViewIds.onboardingIndicator;
        CircleIndicator indicator = ViewBindings.findChildViewById(view, id);
        if (indicator != null) {
            AppCompatImageView icon = ViewBindings.findChildViewById(view, (id = ViewIds.onboardingIcon));
            if (icon != null) {
                LinearLayoutCompat toolbar = ViewBindings.findChildViewById(view, (id = ViewIds.onboardingToolbar));
                if (toolbar != null) {
                    FrameLayout container = ViewBindings.findChildViewById(view, (id = ViewIds.onboardingContainer));
                    if (container != null) {
                        TextView title = ViewBindings.findChildViewById(view, (id = ViewIds.onboardingTitle));
                        if (title != null) {
                            ViewPager pager = ViewBindings.findChildViewById(view, (id = ViewIds.onboardingPager));
                            if (pager != null) {
                                // The root must be a FrameLayout, or the cast throws
                                // ClassCastException.
                                return new OnboardingPagerBinding((FrameLayout) view, indicator, icon, toolbar, container, title, pager);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static OnboardingPagerBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and attachToParent false, so the result is unattached.
        return inflate(layoutInflater, null, false);
    }

    public static OnboardingPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.onboardingPager, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, which is used directly for addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
