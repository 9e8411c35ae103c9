/*
 * Abstract view holder for a filter row. It keeps final references to a card, content layout,
 * icon, badge, title, count text and spinner. A subclass passes in these seven views after
 * locating them in the inflated layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FilterRowBinding extends ViewDataBinding {

    /*
     * Fields
     */
    public final TextView titleText;
    public final CardView card;
    public final LinearLayout contentLayout;
    public final TextView countText;
    public final ImageView iconView;
    public final AppCompatSpinner spinner;
    public final ImageView badgeView;

    /*
     * Constructors
     */
    protected FilterRowBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView _iconView,
        TextView _titleText,
        ImageView _badgeView,
        TextView _countText,
        AppCompatSpinner _spinner,
        CardView _card,
        LinearLayout _contentLayout
    ) {
        // The icon and badge are both ImageView, and the title and count are both TextView.
        // Swapping either pair at the call site compiles, so the parameter positions must be kept
        // exactly.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = _titleText;
        this.card = _card;
        this.contentLayout = _contentLayout;
        this.countText = _countText;
        this.iconView = _iconView;
        this.spinner = _spinner;
        this.badgeView = _badgeView;
    }

}
