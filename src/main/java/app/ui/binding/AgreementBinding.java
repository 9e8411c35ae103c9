/*
 * Binds the children of the activity_agreement layout, rooted at a ConstraintLayout, to typed
 * final fields: two Button fields, a checkbox with its frame and label, a top image and four
 * Guidelines. The one-argument inflate delegates to the three-argument form, which inflates the
 * layout and hands its root to bind. bind checks each ID in turn and throws naming the first one
 * that is absent. agreementLayout is not found by ID; it is the root itself, so it and getRoot
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

public final class AgreementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button agreementAcceptBtn;

    @NonNull
    public final CheckBox agreementCheckbox;

    @NonNull
    public final FrameLayout agreementCheckboxFl;

    @NonNull
    public final TextView agreementCheckboxTv;

    @NonNull
    public final Button agreementDeclineBtn;

    /**
     * Always the same object as rootView, because bind fills it by casting the root rather than by
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout agreementLayout;

    @NonNull
    public final ImageView agreementTopIconIv;

    @NonNull
    public final Guideline guidelineCheckboxTop;

    @NonNull
    public final Guideline guidelineIconEnd;

    @NonNull
    public final Guideline guidelineIconMaxHeight;

    @NonNull
    public final Guideline guidelineIconStart;

    private AgreementBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button agreementAcceptBtn, @NonNull CheckBox agreementCheckbox,
            @NonNull FrameLayout agreementCheckboxFl, @NonNull TextView agreementCheckboxTv,
            @NonNull Button agreementDeclineBtn, @NonNull ConstraintLayout agreementLayout,
            @NonNull ImageView agreementTopIconIv, @NonNull Guideline guidelineCheckboxTop,
            @NonNull Guideline guidelineIconEnd, @NonNull Guideline guidelineIconMaxHeight,
            @NonNull Guideline guidelineIconStart) {
        this.rootView = rootView;
        this.agreementAcceptBtn = agreementAcceptBtn;
        this.agreementCheckbox = agreementCheckbox;
        this.agreementCheckboxFl = agreementCheckboxFl;
        this.agreementCheckboxTv = agreementCheckboxTv;
        this.agreementDeclineBtn = agreementDeclineBtn;
        this.agreementLayout = agreementLayout;
        this.agreementTopIconIv = agreementTopIconIv;
        this.guidelineCheckboxTop = guidelineCheckboxTop;
        this.guidelineIconEnd = guidelineIconEnd;
        this.guidelineIconMaxHeight = guidelineIconMaxHeight;
        this.guidelineIconStart = guidelineIconStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). The tree is built detached, with no parent to
     * supply layout params for its root, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false even when attachToParent is true, so that bind
        // receives the layout's own root; a non-null parent still supplies the root's layout
        // params.
        View root = inflater.inflate(gift.freecards.apex.R.layout.activity_agreement, parent, false);
        // A true attachToParent needs a non-null parent, because the root is added by calling
        // parent.addView directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; after a break out of the block it names the missing
        // view.
        int id;
        // Lookups run in alphabetical order of ID, and the first null result skips the constructor
        // and leaves its ID in id.
        missingId:
        {
            id = R.id.agreement_accept_btn;
            Button agreementAcceptBtn = ViewBindings.findChildViewById(rootView, id);
            if (agreementAcceptBtn == null) {
                break missingId;
            }

            id = R.id.agreement_checkbox;
            CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckbox == null) {
                break missingId;
            }

            id = R.id.agreement_checkbox_fl;
            FrameLayout agreementCheckboxFl = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckboxFl == null) {
                break missingId;
            }

            id = R.id.agreement_checkbox_tv;
            TextView agreementCheckboxTv = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckboxTv == null) {
                break missingId;
            }

            id = R.id.agreement_decline_btn;
            Button agreementDeclineBtn = ViewBindings.findChildViewById(rootView, id);
            if (agreementDeclineBtn == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the field that stands for the
            // root comes from a cast. This cast sits between the lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException before the icon and guideline IDs are
            // checked.
            ConstraintLayout agreementLayout = (ConstraintLayout) rootView;

            id = R.id.agreement_top_icon_iv;
            ImageView agreementTopIconIv = ViewBindings.findChildViewById(rootView, id);
            if (agreementTopIconIv == null) {
                break missingId;
            }

            id = R.id.guideline_agreement_checkbox_top;
            // Guidelines are views in the same tree and are found the same way. A missing
            // guideline stops bind just as a missing button would.
            Guideline guidelineCheckboxTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCheckboxTop == null) {
                break missingId;
            }

            id = R.id.guideline_agreement_icon_end;
            Guideline guidelineIconEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineIconEnd == null) {
                break missingId;
            }

            id = R.id.guideline_agreement_icon_max_height;
            Guideline guidelineIconMaxHeight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineIconMaxHeight == null) {
                break missingId;
            }

            id = R.id.guideline_agreement_icon_start;
            Guideline guidelineIconStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineIconStart == null) {
                break missingId;
            }

            // All ten lookups succeeded. rootView is cast again here, and the result is the same
            // object already passed as agreementLayout.
            return new AgreementBinding((ConstraintLayout) rootView, agreementAcceptBtn,
                    agreementCheckbox, agreementCheckboxFl, agreementCheckboxTv,
                    agreementDeclineBtn, agreementLayout, agreementTopIconIv, guidelineCheckboxTop,
                    guidelineIconEnd, guidelineIconMaxHeight, guidelineIconStart);
        }
        // The full resource name, such as …:id/agreement_checkbox, goes into the message so the
        // failing ID can be read directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
