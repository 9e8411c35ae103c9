/*
 * Binds the views of the refcode_enter_dialog layout. Its ConstraintLayout root holds a
 * LinearLayout container, a code input, confirm and cancel buttons, a tip label and an instruction
 * text. Either inflate overload builds the layout and passes it to bind. bind requires all six
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

public final class InviteCodeBinding implements ViewBinding {

    /**
     * The container is a child found by ID, whereas contentLayout and rootView both hold the
     * layout root.
     */
    public final LinearLayout containerLayout;
    public final ConstraintLayout contentLayout;
    public final EditText codeInput;
    public final Button confirmButton;
    public final Button cancelButton;
    public final TextView tipLabel;
    public final TextView instructionText;
    private final ConstraintLayout rootView;

    private InviteCodeBinding(
            ConstraintLayout rootView,
            LinearLayout containerLayout,
            ConstraintLayout contentLayout,
            EditText codeInput,
            Button confirmButton,
            Button cancelButton,
            TextView tipLabel,
            TextView instructionText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.codeInput = codeInput;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.tipLabel = tipLabel;
        this.instructionText = instructionText;
    }

    public static InviteCodeBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root that bind
        // casts; attachment, when requested, needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.refcode_enter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Passes no parent and attachToParent false, so the addView call on the null parent is skipped
     * and the root gets no layout params from a container.
     */
    public static InviteCodeBinding inflate(
            LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static InviteCodeBinding bind(View view) {
        int id;

        id = R.id.LinearLayout02;
        LinearLayout containerLayout = ViewBindings.findChildViewById(view, id);
        if (containerLayout != null) {

            // The root is cast only after the container lookup succeeds, so a missing container is
            // reported by name. A root that is not a ConstraintLayout throws ClassCastException at
            // this point instead.
            ConstraintLayout contentLayout = (ConstraintLayout) view;
            id = R.id.refCode;
            EditText codeInput = ViewBindings.findChildViewById(view, id);
            if (codeInput != null) {

                id = R.id.refCodeBtn;
                Button confirmButton = ViewBindings.findChildViewById(view, id);
                if (confirmButton != null) {

                    id = R.id.refCodeCancelBtn;
                    Button cancelButton = ViewBindings.findChildViewById(view, id);
                    if (cancelButton != null) {

                        id = R.id.refCodeTipLabel;
                        TextView tipLabel = ViewBindings.findChildViewById(view, id);
                        if (tipLabel != null) {

                            id = R.id.tv_invite_code_instruction;
                            TextView instructionText = ViewBindings.findChildViewById(view, id);
                            if (instructionText != null) {

                                return new InviteCodeBinding(
                                        contentLayout,
                                        containerLayout,
                                        contentLayout,
                                        codeInput,
                                        confirmButton,
                                        cancelButton,
                                        tipLabel,
                                        instructionText);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried. For example, if both buttons are found but
        // refCodeTipLabel is not, the message names the tip label.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same ConstraintLayout object as contentLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
