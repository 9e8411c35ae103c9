/*
 * Binds the promo offer layout under a FrameLayout root: award, title, description and disclaimer
 * texts, a logo image, a cancel image button and a start button. bind looks them up in a fixed
 * order, stops at the first missing one and reports its resource name. The root is cast only when
 * the binding is built. inflate supplies the view tree, either attached to a parent or standalone
 * through the one-argument overload.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gift.freecards.apex.R;

/**
 * Created only by bind; all fields are final and point at the views found at that time.
 */
public final class PromoOfferBinding implements ViewBinding {
    private final FrameLayout root;
    public final TextView award;
    /**
     * An ImageButton, separate from the Button in startOfferButton; bind casts each to its own
     * type.
     */
    public final ImageButton cancelButton;
    public final TextView description;
    public final TextView disclaimer;
    /**
     * disclaimer and disclaimerMark come from separate ids and are both required.
     */
    public final TextView disclaimerMark;
    public final ImageView logo;
    public final Button startOfferButton;
    public final TextView titleText;

    private PromoOfferBinding(FrameLayout frameLayout, TextView awardText, ImageButton cancelBtnIb, TextView descriptionText, TextView disclaimerText, TextView disclaimerMarkText, ImageView logoContainer, Button startOfferBtn, TextView titleText) {
        this.root = frameLayout;
        this.award = awardText;
        this.cancelButton = cancelBtnIb;
        this.description = descriptionText;
        this.disclaimer = disclaimerText;
        this.disclaimerMark = disclaimerMarkText;
        this.logo = logoContainer;
        this.startOfferButton = startOfferBtn;
        this.titleText = titleText;
    }

    public static PromoOfferBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Attachment is always off during inflation; attachToRoot only controls the addView below.
        View view = layoutInflater.inflate(R.layout.promo_offer, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static PromoOfferBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attachment: the view is built without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Example: with disclaimerMark absent, award, cancelBtn, description and disclaimer are found,
     * id is left at R.id.disclaimerMark, and the exception names that entry.
     */
    public static PromoOfferBinding bind(View root) {
        int id;
        id = R.id.award;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.award);
        if (textView != null) {
            id = R.id.cancelBtn;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.cancelBtn);
            if (imageButton != null) {
                id = R.id.description;
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, R.id.description);
                if (descriptionText != null) {
                    id = R.id.disclaimer;
                    TextView disclaimerText = (TextView) ViewBindings.findChildViewById(root, R.id.disclaimer);
                    if (disclaimerText != null) {
                        id = R.id.disclaimerMark;
                        TextView disclaimerMarkText = (TextView) ViewBindings.findChildViewById(root, R.id.disclaimerMark);
                        if (disclaimerMarkText != null) {
                            id = R.id.logo;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.logo);
                            if (imageView != null) {
                                id = R.id.startOffer;
                                Button button = (Button) ViewBindings.findChildViewById(root, R.id.startOffer);
                                if (button != null) {
                                    id = R.id.title_tv;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.title_tv);
                                    if (titleText != null) {
                                        // The root cast comes last, so a root that is not a
                                        // FrameLayout raises ClassCastException only after all
                                        // eight children were found.
                                        return new PromoOfferBinding((FrameLayout) root, textView, imageButton, descriptionText, disclaimerText, disclaimerMarkText, imageView, button, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id always names the first lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the FrameLayout passed to bind.
     */
    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
