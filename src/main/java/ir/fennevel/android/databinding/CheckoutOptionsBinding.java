/*
 * Wraps the checkout_options layout so callers reach its root RelativeLayout and ten child views
 * through final fields instead of repeated lookups. inflate and inflateAttached build the view
 * tree and hand it to bind. bind finds each required child by ID, stops at the first one that is
 * absent and throws, and otherwise constructs the binding once through the private constructor. A
 * binding can also be made from an already inflated view by calling bind directly; on every path
 * the root must be a RelativeLayout or the cast in bind fails.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CheckoutOptionsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers receive it typed as RelativeLayout, the
   * type bind casts it to.
   */
  private final RelativeLayout rootView;
  public final MaterialButton firstButton;
  public final MaterialButton secondButton;
  public final MaterialButton thirdButton;
  public final LinearLayout footerContainer;
  public final CheckBox checkBox;
  public final TextView headerText;
  public final TextView detailText;
  public final LinearLayout rowContainer;
  public final LinearLayout buttonBar;
  public final LinearLayout optionsContainer;
  private CheckoutOptionsBinding(
      RelativeLayout rootView,
      LinearLayout optionsContainer,
      MaterialButton firstButton,
      MaterialButton secondButton,
      MaterialButton thirdButton,
      CheckBox checkBox,
      LinearLayout rowContainer,
      LinearLayout footerContainer,
      TextView headerText,
      TextView detailText,
      LinearLayout buttonBar) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.checkBox = checkBox;
    this.rowContainer = rowContainer;
    this.footerContainer = footerContainer;
    this.headerText = headerText;
    this.detailText = detailText;
    this.buttonBar = buttonBar;
  }
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  /**
   * Shortcut for inflating without a parent: the root gets no layout params from a container and
   * stays detached.
   */
  public static CheckoutOptionsBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
  public static CheckoutOptionsBinding inflateAttached(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent while leaving the insertion to the step below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.checkout_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  /**
   * Each lookup stores its ID in id before searching, so when a break leaves the labelled block,
   * id still names the view that failed. Lookups run in a fixed order: if both first_button and
   * check_box are absent, the message names first_button.
   */
  public static CheckoutOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = ViewIds.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.row_container;
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = ViewIds.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ViewIds.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The constructor takes its views in a different
      // order from the lookups, so match arguments by name when the layout changes.
      return new CheckoutOptionsBinding(
          (RelativeLayout) rootView,
          optionsContainer,
          firstButton,
          secondButton,
          thirdButton,
          checkBox,
          rowContainer,
          footerContainer,
          headerText,
          detailText,
          buttonBar);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
