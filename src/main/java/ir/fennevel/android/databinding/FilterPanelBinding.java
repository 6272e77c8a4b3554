/*
 * Binds the filter_panel layout, whose root is a RelativeLayout, to final fields. These cover its
 * option and row containers, a checkbox, an icon, an apply button, two texts and two more
 * containers. inflate forwards to inflateAttached with no parent, and inflateAttached builds the
 * tree and delegates to bind. bind checks nine child IDs in turn and throws on the first that is
 * absent, so only a fully resolved tree produces a binding.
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

public final class FilterPanelBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final LinearLayout optionsContainer;
  public final MaterialButton applyButton;
  public final LinearLayout footerContainer;
  public final CheckBox checkBox;
  public final TextView titleText;
  public final TextView subtitleText;
  public final LinearLayout rowContainer;
  public final AppCompatImageView iconImage;
  public final LinearLayout detailContainer;
  private FilterPanelBinding(
      RelativeLayout rootView,
      LinearLayout optionsContainer,
      MaterialButton applyButton,
      LinearLayout footerContainer,
      CheckBox checkBox,
      TextView titleText,
      TextView subtitleText,
      LinearLayout rowContainer,
      AppCompatImageView iconImage,
      LinearLayout detailContainer) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.applyButton = applyButton;
    this.footerContainer = footerContainer;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rowContainer = rowContainer;
    this.iconImage = iconImage;
    this.detailContainer = detailContainer;
  }
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  /**
   * Produces a detached root with no parent-derived layout params; use inflateAttached to supply a
   * container.
   */
  public static FilterPanelBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
  public static FilterPanelBinding inflateAttached(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(LayoutIds.filter_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  /**
   * The lookup order here differs from both the field order and the constructor order. It decides
   * which ID the exception names when several views are absent: with icon_image and header_text
   * both absent, icon_image is reported because it is checked first.
   */
  public static FilterPanelBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = ViewIds.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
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
      id = ViewIds.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }
      id = ViewIds.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }
      // titleText is resolved from the header_text ID.
      id = ViewIds.header_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // detailContainer is filled from the button_bar ID rather than from an ID matching its own
      // name.
      id = ViewIds.button_bar;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }
      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FilterPanelBinding(
          (RelativeLayout) rootView,
          optionsContainer,
          applyButton,
          footerContainer,
          checkBox,
          titleText,
          subtitleText,
          rowContainer,
          iconImage,
          detailContainer);
    }
    // id still holds the ID whose lookup broke out of the block, so the message names the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
