/*
 * Binds the profile_header layout, a RelativeLayout root, to final fields. The root holds a header
 * ConstraintLayout, two icons, a details container, a RecyclerView, two texts and an included
 * footer row. inflate creates the tree under an optional parent and calls bind, which resolves
 * eight views by ID and throws naming the first absent one. The footer view is wrapped in its own
 * ToolbarRowBinding, so its children are reached through that nested binding rather than through
 * fields here.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ProfileHeaderBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final ConstraintLayout headerLayout;
  public final AppCompatImageView leftIcon;
  public final AppCompatImageView rightIcon;
  public final LinearLayout detailsContainer;
  public final RecyclerView itemList;
  /**
   * Nested binding built from the footer view, not a view itself; its fields give access to the
   * footer's children.
   */
  public final ToolbarRowBinding footer;
  public final TextView titleText;
  public final TextView summaryText;
  private ProfileHeaderBinding(
      RelativeLayout rootView,
      ConstraintLayout headerLayout,
      AppCompatImageView leftIcon,
      AppCompatImageView rightIcon,
      LinearLayout detailsContainer,
      RecyclerView itemList,
      ToolbarRowBinding footer,
      TextView titleText,
      TextView summaryText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.detailsContainer = detailsContainer;
    this.itemList = itemList;
    this.footer = footer;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  /**
   * With attachToParent true, parent must be non-null because addView is called on it; the parent
   * also supplies layout params during inflation.
   */
  public static ProfileHeaderBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  /**
   * Each ID is stored in id before its lookup, so the exception after the labelled block names the
   * view whose absence broke out. title_text is checked first, so a layout missing both title_text
   * and footer reports title_text.
   */
  public static ProfileHeaderBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = ViewIds.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = ViewIds.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }
      id = ViewIds.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }
      id = ViewIds.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }
      id = ViewIds.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }
      id = ViewIds.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }
      id = ViewIds.footer;
      // Only presence is checked here; the footer's own children are handled by the bind call
      // below.
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // Runs before the outer constructor, so the nested binding exists by the time the outer one
      // is returned.
      ToolbarRowBinding footer = ToolbarRowBinding.bind(footerView);
      return new ProfileHeaderBinding(
          (RelativeLayout) rootView,
          headerLayout,
          leftIcon,
          rightIcon,
          detailsContainer,
          itemList,
          footer,
          titleText,
          summaryText);
    }
    // getResourceName turns the numeric ID kept in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
