/*
 * Holds six non-null view references (a TextView, CardView, LinearLayout, ScrollView,
 * AppCompatTextView and ImageView) in public final fields, so callers reach the views directly; a
 * subclass maps the views and hands them to the constructor once.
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

public abstract class CardScrollAltBindingBase extends ViewDataBinding {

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

    protected CardScrollAltBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, CardView card, LinearLayout container, ScrollView scrollView
        , AppCompatTextView messageText, ImageView icon) {
        // _localFieldCount is passed through to ViewDataBinding, which uses it to size its
        // tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.card = card;
        this.container = container;
        this.scrollView = scrollView;
        this.messageText = messageText;
        this.icon = icon;
    }
}
