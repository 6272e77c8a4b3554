/*
 * Holds typed references to the views of the action card layout, whose root is a LinearLayout
 * holding two CardViews, labels and buttons. bind looks up each required child by id in a fixed
 * order. It either builds the holder from all of them or throws, naming the first id that was
 * missing. inflate creates the layout and delegates to bind. Several ids here, such as
 * cardPrimaryButton, cardPriceLabel and mainCard, are the same ones SummaryCardBinding reads, so
 * changing one affects both layouts.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class ActionCardBinding implements ViewBinding {
    public final MaterialButton actionButton;
    public final TextView badgeLabel;
    public final CardView bottomCard;
    public final ImageButton closeButton;
    public final LinearLayout detailsLayout;
    public final LinearLayout footerLayout;
    public final TextView priceLabel;
    private final LinearLayout root;
    public final TextView subtitleLabel;
    public final TextView titleLabel;
    public final CardView topCard;

    private ActionCardBinding(LinearLayout root, MaterialButton actionButton, ImageButton closeButton, TextView titleLabel, TextView subtitleLabel, TextView priceLabel, TextView badgeLabel, CardView topCard, LinearLayout detailsLayout, CardView bottomCard, LinearLayout footerLayout) {
        this.root = root;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.priceLabel = priceLabel;
        this.badgeLabel = badgeLabel;
        this.topCard = topCard;
        this.detailsLayout = detailsLayout;
        this.bottomCard = bottomCard;
        this.footerLayout = footerLayout;
    }

    /**
     * Each lookup searches below view for one id, and id is reassigned just before each search, so
     * when a search returns null it still holds the id that failed. For example, if
     * cardPrimaryButton and cardIconButton are found but actionCardTitleLabel is not, the
     * exception carries the resource name of actionCardTitleLabel and no later lookup runs.
     */
    public static ActionCardBinding bind(View view) {
        int id = ViewIds.cardPrimaryButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            ImageButton closeButton = ViewBindings.findChildViewById(view, (id = ViewIds.cardIconButton));
            if (closeButton != null) {
                TextView titleLabel = ViewBindings.findChildViewById(view, (id = ViewIds.actionCardTitleLabel));
                if (titleLabel != null) {
                    // The field subtitleLabel is filled from cardNameLabel, and badgeLabel below
                    // from cardInfoLabel, so field names and id names do not match one to one.
                    TextView subtitleLabel = ViewBindings.findChildViewById(view, (id = ViewIds.cardNameLabel));
                    if (subtitleLabel != null) {
                        TextView priceLabel = ViewBindings.findChildViewById(view, (id = ViewIds.cardPriceLabel));
                        if (priceLabel != null) {
                            TextView badgeLabel = ViewBindings.findChildViewById(view, (id = ViewIds.cardInfoLabel));
                            if (badgeLabel != null) {
                                CardView topCard = ViewBindings.findChildViewById(view, (id = ViewIds.mainCard));
                                if (topCard != null) {
                                    LinearLayout detailsLayout = ViewBindings.findChildViewById(view, (id = ViewIds.actionCardDetailsLayout));
                                    if (detailsLayout != null) {
                                        CardView bottomCard = ViewBindings.findChildViewById(view, (id = ViewIds.actionCardBottomCard));
                                        if (bottomCard != null) {
                                            LinearLayout footerLayout = ViewBindings.findChildViewById(view, (id = ViewIds.actionCardFooterLayout));
                                            if (footerLayout != null) {
                                                // Casting the root to LinearLayout throws
                                                // ClassCastException if bind is handed a view of
                                                // another type, even when every child was found.
                                                return new ActionCardBinding((LinearLayout) view, actionButton, closeButton, titleLabel, subtitleLabel, priceLabel, badgeLabel, topCard, detailsLayout, bottomCard, footerLayout);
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

    public static ActionCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the inflater build layout params for
        // that parent without adding the view. Adding it is a separate step here, and a null
        // viewGroup with attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(LayoutIds.actionCard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
