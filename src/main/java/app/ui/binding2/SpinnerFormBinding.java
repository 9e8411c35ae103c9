/*
 * Binds a variable-free form layout whose root LinearLayout holds a CardView, another
 * LinearLayout, two TextViews, two ImageViews and an AppCompatSpinner. mapBindings fills eight
 * slots, the root at 0 and the id-bearing views at 1 to 7; the constructor casts slots 1 to 7 into
 * the superclass's order and keeps the root itself, and a lock-guarded dirty flag reports whether
 * a rebind is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.resources.ResIds;

public class SpinnerFormBinding extends FilterRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // For example formLeftIcon is slot 7 here, and the constructor's first view argument is
    // (ImageView) bindings[7]; changing a slot number means changing the matching cast.
    sViewsWithIds.put(ResIds.LayoutIds.formCard, 1);
    sViewsWithIds.put(ResIds.LayoutIds.formTitle, 2);
    sViewsWithIds.put(ResIds.LayoutIds.formContainer, 3);
    sViewsWithIds.put(ResIds.LayoutIds.formValueText, 4);
    sViewsWithIds.put(ResIds.LayoutIds.formRightIcon, 5);
    sViewsWithIds.put(ResIds.LayoutIds.formSpinner, 6);
    sViewsWithIds.put(ResIds.LayoutIds.formLeftIcon, 7);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1 counts as pending, like 1; executeBindings is the only place that writes 0, and
   * hasPendingBindings treats any non-zero value as work to do.
   */
  private long mDirtyFlags = -1L;

  public SpinnerFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SpinnerFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (AppCompatSpinner) bindings[6]
        , (CardView) bindings[1]
        , (LinearLayout) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    return false;
  }

  /** This layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
