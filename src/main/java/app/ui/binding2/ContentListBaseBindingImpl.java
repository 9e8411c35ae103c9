/*
 * Binds the content list layout, which declares no variables and no observable fields. The public
 * constructor turns the view tree into an array, and the private constructor casts each slot into
 * the inherited fields. After that, the only live state is dirtyFlags, which marks whether a
 * rebind is pending. invalidateAll sets the flag and schedules a rebind, and executeBindings
 * clears it.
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

public class ContentListBaseBindingImpl extends ContentListBaseBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root
   * layout, so these ids take slots 1 to 7.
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
   * Starts with every bit set, so hasPendingBindings is true from construction until the first
   * executeBindings sets the flags to 0.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public ContentListBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root plus the seven ids in viewIds.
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
    // Nothing observable is bound, so a field change never asks for a rebind.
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

  private ContentListBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast uses the slot number from viewIds; for example, slot 2 is the view with the
    // iconView id. If the layout has a different view type at that id, this cast throws
    // ClassCastException.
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
    // Clears the root's tag and then registers this binding on the root view, so the library can
    // find the binding from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first rebind; with nothing to bind, that pass only resets dirtyFlags to 0.
    invalidateAll();
  }

  /** This layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
