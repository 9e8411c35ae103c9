/*
 * Holds direct references to the seven views of a content list layout: an icon, a title, a
 * subtitle and a counter, a RecyclerView list, a LinearLayout container and an editable input
 * field. A subclass finds these views and passes them to the constructor once, and the final
 * fields never change after that.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBaseBinding extends ViewDataBinding {

  public final ImageView iconView;
  public final TextView titleView;
  public final RecyclerView listView;
  public final TextView subtitleView;
  public final LinearLayout container;
  public final TextView counterView;
  public final AppCompatEditText inputField;

  /**
   * Three of the parameters are TextViews, so swapping any two of them at a call site still
   * compiles but binds the wrong view to the field.
   */
  protected ContentListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, RecyclerView listView, TextView subtitleView,
      LinearLayout container, TextView counterView, AppCompatEditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.listView = listView;
    this.subtitleView = subtitleView;
    this.container = container;
    this.counterView = counterView;
    this.inputField = inputField;
  }
}
