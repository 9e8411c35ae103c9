/*
 * Holds typed references to seven views of an offer pop-up: an icon, a title, a logo, a price
 * text, a spinner, a card and a container. The constructor hands the component, root and local
 * field count to ViewDataBinding and then stores each view exactly as passed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class OfferPopupBinding2 extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public final ImageView logoImage;

    public final TextView priceText;

    public final AppCompatSpinner spinner;

    public final CardView card;

    public final LinearLayout container;

    /**
     * Subclasses must supply views in this parameter order, which can differ from their slot
     * order.
     */
    protected OfferPopupBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , TextView titleText
        , ImageView logoImage
        , TextView priceText
        , AppCompatSpinner spinner
        , CardView card
        , LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.priceText = priceText;
        this.spinner = spinner;
        this.card = card;
        this.container = container;
    }

}
