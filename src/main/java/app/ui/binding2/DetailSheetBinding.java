/*
 * Holds the nine views of a detail sheet layout: an image, a title, a NestedScrollView, a
 * LinearLayout button bar and a confirm Button. Four views (divider, footer, separator and
 * overlay) are typed only as View, so callers can use nothing but the base View API on them. Each
 * field is set once by a subclass through the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailSheetBinding extends ViewDataBinding {

  public final ImageView imageView;
  public final TextView titleView;
  public final View dividerView;
  public final NestedScrollView scrollView;
  public final View footerView;
  public final LinearLayout buttonBar;
  public final View separatorView;
  public final View overlayView;
  public final Button confirmButton;

  /**
   * The four plain View parameters can be swapped without a compile error, so their order must
   * match what the subclass passes.
   */
  protected DetailSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, View dividerView, NestedScrollView scrollView,
      View footerView, LinearLayout buttonBar, View separatorView, View overlayView,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.scrollView = scrollView;
    this.footerView = footerView;
    this.buttonBar = buttonBar;
    this.separatorView = separatorView;
    this.overlayView = overlayView;
    this.confirmButton = confirmButton;
  }
}
