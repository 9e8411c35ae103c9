/*
 * Wires up a popup layout whose root is a NestedScrollView and which embeds one included layout.
 * mapBindings fills eleven slots from the tables below, the included layout's binding object
 * arriving in slot 7; the constructor stores that binding and chains it to this one. Each rebind
 * call here is forwarded to the included binding after this binding's own lock-guarded flag is
 * handled, so one pass on the popup also refreshes the embedded item.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ResIds;

public class OfferPopupBinding extends DetailSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Slot 1 is the view that contains the include, and new int[] {7} places the included binding
    // in slot 7; both numbers must agree with the casts in the constructor.
    sIncludes.setIncludes(1, new String[] {"monlix_v3_offer_item_in_pop_window"}, new int[] {7}, new int[] {ResIds.StringIds.offerItemV3PopupLayout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResIds.LayoutIds.popupTopDivider, 3);
    sViewsWithIds.put(ResIds.LayoutIds.popupHeaderDivider, 4);
    sViewsWithIds.put(ResIds.LayoutIds.popupFooterDivider, 5);
    sViewsWithIds.put(ResIds.LayoutIds.popupSeparator, 6);
    sViewsWithIds.put(ResIds.LayoutIds.popupTitle, 8);
    sViewsWithIds.put(ResIds.LayoutIds.popupImage, 9);
    sViewsWithIds.put(ResIds.LayoutIds.popupActionButton, 10);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final OfferItemBinding offerItemBinding;

  private long mDirtyFlags = -1L;

  public OfferPopupBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private OfferPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[4]
        , (android.widget.Button) bindings[10]
        );
    this.scrollView.setTag(null);
    this.buttonBar.setTag(null);
    this.rootLayout = (LinearLayout) bindings[1];
    // Slot 1 is absent from sViewsWithIds, so this LinearLayout was found by its binding tag,
    // which is cleared now that the view is mapped.
    this.rootLayout.setTag(null);
    this.offerItemBinding = (OfferItemBinding) bindings[7];
    setContainedBinding(this.offerItemBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs after the flag is cleared, flushing whatever the included binding has pending in the
    // same pass.
    ViewDataBinding.executeBindingsOn(offerItemBinding);
}

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    offerItemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The popup reports pending work whenever the included binding does, even if its own flag is
    // 0.
    if (offerItemBinding.hasPendingBindings()) {
        return true;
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
