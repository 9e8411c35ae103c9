/*
 * Binds a layout whose root is a CardView and which declares no variables, so it only wires up
 * view references. The public constructor has mapBindings collect the root plus five views found
 * by id into a six-slot array; the private constructor casts the slots into the superclass's view
 * fields, registers the binding on the root and schedules a first pass. mDirtyFlags is the only
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the object's lock.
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

public class CardScrollAltBinding extends CardSummaryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The value is the slot index in the bindings array; slot 0 is absent because it holds the
    // root, so cardIcon's view lands in slot 1 and is cast to ImageView.
    sViewsWithIds.put(ResIds.LayoutIds.cardIcon, 1);
    sViewsWithIds.put(ResIds.LayoutIds.cardTitle, 2);
    sViewsWithIds.put(ResIds.LayoutIds.cardMessage, 3);
    sViewsWithIds.put(ResIds.LayoutIds.cardScroll, 4);
    sViewsWithIds.put(ResIds.LayoutIds.cardContainer, 5);
  }

  private long mDirtyFlags = -1L;

  public CardScrollAltBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CardScrollAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (CardView) bindings[0]
        , (LinearLayout) bindings[5]
        , (ScrollView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (ImageView) bindings[1]
        );
    this.card.setTag(null);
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
