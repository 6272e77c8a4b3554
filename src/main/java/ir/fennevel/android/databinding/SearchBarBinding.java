/*
 * Holds typed references to the views of the search bar layout, whose root is a RelativeLayout.
 * Callers get an instance from either inflate overload or from bind on an existing view, and both
 * inflate paths end in bind. bind looks up nine child views in a fixed order and throws naming the
 * first one that is absent, so a returned binding has every field filled.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class SearchBarBinding implements ViewBinding {
  /**
   * The view passed to bind. No public field refers to it; all nine public fields are children
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under ViewIds.searchButton.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * titleText and subtitleText are found under ViewIds.searchTitleText and
   * ViewIds.searchSubtitleText, not the ids that LinearItemBinding uses for its fields of the same
   * names.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout buttonLayout;

  /**
   * Found under ViewIds.searchContentLayout; it is a child view, not the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private SearchBarBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout inputLayout,
      @NonNull AppCompatEditText inputField, @NonNull AppCompatImageView clearIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout buttonLayout,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.clearIcon = clearIcon;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any parent; the caller adds the view wherever it is needed.
   */
  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the search bar's own root, which bind later casts
    // to RelativeLayout.
    View root = inflater.inflate(LayoutIds.search_bar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the one-argument overload passes false and never reaches this
      // branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each run reports one id. A missing inputLayout stops the block before inputField is checked,
    // so a second absent view shows up only after the first is fixed.
    missingId: {
      id = ViewIds.searchButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.inputField;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.clearIcon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.searchTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.searchSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ViewIds.searchContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException only after all nine lookups succeed.
      return new SearchBarBinding((RelativeLayout) rootView, actionButton, inputLayout, inputField,
          clearIcon, progressBar, titleText, subtitleText, buttonLayout, contentLayout);
    }
    // id is the id last tried, the one whose view was absent, and getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
