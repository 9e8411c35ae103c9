/*
 * Holds the seven views of a content list layout: an icon, three text views, a RecyclerView, a
 * LinearLayout container and an AppCompatEditText input field. A subclass supplies them once
 * through the constructor, and the final fields keep them for the binding's lifetime.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListSecondaryBinding extends ViewDataBinding {

  public final ImageView iconView;
  public final TextView titleView;
  public final RecyclerView listView;
  public final TextView subtitleView;
  public final LinearLayout container;
  public final TextView counterView;
  public final AppCompatEditText inputField;

  /**
   * titleView, subtitleView and counterView share the TextView type, so the compiler cannot catch
   * those three arguments being passed in the wrong order.
   */
  protected ContentListSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
