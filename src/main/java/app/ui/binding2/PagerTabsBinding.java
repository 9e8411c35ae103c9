/*
 * Keeps the ViewPager2 pager and the TabLayout tabs of a pager layout as final fields; a subclass
 * sets them once through the constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class PagerTabsBinding extends ViewDataBinding {

  public final ViewPager2 pager;
  public final TabLayout tabs;

  protected PagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
  }
}
