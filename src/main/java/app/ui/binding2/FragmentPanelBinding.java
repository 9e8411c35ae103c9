/*
 * Binds a variable-free layout whose root is a LinearLayout containing another LinearLayout, a
 * TextView, three ImageViews and a FragmentContainerView. mapBindings fills seven slots, the root
 * in slot 0 and the six id-bearing views in slots 1 to 6, and the private constructor hands them
 * to the superclass in that constructor's parameter order. A single dirty flag, guarded by the
 * object's lock, tracks whether a rebind is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.ResIds;

public class FragmentPanelBinding extends HomeTabsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResIds.LayoutIds.panelHeaderBar, 1);
    sViewsWithIds.put(ResIds.LayoutIds.panelTitle, 2);
    sViewsWithIds.put(ResIds.LayoutIds.panelFirstIcon, 3);
    sViewsWithIds.put(ResIds.LayoutIds.panelSecondIcon, 4);
    sViewsWithIds.put(ResIds.LayoutIds.panelThirdIcon, 5);
    sViewsWithIds.put(ResIds.LayoutIds.panelFragmentContainer, 6);
  }

  private long mDirtyFlags = -1L;

  public FragmentPanelBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass constructor, not slot order, so bindings[4] and
    // bindings[5] precede bindings[0]; moving a cast could put a view in the wrong field or fail
    // the cast.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[0]
        , (FragmentContainerView) bindings[6]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        );
    this.contentLayout.setTag(null);
    setRootTag(root);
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
    // The local field count passed to super is 0, so no observable is ever registered and no
    // change can mark the binding dirty.
    return false;
  }

  /** This layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
