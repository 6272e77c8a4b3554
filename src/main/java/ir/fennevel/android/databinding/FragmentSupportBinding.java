package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.google.android.material.button.MaterialButton;

/**
 * Binds LayoutIds.fragment_support, rooted at a LinearLayout: the support dialog's contact, share
 * and social rows, the version label and the close icon.
 */
public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton call;

  @NonNull
  public final MaterialButton email;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final MaterialButton rate;

  @NonNull
  public final MaterialButton website;

  @NonNull
  public final MaterialButton weblog;

  @NonNull
  public final MaterialButton telegramSupport;

  @NonNull
  public final MaterialButton telegramChannel;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final AppCompatImageView close;

  private FragmentSupportBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton call, @NonNull MaterialButton email, @NonNull MaterialButton share, @NonNull MaterialButton rate, @NonNull MaterialButton website, @NonNull MaterialButton weblog, @NonNull MaterialButton telegramSupport, @NonNull MaterialButton telegramChannel, @NonNull TextView versionLabel, @NonNull AppCompatImageView close) {
    this.rootView = rootView;
    this.call = call;
    this.email = email;
    this.share = share;
    this.rate = rate;
    this.website = website;
    this.weblog = weblog;
    this.telegramSupport = telegramSupport;
    this.telegramChannel = telegramChannel;
    this.versionLabel = versionLabel;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId:
    {
      id = ViewIds.support_call;
      MaterialButton call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }
      id = ViewIds.support_email;
      MaterialButton email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = ViewIds.support_share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      id = ViewIds.support_rate;
      MaterialButton rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }
      id = ViewIds.support_website;
      MaterialButton website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }
      id = ViewIds.support_weblog;
      MaterialButton weblog = ViewBindings.findChildViewById(rootView, id);
      if (weblog == null) {
        break missingId;
      }
      id = ViewIds.support_telegram;
      MaterialButton telegramSupport = ViewBindings.findChildViewById(rootView, id);
      if (telegramSupport == null) {
        break missingId;
      }
      id = ViewIds.support_channel;
      MaterialButton telegramChannel = ViewBindings.findChildViewById(rootView, id);
      if (telegramChannel == null) {
        break missingId;
      }
      id = ViewIds.support_version;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }
      id = ViewIds.support_close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      return new FragmentSupportBinding((LinearLayout) rootView, call, email, share, rate, website, weblog, telegramSupport, telegramChannel, versionLabel, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
