/*
 * Abstract view holder for a detail layout. It holds final references to an image, title, divider,
 * nested scroll view, footer, container, spacer, header and action button. All of these are passed
 * in by a subclass after it finds them in the inflated layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailLayoutBinding extends ViewDataBinding {

    /*
     * Fields
     */
    public final Button actionButton;
    public final LinearLayout container;
    public final View divider;
    public final View footerView;
    public final View headerView;
    public final ImageView imageView;
    public final NestedScrollView scrollView;
    public final View spacer;
    public final TextView titleText;

    /*
     * Constructors
     */
    protected DetailLayoutBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView _imageView,
        TextView _titleText,
        View _divider,
        NestedScrollView _scrollView,
        View _footerView,
        LinearLayout _container,
        View _spacer,
        View _headerView,
        Button _actionButton
    ) {
        // Header, footer, divider and spacer all share the type View. Swapping any two of them at
        // the call site compiles fine, so the constructor argument order alone decides which field
        // holds which view.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = _actionButton;
        this.container = _container;
        this.divider = _divider;
        this.footerView = _footerView;
        this.headerView = _headerView;
        this.imageView = _imageView;
        this.scrollView = _scrollView;
        this.spacer = _spacer;
        this.titleText = _titleText;
    }

}
