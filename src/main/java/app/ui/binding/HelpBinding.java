/*
 * Binds the help screen layout, whose root is a ScrollView. inflate builds the view tree from
 * R.layout.help and passes it to bind. bind checks eleven children in turn and returns a binding
 * only when all of them are present. The root is reachable both through getRoot and through the
 * scrollView field. The first missing child ends the checks, and its resource name goes into the
 * thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import gift.freecards.apex.R;

/**
 * Built only through bind; every view field is a final reference to the view found when the
 * binding was created.
 */
public final class HelpBinding implements ViewBinding {
    private final ScrollView root;
    public final Button didntGetCodesButton;
    public final Button didntGetCoinsButton;
    public final Button helpButton;
    public final TextView captionText;
    public final LinearLayout contentLayout;
    public final TextView hintText;
    public final LinearLayout helpRootLayout;
    /**
     * Same object as root; bind passes the ScrollView for both.
     */
    public final ScrollView scrollView;
    /**
     * Typed as AppCompatEditText, so the view with logcat_et must be that class or a subclass for
     * bind's cast to pass.
     */
    public final AppCompatEditText logcatEditText;
    public final TextView privacyPolicyText;
    public final TextView userAgreementText;
    public final LinearLayout userInfoLayout;

    /**
     * Copies each argument into its field unchanged; the parameter order must match the argument
     * order used in bind, since several neighbours share a type and a swap would not be caught.
     */
    private HelpBinding(ScrollView root, Button didntGetCodesBtn, Button didntGetCoinsBtn, Button helpBtn, TextView helpCaptionTv, LinearLayout helpContentLl, TextView helpHintTv, LinearLayout helpRootLl, ScrollView scrollView, AppCompatEditText logcatEt, TextView privacyPolicyLintTv, TextView userAgreementLinkTv, LinearLayout userInfoView) {
        this.root = root;
        this.didntGetCodesButton = didntGetCodesBtn;
        this.didntGetCoinsButton = didntGetCoinsBtn;
        this.helpButton = helpBtn;
        this.captionText = helpCaptionTv;
        this.contentLayout = helpContentLl;
        this.hintText = helpHintTv;
        this.helpRootLayout = helpRootLl;
        this.scrollView = scrollView;
        this.logcatEditText = logcatEt;
        this.privacyPolicyText = privacyPolicyLintTv;
        this.userAgreementText = userAgreementLinkTv;
        this.userInfoLayout = userInfoView;
    }

    /**
     * Inflates R.layout.help with attachment off, adds the view to root only when attachToRoot is
     * true, which needs a non-null root, then binds it.
     */
    public static HelpBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        View view = layoutInflater.inflate(R.layout.help, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Walks the children in a fixed order and keeps id set to the lookup in progress. Example: if
     * help_hint_tv is missing, the five finds before it succeed, id holds R.id.help_hint_tv at the
     * throw, and the message names that entry.
     */
    public static HelpBinding bind(View root) {
        int id;
        id = R.id.didnt_get_codes_btn;
        Button button = (Button) ViewBindings.findChildViewById(root, R.id.didnt_get_codes_btn);
        if (button != null) {
            id = R.id.didnt_get_coins_btn;
            Button coinsButton = (Button) ViewBindings.findChildViewById(root, R.id.didnt_get_coins_btn);
            if (coinsButton != null) {
                id = R.id.help_btn;
                Button helpButton = (Button) ViewBindings.findChildViewById(root, R.id.help_btn);
                if (helpButton != null) {
                    id = R.id.help_caption_tv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.help_caption_tv);
                    if (textView != null) {
                        id = R.id.help_content_ll;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.help_content_ll);
                        if (linearLayout != null) {
                            id = R.id.help_hint_tv;
                            TextView hintText = (TextView) ViewBindings.findChildViewById(root, R.id.help_hint_tv);
                            if (hintText != null) {
                                id = R.id.help_root_ll;
                                // help_root_ll is found as a descendant, so it is a LinearLayout
                                // inside the ScrollView root and not the root itself.
                                LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.help_root_ll);
                                if (rootLayout != null) {
                                    // The root is cast after seven child lookups, so a root that
                                    // is not a ScrollView fails with ClassCastException only if
                                    // those seven were found.
                                    ScrollView scrollView = (ScrollView) root;
                                    id = R.id.logcat_et;
                                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.logcat_et);
                                    if (appCompatEditText != null) {
                                        id = R.id.privacy_policy_lint_tv;
                                        TextView privacyPolicyText = (TextView) ViewBindings.findChildViewById(root, R.id.privacy_policy_lint_tv);
                                        if (privacyPolicyText != null) {
                                            id = R.id.user_agreement_link_tv;
                                            TextView userAgreementText = (TextView) ViewBindings.findChildViewById(root, R.id.user_agreement_link_tv);
                                            if (userAgreementText != null) {
                                                id = R.id.user_info_ll;
                                                LinearLayout userInfoLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.user_info_ll);
                                                if (userInfoLayout != null) {
                                                    // scrollView is passed twice, filling both root and
                                                    // the public scrollView field.
                                                    return new HelpBinding(scrollView, button, coinsButton, helpButton, textView, linearLayout, hintText, rootLayout, scrollView, appCompatEditText, privacyPolicyText, userAgreementText, userInfoLayout);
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
        // Only reached after a null lookup, when id names the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the ScrollView given to bind, typed to match the ViewBinding contract.
     */
    @Override
    public ScrollView getRoot() {
        return this.root;
    }
}
