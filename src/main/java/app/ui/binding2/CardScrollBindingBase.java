/*
 * Holds the six views of a card layout as public, final, non-null fields: a TextView, CardView,
 * LinearLayout, ScrollView, AppCompatTextView and ImageView. It adds no behaviour beyond storing
 * what a concrete subclass passes in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardScrollBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardView card;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final ImageView icon;

    protected CardScrollBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, CardView card, LinearLayout container, ScrollView scrollView
        , AppCompatTextView messageText, ImageView icon) {
        // The views are stored as given with no null check, so the @NonNull contract depends on
        // the subclass passing views that were actually found in the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.card = card;
        this.container = container;
        this.scrollView = scrollView;
        this.messageText = messageText;
        this.icon = icon;
    }
}
