/*
 * Binds the radio options layout, whose root is a LinearLayout with an image, an included header
 * wrapped in its own HeaderRowBinding, a RadioGroup, three RadioButtons, question, hint and error
 * labels, and two inner layouts. bind resolves the eleven children in a fixed order and throws on
 * the first missing one, naming its id. inflate creates the layout, attaches it when asked and
 * passes it to bind.
 */
package ir.fennevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RadioOptionsBinding implements ViewBinding {
    public final ImageView image;
    public final RadioButton optionThree;
    public final RadioButton optionTwo;
    public final TextView errorLabel;
    /**
     * header is a nested binding rather than a view, so the views inside the included header are
     * reached through it.
     */
    public final HeaderRowBinding header;
    public final TextView hintLabel;
    public final RadioGroup optionGroup;
    public final RadioButton optionOne;
    public final LinearLayout optionsLayout;
    public final TextView questionLabel;
    private final LinearLayout root;
    public final LinearLayout footer;

    private RadioOptionsBinding(LinearLayout root, ImageView image, HeaderRowBinding header, LinearLayout optionsLayout, LinearLayout footer, RadioButton optionOne, RadioButton optionTwo, RadioButton optionThree, RadioGroup optionGroup, TextView questionLabel, TextView hintLabel, TextView errorLabel) {
        this.root = root;
        this.image = image;
        this.header = header;
        this.optionsLayout = optionsLayout;
        this.footer = footer;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionGroup = optionGroup;
        this.questionLabel = questionLabel;
        this.hintLabel = hintLabel;
        this.errorLabel = errorLabel;
    }

    /**
     * id tracks the lookup in progress. For example, with radioImage and radioHeader present but
     * radioOptionsLayout absent, the thrown message names radioOptionsLayout and none of the
     * option lookups run.
     */
    public static RadioOptionsBinding bind(View view) {
        int id = ViewIds.radioImage;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            // The header is located as a plain View and only then given to HeaderRowBinding.bind,
            // so a missing include is reported under radioHeader before any nested binding is
            // attempted.
            View headerView = ViewBindings.findChildViewById(view, (id = ViewIds.radioHeader));
            if (headerView != null) {
                HeaderRowBinding header = HeaderRowBinding.bind(headerView);
                LinearLayout optionsLayout = ViewBindings.findChildViewById(view, (id = ViewIds.radioOptionsLayout));
                if (optionsLayout != null) {
                    LinearLayout footer = ViewBindings.findChildViewById(view, (id = ViewIds.radioFooter));
                    if (footer != null) {
                        // The three buttons and optionGroup are each searched for from view by
                        // their own ids. Which buttons sit inside which group is set by the
                        // layout, not here.
                        RadioButton optionOne = ViewBindings.findChildViewById(view, (id = ViewIds.radioOptionOne));
                        if (optionOne != null) {
                            RadioButton optionTwo = ViewBindings.findChildViewById(view, (id = ViewIds.radioOptionTwo));
                            if (optionTwo != null) {
                                RadioButton optionThree = ViewBindings.findChildViewById(view, (id = ViewIds.radioOptionThree));
                                if (optionThree != null) {
                                    RadioGroup optionGroup = ViewBindings.findChildViewById(view, (id = ViewIds.radioOptionGroup));
                                    if (optionGroup != null) {
                                        TextView questionLabel = ViewBindings.findChildViewById(view, (id = ViewIds.radioQuestionLabel));
                                        if (questionLabel != null) {
                                            TextView hintLabel = ViewBindings.findChildViewById(view, (id = ViewIds.radioHintLabel));
                                            if (hintLabel != null) {
                                                TextView errorLabel = ViewBindings.findChildViewById(view, (id = ViewIds.radioErrorLabel));
                                                if (errorLabel != null) {
                                                    // The root cast requires a LinearLayout;
                                                    // optionsLayout and footer are separate inner
                                                    // LinearLayouts, not the root.
                                                    return new RadioOptionsBinding((LinearLayout) view, image, header, optionsLayout, footer, optionOne, optionTwo, optionThree, optionGroup, questionLabel, hintLabel, errorLabel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RadioOptionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false gives the inflater a parent for layout params
        // without attaching. Attaching then happens here only when asked, and it needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.radioOptions, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
