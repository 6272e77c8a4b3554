package ir.fennevel.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

import com.google.android.material.button.MaterialButton;

/**
 * Binds LayoutIds.toolbar_row, rooted at a LinearLayout that is also the container. It is only
 * included, never inflated on its own.
 */
public final class ToolbarRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialButton primaryButton;

  private ToolbarRowBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull MaterialButton primaryButton) {
    this.rootView = rootView;
    this.container = rootView;
    this.label = label;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRowBinding bind(@NonNull View rootView) {
    int id = ViewIds.toolbar_label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label != null) {
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, (id = ViewIds.toolbar_button));
      if (primaryButton != null) {
        return new ToolbarRowBinding((LinearLayout) rootView, label, primaryButton);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
