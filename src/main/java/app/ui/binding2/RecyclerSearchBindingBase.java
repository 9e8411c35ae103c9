/*
 * Holds seven non-null views of a search layout as public final fields: an ImageView, three
 * TextViews, a RecyclerView, a LinearLayout and an AppCompatEditText. It stores the views a
 * subclass passes in and adds no behaviour of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSearchBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final AppCompatEditText searchInput;

    protected RecyclerSearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, TextView titleText, RecyclerView recyclerView, TextView emptyText
        , LinearLayout searchBar, TextView cancelText, AppCompatEditText searchInput) {
        // Three parameters are TextViews, so a subclass must match them by position; swapping two
        // would compile and bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.searchBar = searchBar;
        this.cancelText = cancelText;
        this.searchInput = searchInput;
    }
}
