/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout. Both
 * inflate overloads end in bind, which resolves each required child by id and passes them to the
 * private constructor, so every public field is set once and is non-null. If a child is missing,
 * no binding is built and bind throws a NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LoadingButtonBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  private LoadingButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull AppCompatImageView iconView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull ProgressBar spinner,
      @NonNull TextView messageText, @NonNull LinearLayout firstPanel,
      @NonNull LinearLayout secondPanel) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.iconView = iconView;
    this.progressIndicator = progressIndicator;
    this.spinner = spinner;
    this.messageText = messageText;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout attributes are not turned into LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because with attach set LayoutInflater returns the parent instead
    // of the new root that bind needs; the parent is still passed so LayoutParams are built for
    // it.
    View root = inflater.inflate(LayoutIds.loading_button, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id set to the first view not
    // found; the seven lookups run from the submit button to the second panel, and only the first
    // gap is reported.
    missingId: {
      id = ViewIds.submit_button;
      // findChildViewById is generic, so a view with this id but a different class fails here with
      // ClassCastException rather than returning null.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.loading_spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.first_panel;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = ViewIds.second_panel;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new LoadingButtonBinding((RelativeLayout) rootView, submitButton, iconView,
          progressIndicator, spinner, messageText, firstPanel, secondPanel);
    }
    // id holds the first required view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
