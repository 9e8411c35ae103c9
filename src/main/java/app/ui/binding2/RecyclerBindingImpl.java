/*
 * Binds a layout whose root view is itself the RecyclerView and which has no variables.
 * mapBindings returns a single slot, the constructor passes that slot to the superclass, and
 * dirtyFlags tracks whether a rebind is still pending. invalidateAll marks the flag and
 * executeBindings clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBindingImpl extends RecyclerBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * null because no view is looked up by id; the root is the only view this binding needs.
   */
  private static final SparseIntArray viewIds = null;

  /**
   * Every bit starts set, so hasPendingBindings is true until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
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

  private RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root, which must be a RecyclerView or this cast throws ClassCastException.
    super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
    );
    // Clears the tag on the inherited list view, then stores the binding on the root view.
    this.list.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /** This layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
