package ir.fennevel.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

import com.google.android.material.button.MaterialButton;

/**
 * Binds LayoutIds.header_row, the permission panel included by radioOptions. Its root is the
 * permissionContainer.
 */
public final class HeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout permissionContainer;

  @NonNull
  public final MaterialButton permissionButton;

  private HeaderRowBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton permissionButton) {
    this.rootView = rootView;
    this.permissionContainer = rootView;
    this.permissionButton = permissionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRowBinding bind(@NonNull View rootView) {
    int id = ViewIds.permission_button;
    MaterialButton permissionButton = ViewBindings.findChildViewById(rootView, id);
    if (permissionButton != null) {
      return new HeaderRowBinding((LinearLayout) rootView, permissionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
