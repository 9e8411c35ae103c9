/*
 * Abstract view holder for a search results layout. It keeps final references to the icon, title,
 * subtitle, search input, container, results list and empty-state text, all supplied by a subclass
 * constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultsLayoutBinding extends ViewDataBinding {

    /*
     * Fields
     */
    public final LinearLayout containerLayout;
    public final TextView emptyText;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final AppCompatEditText searchInput;
    public final TextView subtitleText;
    public final TextView titleText;

    /*
     * Constructors
     */
    protected SearchResultsLayoutBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView _iconView,
        TextView _titleText,
        RecyclerView _recyclerView,
        TextView _emptyText,
        LinearLayout _containerLayout,
        TextView _subtitleText,
        AppCompatEditText _searchInput
    ) {
        // Three parameters share the type TextView. A subclass that mixes up title, subtitle and
        // empty text still compiles, so the argument order alone decides which view each field
        // holds.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = _containerLayout;
        this.emptyText = _emptyText;
        this.iconView = _iconView;
        this.recyclerView = _recyclerView;
        this.searchInput = _searchInput;
        this.subtitleText = _subtitleText;
        this.titleText = _titleText;
    }

}
