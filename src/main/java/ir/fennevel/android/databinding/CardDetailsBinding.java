/*
 * Holds typed references to the views of the card details layout, so callers avoid repeated id
 * lookups. A caller either calls inflate, which hands the new view to bind, or passes an already
 * inflated view straight to bind. bind looks up each required child by resource id in a fixed
 * order and builds the instance only when every lookup succeeds. Otherwise it throws with the
 * resource name of the first id that found nothing. Every field is final, so an instance keeps the
 * views it was built with.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Implements ViewBinding so that generic code can reach the root view through getRoot without
 * knowing which fields this layout has.
 */
public final class CardDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; footerLayout holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id ViewIds.headerText, not under an id named after this field.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  /**
   * Found under ViewIds.detailsButton.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutFour;

  /**
   * Found under ViewIds.infoLayout.
   */
  @NonNull
  public final ConstraintLayout layoutFive;

  /**
   * The seven icons are found under ViewIds.cardIconOne through ViewIds.cardIconSeven, in matching
   * order.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final ConstraintLayout layoutEight;

  /**
   * Not a child lookup: bind stores the root view itself here, so footerLayout and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelEleven;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CardDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, @NonNull MaterialButton actionButton,
      @NonNull CardView cardView, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutThree,
      @NonNull ConstraintLayout layoutFour, @NonNull ConstraintLayout layoutFive,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView iconSix,
      @NonNull AppCompatImageView iconSeven, @NonNull ConstraintLayout layoutEight,
      @NonNull LinearLayout footerLayout, @NonNull TextView labelNine,
      @NonNull TextView labelTen, @NonNull TextView labelEleven) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.layoutEight = layoutEight;
    this.footerLayout = footerLayout;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view held since construction, which is the same object as footerLayout.
    return rootView;
  }

  /**
   * Inflates the card details layout and binds it. parent may be null only when attachToParent is
   * false, because attaching calls parent.addView.
   */
  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs. A non-null parent still supplies layout params, and the view is added at
    // most once, below.
    View root = inflater.inflate(LayoutIds.card_details, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the view has been added, so if it throws, root is already a child of parent.
    return bind(root);
  }

  /**
   * Binds an inflated card details view. rootView must be a LinearLayout, and every required id
   * must resolve to a view beneath it.
   */
  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the earliest one is
    // reported. Example: if both labelTwo and labelSix are absent, the block exits at labelTwo's
    // check with id still set to ViewIds.labelTwo.
    missingId: {
      // ViewBindings.findChildViewById returns null when no view with this id exists beneath
      // rootView, and each null check below leaves the block.
      id = ViewIds.headerText;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewIds.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ViewIds.labelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = ViewIds.labelSeven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = ViewIds.labelEight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = ViewIds.detailsButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.layoutOne;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = ViewIds.layoutTwo;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = ViewIds.layoutThree;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = ViewIds.layoutFour;
      ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      ConstraintLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = ViewIds.cardIconOne;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ViewIds.cardIconTwo;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ViewIds.cardIconThree;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ViewIds.cardIconFour;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = ViewIds.cardIconFive;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = ViewIds.cardIconSix;
      AppCompatImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = ViewIds.cardIconSeven;
      AppCompatImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = ViewIds.layoutEight;
      ConstraintLayout layoutEight = ViewBindings.findChildViewById(rootView, id);
      if (layoutEight == null) {
        break missingId;
      }

      // The cast comes after the first twenty-three lookups, so a root that is not a LinearLayout
      // throws ClassCastException only once all of those views have been found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // labelNine through labelEleven are looked up by ids named like their fields.
      id = ViewIds.labelNine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = ViewIds.labelTen;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = ViewIds.labelEleven;
      TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. linearLayout fills the footerLayout
      // slot, and the root is cast a second time for rootView.
      return new CardDetailsBinding((LinearLayout) rootView, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, labelSeven, labelEight, actionButton, cardView, layoutOne,
          layoutTwo, layoutThree, layoutFour, layoutFive, iconOne, iconTwo, iconThree, iconFour,
          iconFive, iconSix, iconSeven, layoutEight, linearLayout, labelNine, labelTen, labelEleven);
    }
    // Runs only after a break, when id holds the id whose lookup failed. getResourceName gives the
    // full package:type/entry name, so the message identifies the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because the @NonNull field for that view could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
