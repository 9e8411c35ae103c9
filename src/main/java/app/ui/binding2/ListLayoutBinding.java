/*
 * Holds typed references to thirteen views of the list_layout layout, plus a DetailViewModel whose
 * handling is left to subclasses through setViewModel. Instances come from the static inflate
 * methods, which inflate R.layout.list_layout and cast the resulting binding to this type. The
 * shorter overload supplies the library's default binding component. The constructor passes the
 * component, root and local field count to ViewDataBinding, then stores each view exactly as
 * given.
 */
package app.ui.binding2;

import res.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.DetailViewModel;

public abstract class ListLayoutBinding extends ViewDataBinding {

    public final ImageView avatarImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView countText;

    public final ImageView thumbnail;

    public final ImageView badgeImage;

    public final TextView statusText;

    public final LinearLayout headerLayout;

    public final RecyclerView itemList;

    public final TextView footerText;

    public final AppCompatSpinner sortSpinner;

    public final LinearLayout bottomLayout;

    /**
     * Null by default; getViewModel returns whatever this field holds.
     */
    protected DetailViewModel viewModel;

    protected ListLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatarImage
        , TextView titleText
        , TextView subtitleText
        , TextView priceText
        , TextView countText
        , ImageView thumbnail
        , ImageView badgeImage
        , TextView statusText
        , LinearLayout headerLayout
        , RecyclerView itemList
        , TextView footerText
        , AppCompatSpinner sortSpinner
        , LinearLayout bottomLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.thumbnail = thumbnail;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.footerText = footerText;
        this.sortSpinner = sortSpinner;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Subclasses decide how the model is stored and whether storing it triggers a rebind.
     */
    public abstract void setViewModel(DetailViewModel viewModel);

    public DetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * attach decides whether the inflated view is added to root.
     */
    public static ListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attach, Object component) {
        // The cast succeeds only if the binding created for list_layout is this type or a subclass
        // of it; otherwise a ClassCastException is thrown.
        return (ListLayoutBinding) inflateInternal(inflater, R.layout.list_layout, root, attach, component);
    }

}
