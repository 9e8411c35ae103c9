/*
 * Holds typed references to nine views of an offer detail screen: a back image, a title, several
 * divider views, a nested scroll view, a container, a footer and an action button. Subclasses pull
 * these views from their own binding arrays. The constructor passes the component, root and local
 * field count to ViewDataBinding and stores each view unchanged, so a null argument leaves a null
 * field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class OfferDetailBinding extends ViewDataBinding {

    public final ImageView backImage;

    public final TextView titleText;

    public final View divider;

    public final NestedScrollView scrollView;

    public final View separator;

    public final LinearLayout container;

    public final View footer;

    public final View headerDivider;

    public final Button actionButton;

    /**
     * Subclasses must pass views in this parameter order, whatever their slot indices are.
     */
    protected OfferDetailBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , TextView titleText
        , View divider
        , NestedScrollView scrollView
        , View separator
        , LinearLayout container
        , View footer
        , View headerDivider
        , Button actionButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
        this.divider = divider;
        this.scrollView = scrollView;
        this.separator = separator;
        this.container = container;
        this.footer = footer;
        this.headerDivider = headerDivider;
        this.actionButton = actionButton;
    }

}
