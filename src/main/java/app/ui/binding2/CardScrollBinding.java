/*
 * Wires view references for a variable-free layout rooted at a CardView, giving callers direct
 * view fields. mapBindings fills a six-slot array from the inflated tree, using sViewsWithIds for
 * slots 1 to 5 and the root for slot 0, and the private constructor casts each slot to the type
 * the superclass constructor expects. After construction the only moving part is the lock-guarded
 * mDirtyFlags cycle between invalidateAll and executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.resources.ResIds;

public class CardScrollBinding extends OfferItemCardBinding {
  /**
   * Null because the layout has no include tags, so no nested binding objects are created.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResIds.LayoutIds.cardIcon, 1);
    sViewsWithIds.put(ResIds.LayoutIds.cardTitle, 2);
    sViewsWithIds.put(ResIds.LayoutIds.cardMessage, 3);
    sViewsWithIds.put(ResIds.LayoutIds.cardScroll, 4);
    sViewsWithIds.put(ResIds.LayoutIds.cardContainer, 5);
  }

  private long mDirtyFlags = -1L;

  public CardScrollBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CardScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (CardView) bindings[0]
        , (LinearLayout) bindings[5]
        , (ScrollView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (ImageView) bindings[1]
        );
    // Slot 0 is not listed in sViewsWithIds, so mapBindings located the root by its binding tag;
    // clearing the tag afterwards leaves the view's tag free.
    this.cardView.setTag(null);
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
