/*
 * Binds the detail header layout, whose root is a ConstraintLayout holding an inner
 * ConstraintLayout body, two image views and four labels. bind resolves the seven children in a
 * fixed order and throws on the first one absent. The inflate overloads create the layout, attach
 * it when asked, and pass it to bind.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DetailHeaderBinding implements ViewBinding {
    public final TextView captionLabel;
    public final ConstraintLayout body;
    public final AppCompatImageView endIcon;
    public final TextView footerLabel;
    public final TextView titleLabel;
    public final AppCompatImageView startIcon;
    public final TextView valueLabel;
    private final ConstraintLayout root;

    private DetailHeaderBinding(ConstraintLayout root, TextView titleLabel, TextView valueLabel, ConstraintLayout body, AppCompatImageView startIcon, AppCompatImageView endIcon, TextView captionLabel, TextView footerLabel) {
        this.root = root;
        this.titleLabel = titleLabel;
        this.valueLabel = valueLabel;
        this.body = body;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.captionLabel = captionLabel;
        this.footerLabel = footerLabel;
    }

    /**
     * id always holds the id of the lookup just made, so the NullPointerException names the first
     * missing child; after a miss, no later lookup is attempted.
     */
    public static DetailHeaderBinding bind(View view) {
        int id = ViewIds.detailTitleLabel;
        TextView titleLabel = ViewBindings.findChildViewById(view, id);
        if (titleLabel != null) {
            TextView valueLabel = ViewBindings.findChildViewById(view, (id = ViewIds.detailValueLabel));
            if (valueLabel != null) {
                ConstraintLayout body = ViewBindings.findChildViewById(view, (id = ViewIds.detailBody));
                if (body != null) {
                    // startIcon is read from accentIcon, the same id that PageListBinding reads
                    // into iconTwo.
                    AppCompatImageView startIcon = ViewBindings.findChildViewById(view, (id = ViewIds.accentIcon));
                    if (startIcon != null) {
                        AppCompatImageView endIcon = ViewBindings.findChildViewById(view, (id = ViewIds.detailEndIcon));
                        if (endIcon != null) {
                            TextView captionLabel = ViewBindings.findChildViewById(view, (id = ViewIds.detailCaptionLabel));
                            if (captionLabel != null) {
                                TextView footerLabel = ViewBindings.findChildViewById(view, (id = ViewIds.detailFooterLabel));
                                if (footerLabel != null) {
                                    // The root cast requires view to be a ConstraintLayout; body
                                    // is a separate child ConstraintLayout found by detailBody,
                                    // not the root.
                                    return new DetailHeaderBinding((ConstraintLayout) view, titleLabel, valueLabel, body, startIcon, endIcon, captionLabel, footerLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DetailHeaderBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so nothing is attached and no parent is available for building
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    public static DetailHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.detailHeader, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true, since it is used
            // directly here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
