/*
 * Binds the page list layout, whose root is a RelativeLayout holding a RecyclerView, a floating
 * action button, a switch, two icons, four labels, three layouts and an included header row
 * wrapped in its own ToolbarRowBinding. bind walks thirteen lookups in a fixed order, stops at the
 * first missing child and names its id in the thrown exception. inflate creates the layout,
 * attaches it to a parent when asked, and hands it to bind. Callers reach the children through
 * public final fields, each set once in the private constructor.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PageListBinding implements ViewBinding {
    public final TextView primaryLabel;
    public final TextView secondaryLabel;
    public final FloatingActionButton fab;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final RecyclerView list;
    public final SwitchCompat toggle;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    /**
     * headerRow is a nested binding for an included layout rather than a view, so the views inside
     * that row are reached through it.
     */
    public final ToolbarRowBinding headerRow;
    public final LinearLayout actionsLayout;
    private final RelativeLayout root;

    private PageListBinding(RelativeLayout root, TextView primaryLabel, TextView secondaryLabel, ConstraintLayout contentLayout, FloatingActionButton fab, AppCompatImageView iconOne, AppCompatImageView iconTwo, RecyclerView list, SwitchCompat toggle, LinearLayout footerLayout, TextView titleLabel, TextView subtitleLabel, ToolbarRowBinding headerRow, LinearLayout actionsLayout) {
        this.root = root;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.contentLayout = contentLayout;
        this.fab = fab;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.list = list;
        this.toggle = toggle;
        this.footerLayout = footerLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.headerRow = headerRow;
        this.actionsLayout = actionsLayout;
    }

    /**
     * Because id is reassigned right before each search, a failure reports the exact child that
     * was missing. For example, if pageFab is absent, the message names pageFab, and iconOne,
     * iconTwo and the later children are never looked up.
     */
    public static PageListBinding bind(View view) {
        int id = ViewIds.pagePrimaryLabel;
        TextView primaryLabel = ViewBindings.findChildViewById(view, id);
        if (primaryLabel != null) {
            TextView secondaryLabel = ViewBindings.findChildViewById(view, (id = ViewIds.pageSecondaryLabel));
            if (secondaryLabel != null) {
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, (id = ViewIds.pageContentLayout));
                if (contentLayout != null) {
                    FloatingActionButton fab = ViewBindings.findChildViewById(view, (id = ViewIds.pageFab));
                    if (fab != null) {
                        AppCompatImageView iconOne = ViewBindings.findChildViewById(view, (id = ViewIds.pageIconOne));
                        if (iconOne != null) {
                            // iconTwo comes from the shared accentIcon id, which
                            // DetailHeaderBinding also reads, so changing that id affects both
                            // bindings.
                            AppCompatImageView iconTwo = ViewBindings.findChildViewById(view, (id = ViewIds.accentIcon));
                            if (iconTwo != null) {
                                RecyclerView list = ViewBindings.findChildViewById(view, (id = ViewIds.pageList));
                                if (list != null) {
                                    SwitchCompat toggle = ViewBindings.findChildViewById(view, (id = ViewIds.pageToggle));
                                    if (toggle != null) {
                                        LinearLayout footerLayout = ViewBindings.findChildViewById(view, (id = ViewIds.pageFooterLayout));
                                        if (footerLayout != null) {
                                            TextView titleLabel = ViewBindings.findChildViewById(view, (id = ViewIds.pageTitleLabel));
                                            if (titleLabel != null) {
                                                TextView subtitleLabel = ViewBindings.findChildViewById(view, (id = ViewIds.pageSubtitleLabel));
                                                if (subtitleLabel != null) {
                                                    // The header row is found as a plain View first, so
                                                    // a missing include is reported under pageHeaderRow;
                                                    // only then is it passed to ToolbarRowBinding.bind
                                                    // to be wrapped.
                                                    View headerRowView = ViewBindings.findChildViewById(view, (id = ViewIds.pageHeaderRow));
                                                    if (headerRowView != null) {
                                                        ToolbarRowBinding headerRow = ToolbarRowBinding.bind(headerRowView);
                                                        LinearLayout actionsLayout = ViewBindings.findChildViewById(view, (id = ViewIds.pageActionsLayout));
                                                        if (actionsLayout != null) {
                                                            // The root must be a RelativeLayout for the cast to
                                                            // succeed; at this point every looked-up child has
                                                            // been checked non-null.
                                                            return new PageListBinding((RelativeLayout) view, primaryLabel, secondaryLabel, contentLayout, fab, iconOne, iconTwo, list, toggle, footerLayout, titleLabel, subtitleLabel, headerRow, actionsLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PageListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false so layout params can be built for it, and
        // the view is added afterwards only on request. A null viewGroup with attachToParent true
        // fails at addView.
        View inflate = layoutInflater.inflate(LayoutIds.pageList, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
