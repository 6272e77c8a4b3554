/*
 * Binds the options_list layout, a RelativeLayout root, to final fields for two buttons, a
 * checkbox, an icon, two texts and four linear layouts. inflate creates a detached tree, and
 * inflateAttached can add it to a parent. Both end in bind, which resolves ten children by ID in a
 * fixed order and throws a NullPointerException naming the first absent ID. Fields are assigned
 * once and never change after construction.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class OptionsListBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final MaterialButton primaryButton;
  public final MaterialButton secondaryButton;
  public final LinearLayout footerContainer;
  public final CheckBox checkBox;
  public final TextView titleText;
  public final TextView detailText;
  public final LinearLayout rowContainer;
  public final AppCompatImageView iconImage;
  public final LinearLayout detailContainer;
  public final LinearLayout optionsContainer;
  private OptionsListBinding(
      RelativeLayout rootView,
      LinearLayout optionsContainer,
      MaterialButton primaryButton,
      MaterialButton secondaryButton,
      CheckBox checkBox,
      LinearLayout rowContainer,
      LinearLayout footerContainer,
      TextView titleText,
      TextView detailText,
      LinearLayout detailContainer,
      AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.checkBox = checkBox;
    this.rowContainer = rowContainer;
    this.footerContainer = footerContainer;
    this.titleText = titleText;
    this.detailText = detailText;
    this.detailContainer = detailContainer;
    this.iconImage = iconImage;
  }
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  /**
   * Equivalent to inflateAttached with a null parent and no attaching, so the root gets no parent
   * layout params.
   */
  public static OptionsListBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
  public static OptionsListBinding inflateAttached(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens in the next
    // step, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.options_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  /**
   * Each ID is written to id before its lookup so the throw after the labelled block can report
   * it. When several views are absent, the first check decides the message: a layout lacking both
   * caption_text and button_bar reports caption_text.
   */
  public static OptionsListBinding bind(View rootView) {
    int id;
    missingId:
    {
      // titleText is resolved from caption_text, while detailText further down comes from
      // header_text.
      id = ViewIds.caption_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = ViewIds.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }
      id = ViewIds.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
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
      id = ViewIds.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = ViewIds.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = ViewIds.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }
      id = ViewIds.header_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      // detailContainer is found through the button_bar ID.
      id = ViewIds.button_bar;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }
      // Arguments follow the constructor's own order, which differs from the lookup order;
      // iconImage comes last.
      return new OptionsListBinding(
          (RelativeLayout) rootView,
          optionsContainer,
          primaryButton,
          secondaryButton,
          checkBox,
          rowContainer,
          footerContainer,
          titleText,
          detailText,
          detailContainer,
          iconImage);
    }
    // Reached only by a break out of the block; getResourceName turns the numeric ID into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
