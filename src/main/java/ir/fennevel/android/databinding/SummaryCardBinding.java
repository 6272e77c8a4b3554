/*
 * Binds the summary card layout, whose root is a LinearLayout containing a CardView, left and
 * right inner layouts, a MaterialButton, two ImageButtons and eight text labels. bind resolves
 * fourteen children in a fixed order and throws on the first missing one, naming its resource.
 * inflate creates the layout, attaches it when asked and hands it to bind. Six of its ids
 * (cardPrimaryButton, cardIconButton, cardNameLabel, cardPriceLabel, cardInfoLabel and mainCard)
 * are the same ids ActionCardBinding reads, so changing those entries affects both cards.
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
import com.google.android.material.textview.MaterialTextView;

public final class SummaryCardBinding implements ViewBinding {
    public final MaterialButton primaryButton;
    public final TextView dateLabel;
    /**
     * descriptionLabel is typed as MaterialTextView rather than TextView, so the view at
     * summaryDescriptionLabel must be a MaterialTextView for the assignment in bind to succeed.
     */
    public final MaterialTextView descriptionLabel;
    public final TextView nameLabel;
    private final LinearLayout root;
    public final ImageButton shareButton;
    public final TextView countLabel;
    public final LinearLayout leftLayout;
    public final CardView mainCard;
    public final ImageButton favoriteButton;
    public final TextView statusLabel;
    public final LinearLayout rightLayout;
    public final TextView priceLabel;
    public final TextView ratingLabel;
    public final TextView tagLabel;

    private SummaryCardBinding(LinearLayout root, MaterialButton primaryButton, ImageButton shareButton, ImageButton favoriteButton, TextView nameLabel, TextView priceLabel, TextView dateLabel, TextView statusLabel, MaterialTextView descriptionLabel, TextView ratingLabel, TextView tagLabel, TextView countLabel, CardView mainCard, LinearLayout leftLayout, LinearLayout rightLayout) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.nameLabel = nameLabel;
        this.priceLabel = priceLabel;
        this.dateLabel = dateLabel;
        this.statusLabel = statusLabel;
        this.descriptionLabel = descriptionLabel;
        this.ratingLabel = ratingLabel;
        this.tagLabel = tagLabel;
        this.countLabel = countLabel;
        this.mainCard = mainCard;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    /**
     * Each lookup first stores its id in id, so the message names the child that failed. For
     * example, if every view before summaryStatusLabel exists but summaryStatusLabel does not, the
     * message names summaryStatusLabel and the remaining seven lookups are skipped.
     */
    public static SummaryCardBinding bind(View view) {
        int id = ViewIds.cardPrimaryButton;
        MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            // shareButton is read from cardIconButton, and below, nameLabel from cardNameLabel and
            // dateLabel from cardInfoLabel. ActionCardBinding fills closeButton, subtitleLabel and
            // badgeLabel from the same ids.
            ImageButton shareButton = ViewBindings.findChildViewById(view, (id = ViewIds.cardIconButton));
            if (shareButton != null) {
                ImageButton favoriteButton = ViewBindings.findChildViewById(view, (id = ViewIds.summaryFavoriteButton));
                if (favoriteButton != null) {
                    TextView nameLabel = ViewBindings.findChildViewById(view, (id = ViewIds.cardNameLabel));
                    if (nameLabel != null) {
                        TextView priceLabel = ViewBindings.findChildViewById(view, (id = ViewIds.cardPriceLabel));
                        if (priceLabel != null) {
                            TextView dateLabel = ViewBindings.findChildViewById(view, (id = ViewIds.cardInfoLabel));
                            if (dateLabel != null) {
                                TextView statusLabel = ViewBindings.findChildViewById(view, (id = ViewIds.summaryStatusLabel));
                                if (statusLabel != null) {
                                    MaterialTextView descriptionLabel = ViewBindings.findChildViewById(view, (id = ViewIds.summaryDescriptionLabel));
                                    if (descriptionLabel != null) {
                                        TextView ratingLabel = ViewBindings.findChildViewById(view, (id = ViewIds.summaryRatingLabel));
                                        if (ratingLabel != null) {
                                            TextView tagLabel = ViewBindings.findChildViewById(view, (id = ViewIds.summaryTagLabel));
                                            if (tagLabel != null) {
                                                TextView countLabel = ViewBindings.findChildViewById(view, (id = ViewIds.summaryCountLabel));
                                                if (countLabel != null) {
                                                    // mainCard is the only CardView here, read from the
                                                    // same mainCard id that ActionCardBinding uses for
                                                    // topCard.
                                                    CardView mainCard = ViewBindings.findChildViewById(view, (id = ViewIds.mainCard));
                                                    if (mainCard != null) {
                                                        LinearLayout leftLayout = ViewBindings.findChildViewById(view, (id = ViewIds.summaryLeftLayout));
                                                        if (leftLayout != null) {
                                                            LinearLayout rightLayout = ViewBindings.findChildViewById(view, (id = ViewIds.summaryRightLayout));
                                                            if (rightLayout != null) {
                                                                // The root cast requires a LinearLayout; leftLayout
                                                                // and rightLayout are separate inner layouts.
                                                                return new SummaryCardBinding((LinearLayout) view, primaryButton, shareButton, favoriteButton, nameLabel, priceLabel, dateLabel, statusLabel, descriptionLabel, ratingLabel, tagLabel, countLabel, mainCard, leftLayout, rightLayout);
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
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SummaryCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given with attachToRoot false so layout params come from it while
        // attaching stays under this method's control. attachToParent true with a null viewGroup
        // fails at addView.
        View inflate = layoutInflater.inflate(LayoutIds.summaryCard, viewGroup, false);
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
