/*
 * Binds the phone_input layout to final NonNull fields. Its ConstraintLayout root holds title and
 * subtitle texts, a submit button, two edit texts, a flag image and two divider views. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind, which resolves nine
 * children by ID and throws naming the first absent one. contentLayout is not looked up: it holds
 * the root itself, so it and getRoot return the same object.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PhoneInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Set to the root view itself by bind, not to a separate child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatEditText phoneInput;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final AppCompatImageView flagImage;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    private PhoneInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull MaterialButton submitButton,
            @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatEditText phoneInput, @NonNull AppCompatEditText nameInput,
            @NonNull AppCompatImageView flagImage, @NonNull View dividerTop,
            @NonNull View dividerBottom) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.submitButton = submitButton;
        this.container = container;
        this.contentLayout = contentLayout;
        this.phoneInput = phoneInput;
        this.nameInput = nameInput;
        this.flagImage = flagImage;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only with attachToParent false, since addView is called on it otherwise.
     * When present, it still supplies layout params to the inflated root.
     */
    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.phone_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInputBinding bind(@NonNull View rootView) {
        // id tracks the ID of the lookup in progress, and a break leaves it set so the throw after
        // the block names the absent view. Example: if name_input and separator_top are both
        // absent, name_input is reported because it is checked first.
        int id;
        missingId: {
            id = ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewIds.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Casting here, before the remaining lookups, means a non-ConstraintLayout root throws
            // ClassCastException even if a later child would also be missing.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = ViewIds.phone_input;
            AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = ViewIds.name_input;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ViewIds.flag_image;
            AppCompatImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            // The divider fields are resolved from separator_top and separator_bottom, not from
            // IDs matching their field names.
            id = ViewIds.separator_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = ViewIds.separator_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // root, the cast root view, is passed as contentLayout, so the binding's rootView and
            // contentLayout are the same object.
            return new PhoneInputBinding((ConstraintLayout) rootView, title, subtitle, submitButton,
                    container, root, phoneInput, nameInput, flagImage, dividerTop,
                    dividerBottom);
        }
        // getResourceName converts the stored numeric ID into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
