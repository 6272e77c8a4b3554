/*
 * Binds the country_phone layout to typed final fields. Its ConstraintLayout root holds a country
 * code picker, two edit texts, a flag image, a clear button, texts and two divider views. inflate
 * creates the view tree under an optional parent and passes it to bind, which resolves twelve
 * children by ID and stops with an exception naming the first absent one. One field is not looked
 * up: inputLayout holds the root itself cast to ConstraintLayout, the same object getRoot returns.
 * Callers get a binding only when every required child exists.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CountryPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final CountryCodePicker countryPicker;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Refers to the same object as rootView; bind assigns the cast root here rather than searching
     * for a child.
     */
    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final AppCompatEditText phoneInput;

    /**
     * Resolved from the name_input ID in bind, so layout edits to that ID affect this field.
     */
    @NonNull
    public final AppCompatEditText codeInput;

    @NonNull
    public final AppCompatImageView flagImage;

    @NonNull
    public final AppCompatImageButton clearButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    private CountryPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
            @NonNull MaterialButton actionButton, @NonNull CountryCodePicker countryPicker,
            @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout inputLayout, @NonNull AppCompatEditText phoneInput,
            @NonNull AppCompatEditText codeInput, @NonNull AppCompatImageView flagImage,
            @NonNull AppCompatImageButton clearButton, @NonNull TextView hintText,
            @NonNull View dividerTop, @NonNull View dividerBottom) {
        this.rootView = rootView;
        this.title = title;
        this.actionButton = actionButton;
        this.countryPicker = countryPicker;
        this.container = container;
        this.contentLayout = contentLayout;
        this.inputLayout = inputLayout;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.flagImage = flagImage;
        this.clearButton = clearButton;
        this.hintText = hintText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it. The
     * parent is still passed to the inflater so the root receives layout params suited to it,
     * while attaching is done separately.
     */
    @NonNull
    public static CountryPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.country_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryPhoneBinding bind(@NonNull View rootView) {
        // id is updated before every lookup and read after the labelled block, so the exception
        // names the view whose lookup broke out. Example: with phone_input and hint_text both
        // absent, bind never reaches hint_text and the message names phone_input.
        int id;
        missingId: {
            // The title field is filled from the subtitle ID, not from a title ID.
            id = ViewIds.subtitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.country_picker;
            CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
            if (countryPicker == null) {
                break missingId;
            }

            id = ViewIds.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // No lookup here: the root itself becomes inputLayout. This cast throws
            // ClassCastException if the root is not a ConstraintLayout, before any later child is
            // checked.
            ConstraintLayout inputLayout = (ConstraintLayout) rootView;

            id = ViewIds.phone_input;
            AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = ViewIds.name_input;
            AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = ViewIds.flag_image;
            AppCompatImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            id = ViewIds.clear_button;
            AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = ViewIds.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ViewIds.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = ViewIds.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // Every local is non-null at this point, which is what the NonNull annotations on the
            // fields rely on.
            return new CountryPhoneBinding((ConstraintLayout) rootView, title, actionButton,
                    countryPicker, container, contentLayout, inputLayout, phoneInput, codeInput,
                    flagImage, clearButton, hintText, dividerTop, dividerBottom);
        }
        // Reached only through a break; getResourceName converts the stored numeric ID to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
