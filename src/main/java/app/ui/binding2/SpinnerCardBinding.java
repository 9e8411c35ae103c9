/*
 * Holds the seven views of a spinner card layout: an icon and a thumbnail image, a title and a
 * value text, an AppCompatSpinner, a CardView and a LinearLayout container. A subclass passes them
 * once to the constructor, and the final fields keep them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerCardBinding extends ViewDataBinding {

  public final ImageView iconView;
  public final TextView titleView;
  public final ImageView thumbnailView;
  public final TextView valueView;
  public final AppCompatSpinner spinner;
  public final CardView cardView;
  public final LinearLayout container;

  /**
   * iconView and thumbnailView are both ImageViews, and titleView and valueView are both
   * TextViews, so either pair can be swapped at a call site without a compile error.
   */
  protected SpinnerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, ImageView thumbnailView, TextView valueView,
      AppCompatSpinner spinner, CardView cardView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.thumbnailView = thumbnailView;
    this.valueView = valueView;
    this.spinner = spinner;
    this.cardView = cardView;
    this.container = container;
  }
}
