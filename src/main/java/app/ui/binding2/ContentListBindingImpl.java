/*
 * Binds the same seven-view content list layout through the SearchPanelBinding2 superclass; the
 * layout has no variables and no observable fields. mapBindings collects the views into an array,
 * and the private constructor hands each slot to the superclass in order. dirtyFlags is the only
 * state the class keeps: invalidateAll marks it and requests a rebind, and executeBindings clears
 * it.
 */
package app.ui.binding2;

import app.resources.ResIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ContentListBindingImpl extends SearchPanelBinding2 {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Gives each view id an array slot from 1 to 7; slot 0 is kept for the root LinearLayout.
   */
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(ResIds.LayoutIds.inputField, 1);
    viewIds.put(ResIds.LayoutIds.iconView, 2);
    viewIds.put(ResIds.LayoutIds.container, 3);
    viewIds.put(ResIds.LayoutIds.counterView, 4);
    viewIds.put(ResIds.LayoutIds.subtitleView, 5);
    viewIds.put(ResIds.LayoutIds.listView, 6);
    viewIds.put(ResIds.LayoutIds.titleView, 7);
  }

  /**
   * -1L sets all bits, so a new binding reports pending work until executeBindings runs; any
   * nonzero value counts as pending.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public ContentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the tree from root and fills eight slots: the root plus each id listed
    // above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so this always returns false and never triggers a rebind.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  private ContentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order here follows the superclass constructor, not the slot numbers. For example, slot 7
    // (titleView id) is the second argument and slot 1 (inputField id) is the last.
    super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatEditText) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared and the binding is then stored on the root view, which lets the
    // library look the binding up from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests the initial binding pass, which only sets dirtyFlags back to 0.
    invalidateAll();
  }

  /** This layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
