/*
 * Holds seven non-null views of a spinner card layout as public final fields: two ImageViews, two
 * TextViews, an AppCompatSpinner, a CardView and a LinearLayout. A subclass supplies the mapped
 * views once through the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerCardBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final AppCompatSpinner spinner;

    @NonNull
    public final CardView card;

    @NonNull
    public final LinearLayout container;

    protected SpinnerCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon, TextView titleText, ImageView rightIcon, TextView valueText
        , AppCompatSpinner spinner, CardView card, LinearLayout container) {
        // Both ImageView parameters and both TextView parameters share a type, so only argument
        // position decides which field each view ends up in.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
        this.spinner = spinner;
        this.card = card;
        this.container = container;
    }
}
