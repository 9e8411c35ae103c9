/*
 * Binds the seventeen child views of the account layout to typed final fields, with a ScrollView
 * as the root. An instance comes from inflate, which builds the layout and passes its root to
 * bind, or from bind called directly on a view tree that already exists. bind looks up each child
 * by ID in a fixed order and calls the private constructor only once every lookup has returned a
 * view. Because the fields are set once, a binding always refers to the one view tree it was built
 * from, and a newly inflated tree needs a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

public final class AccountBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to ScrollView; getRoot returns it so callers can
     * attach or return the whole tree.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout accountLl;

    @NonNull
    public final ProgressBar accountPb;

    @NonNull
    public final FrameLayout balanceFl;

    @NonNull
    public final TextView balanceLabelTv;

    @NonNull
    public final TextView emailPromptTv;

    @NonNull
    public final TextView extraInstructionTv;

    @NonNull
    public final TextView gainedInfo;

    @NonNull
    public final TextView instructionTv;

    @NonNull
    public final TextView minSum;

    @NonNull
    public final TextView paysystemCaptionTv;

    @NonNull
    public final Spinner paysystemSpinner;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button startLoginBtn;

    @NonNull
    public final TextView tvTransferInfo;

    @NonNull
    public final TextView userBalance;

    @NonNull
    public final EditText userNameEt;

    @NonNull
    public final TextView withdrawInfoTv;

    private AccountBinding(@NonNull ScrollView rootView, @NonNull LinearLayout accountLl,
            @NonNull ProgressBar accountPb, @NonNull FrameLayout balanceFl,
            @NonNull TextView balanceLabelTv, @NonNull TextView emailPromptTv,
            @NonNull TextView extraInstructionTv, @NonNull TextView gainedInfo,
            @NonNull TextView instructionTv, @NonNull TextView minSum,
            @NonNull TextView paysystemCaptionTv, @NonNull Spinner paysystemSpinner,
            @NonNull ProgressBar progressBar, @NonNull Button startLoginBtn,
            @NonNull TextView tvTransferInfo, @NonNull TextView userBalance,
            @NonNull EditText userNameEt, @NonNull TextView withdrawInfoTv) {
        this.rootView = rootView;
        this.accountLl = accountLl;
        this.accountPb = accountPb;
        this.balanceFl = balanceFl;
        this.balanceLabelTv = balanceLabelTv;
        this.emailPromptTv = emailPromptTv;
        this.extraInstructionTv = extraInstructionTv;
        this.gainedInfo = gainedInfo;
        this.instructionTv = instructionTv;
        this.minSum = minSum;
        this.paysystemCaptionTv = paysystemCaptionTv;
        this.paysystemSpinner = paysystemSpinner;
        this.progressBar = progressBar;
        this.startLoginBtn = startLoginBtn;
        this.tvTransferInfo = tvTransferInfo;
        this.userBalance = userBalance;
        this.userNameEt = userNameEt;
        this.withdrawInfoTv = withdrawInfoTv;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added through
     * parent.addView.
     */
    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false. Inflating with true would return
        // the parent instead of the layout's root, and bind needs the root. A non-null parent
        // still provides layout params for the root even when the root is not attached.
        View root = inflater.inflate(gift.freecards.apex.R.layout.account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed, and the code after the block uses that ID for the error message.
        int id;
        // Each step stores the ID and then searches for it, and a null result jumps past the
        // constructor call. The steps run in alphabetical order of ID name, so if both minSum and
        // userNameEt were missing, the error would name minSum only.
        missingId:
        {
            id = R.id.accountLl;
            // findChildViewById searches the descendants of rootView at any depth, but not
            // rootView itself. Assigning the result to a LinearLayout casts it, so a view with
            // this ID but of another type throws ClassCastException here rather than breaking to
            // the error path.
            LinearLayout accountLl = ViewBindings.findChildViewById(rootView, id);
            if (accountLl == null) {
                break missingId;
            }

            id = R.id.accountPb;
            ProgressBar accountPb = ViewBindings.findChildViewById(rootView, id);
            if (accountPb == null) {
                break missingId;
            }

            id = R.id.balanceFl;
            FrameLayout balanceFl = ViewBindings.findChildViewById(rootView, id);
            if (balanceFl == null) {
                break missingId;
            }

            id = R.id.balanceLabelTv;
            TextView balanceLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (balanceLabelTv == null) {
                break missingId;
            }

            id = R.id.emailPromptTv;
            TextView emailPromptTv = ViewBindings.findChildViewById(rootView, id);
            if (emailPromptTv == null) {
                break missingId;
            }

            id = R.id.extraInstructionTv;
            TextView extraInstructionTv = ViewBindings.findChildViewById(rootView, id);
            if (extraInstructionTv == null) {
                break missingId;
            }

            id = R.id.gainedInfo;
            TextView gainedInfo = ViewBindings.findChildViewById(rootView, id);
            if (gainedInfo == null) {
                break missingId;
            }

            id = R.id.instructionTv;
            TextView instructionTv = ViewBindings.findChildViewById(rootView, id);
            if (instructionTv == null) {
                break missingId;
            }

            id = R.id.minSum;
            TextView minSum = ViewBindings.findChildViewById(rootView, id);
            if (minSum == null) {
                break missingId;
            }

            id = R.id.paysystemCaptionTv;
            TextView paysystemCaptionTv = ViewBindings.findChildViewById(rootView, id);
            if (paysystemCaptionTv == null) {
                break missingId;
            }

            id = R.id.paysystemSpinner;
            Spinner paysystemSpinner = ViewBindings.findChildViewById(rootView, id);
            if (paysystemSpinner == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.startLoginBtn;
            Button startLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (startLoginBtn == null) {
                break missingId;
            }

            id = R.id.tvTransferInfo;
            TextView tvTransferInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferInfo == null) {
                break missingId;
            }

            id = R.id.userBalance;
            TextView userBalance = ViewBindings.findChildViewById(rootView, id);
            if (userBalance == null) {
                break missingId;
            }

            id = R.id.userNameEt;
            EditText userNameEt = ViewBindings.findChildViewById(rootView, id);
            if (userNameEt == null) {
                break missingId;
            }

            id = R.id.withdrawInfoTv;
            TextView withdrawInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (withdrawInfoTv == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view. The cast of the root to
            // ScrollView is done last, so a root of another type fails only after every child
            // check has passed.
            return new AccountBinding((ScrollView) rootView, accountLl, accountPb, balanceFl,
                    balanceLabelTv, emailPromptTv, extraInstructionTv, gainedInfo, instructionTv,
                    minSum, paysystemCaptionTv, paysystemSpinner, progressBar, startLoginBtn,
                    tvTransferInfo, userBalance, userNameEt, withdrawInfoTv);
        }
        // getResourceName turns the int ID into a full name of the form package:id/entry, so a
        // missing minSum is reported as …:id/minSum rather than as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
