package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder for the search panel's views. Constructor parameters are taken in the order
 * subclasses pass them.
 */
public abstract class SearchPanelBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final LinearLayout searchBar;

    public final TextView cancelText;

    public final AppCompatEditText searchInput;

    protected SearchPanelBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , TextView titleText
        , RecyclerView recyclerView
        , TextView emptyText
        , LinearLayout searchBar
        , TextView cancelText
        , AppCompatEditText searchInput
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.searchBar = searchBar;
        this.cancelText = cancelText;
        this.searchInput = searchInput;
    }

}
