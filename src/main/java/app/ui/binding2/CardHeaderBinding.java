/*
 * Abstract view holder for a scrolling card layout. It keeps final references to the card, its
 * icon, title, subtitle, scroll view and content layout. A subclass supplies each of these views
 * through the constructor once it has found them in the inflated tree.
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

public abstract class CardHeaderBinding extends ViewDataBinding {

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
    protected CardHeaderBinding(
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
        // Parameters arrive in a different order from the field declarations, so each view must go
        // in its own position. A subtitle passed as the title would still compile, because
        // AppCompatTextView is a TextView.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = _titleText;
        this.card = _card;
        this.contentLayout = _contentLayout;
        this.scrollView = _scrollView;
        this.subtitleText = _subtitleText;
        this.iconView = _iconView;
    }

}
