/*
 * Holds nine non-null views of a popup layout as public final fields: an ImageView, a TextView, a
 * NestedScrollView, a LinearLayout, a Button and four plain Views. A concrete subclass maps these
 * from the inflated layout and passes them to the constructor, which stores them unchanged.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class OfferPopupBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View separator;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final Button actionButton;

    protected OfferPopupBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView titleText, View topDivider, NestedScrollView scrollView
        , View separator, LinearLayout container, View footerDivider, View headerDivider
        , Button actionButton) {
        // The four View parameters share one type, so the compiler cannot catch a subclass passing
        // the header divider where the top divider belongs; only position decides the field.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.scrollView = scrollView;
        this.separator = separator;
        this.container = container;
        this.footerDivider = footerDivider;
        this.headerDivider = headerDivider;
        this.actionButton = actionButton;
    }
}
