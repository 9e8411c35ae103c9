/*
 * Binds a variable-free search layout whose root LinearLayout holds an AppCompatEditText, an
 * ImageView, another LinearLayout, three TextViews and a RecyclerView. mapBindings collects the
 * root into slot 0 and seven id-bearing views into slots 1 to 7; the constructor passes the seven
 * to the superclass and keeps the root in its own field, and mDirtyFlags records under the
 * object's lock whether a rebind is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResIds;

public class RecyclerSearchBinding extends SearchPanelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResIds.LayoutIds.searchInput, 1);
    sViewsWithIds.put(ResIds.LayoutIds.searchIcon, 2);
    sViewsWithIds.put(ResIds.LayoutIds.searchBar, 3);
    sViewsWithIds.put(ResIds.LayoutIds.searchCancelText, 4);
    sViewsWithIds.put(ResIds.LayoutIds.searchEmptyText, 5);
    sViewsWithIds.put(ResIds.LayoutIds.searchRecycler, 6);
    sViewsWithIds.put(ResIds.LayoutIds.searchTitle, 7);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public RecyclerSearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RecyclerSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[7]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        , (AppCompatEditText) bindings[1]
        );
    // The root occupies slot 0 and is kept in this class's own field rather than passed to the
    // superclass; its binding tag is cleared once mapped.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 1 and asks for a rebind, so hasPendingBindings stays true until
    // executeBindings has run.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  protected boolean onFieldChange(final int index, final Object object, final int fieldId) {
    // Returns false because no observable field is ever registered here.
    return false;
  }

  /** This layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
