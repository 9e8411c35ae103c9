/*
 * Abstract view holder for a card summary layout. It holds final references to the card, icon,
 * title, subtitle, scroll view and content layout. A subclass passes these views in after locating
 * them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardSummaryBinding extends ViewDataBinding {

    /*
     * Fields
     */
    public final CardView card;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final ScrollView scrollView;
    public final AppCompatTextView subtitleText;
    public final TextView titleText;

    /*
     * Constructors
     */
    protected CardSummaryBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        TextView _titleText,
        CardView _card,
        LinearLayout _contentLayout,
        ScrollView _scrollView,
        AppCompatTextView _subtitleText,
        ImageView _iconView
    ) {
        // The argument order differs from the field order. A subclass must match each parameter
        // exactly; a TextView-typed slot also accepts the AppCompatTextView subtitle without any
        // compiler error.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = _titleText;
        this.card = _card;
        this.contentLayout = _contentLayout;
        this.scrollView = _scrollView;
        this.subtitleText = _subtitleText;
        this.iconView = _iconView;
    }

}
