/*
 * Gives typed access to the views of a registration form rooted in a RelativeLayout: a country
 * code picker, phone and password inputs with their TextInputLayout wrappers, a terms check box, a
 * continue button, a spinner, an error text and several row layouts. inflate creates the hierarchy
 * and passes it to bind, which resolves thirteen children by id in a fixed order and builds the
 * binding through the private constructor. The first missing child aborts binding with a
 * NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RegistrationFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final MaterialCheckBox termsCheckBox;

  @NonNull
  public final LinearLayout phoneRow;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final LinearLayout formRow;

  /**
   * Resolved through loading_spinner, the same id that LoadingButtonBinding uses for its spinner.
   */
  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView errorText;

  /**
   * Resolved through first_panel rather than a form-specific id; the same id backs
   * LoadingButtonBinding.firstPanel.
   */
  @NonNull
  public final LinearLayout buttonRow;

  /**
   * Resolved through second_panel, which is shared in the same way with
   * LoadingButtonBinding.secondPanel.
   */
  @NonNull
  public final LinearLayout footerRow;

  private RegistrationFormBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull CountryCodePicker countryPicker,
      @NonNull MaterialCheckBox termsCheckBox, @NonNull LinearLayout phoneRow,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText passwordInput,
      @NonNull LinearLayout formRow, @NonNull ProgressBar loadingSpinner,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull TextView errorText, @NonNull LinearLayout buttonRow,
      @NonNull LinearLayout footerRow) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countryPicker = countryPicker;
    this.termsCheckBox = termsCheckBox;
    this.phoneRow = phoneRow;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.formRow = formRow;
    this.loadingSpinner = loadingSpinner;
    this.phoneLayout = phoneLayout;
    this.passwordLayout = passwordLayout;
    this.errorText = errorText;
    this.buttonRow = buttonRow;
    this.footerRow = footerRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, because with attach set LayoutInflater returns the parent instead of the
    // new root; the parent is still given so LayoutParams are built for it.
    View root = inflater.inflate(LayoutIds.registration_form, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFormBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every search, so a break leaves it naming the first missing view; the
    // thirteen lookups run from the continue button to the footer row.
    missingId: {
      id = ViewIds.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.country_picker;
      // A view with this id that is not a CountryCodePicker throws ClassCastException on
      // assignment rather than being treated as missing.
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = ViewIds.terms_check_box;
      MaterialCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = ViewIds.phone_row;
      LinearLayout phoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = ViewIds.phone_input;
      // The edit texts are looked up by their own ids, separately from phoneLayout and
      // passwordLayout, which come later in the order.
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ViewIds.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ViewIds.form_row;
      LinearLayout formRow = ViewBindings.findChildViewById(rootView, id);
      if (formRow == null) {
        break missingId;
      }

      id = ViewIds.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = ViewIds.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = ViewIds.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ViewIds.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Example: if only first_panel is absent, the first eleven lookups pass and the break leaves
      // id equal to ViewIds.first_panel.
      id = ViewIds.first_panel;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = ViewIds.second_panel;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new RegistrationFormBinding((RelativeLayout) rootView, continueButton,
          countryPicker, termsCheckBox, phoneRow, phoneInput, passwordInput, formRow,
          loadingSpinner, phoneLayout, passwordLayout, errorText, buttonRow, footerRow);
    }
    // id holds the first required view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
