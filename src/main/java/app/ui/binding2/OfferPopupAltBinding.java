/*
 * Binds a popup layout rooted at a NestedScrollView that also includes a nested layout with its
 * own binding. The static tables tell mapBindings to fill eleven slots: the root and two tagged
 * LinearLayouts, seven views found by id, and slot 7 for the included binding, which the
 * constructor attaches with setContainedBinding. invalidateAll, executeBindings and
 * hasPendingBindings each act on this binding's flag and then on the included binding, so the two
 * go dirty and clean together.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ResIds;

public class OfferPopupAltBinding extends OfferPopupBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to match the eleven slots; setIncludes records that the view in slot 1 holds one
    // included layout whose binding object belongs in slot 7, which the constructor casts to
    // OfferItemCardBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[] {"monlix_v8_offer_item_in_pop_window"}, new int[] {7}, new int[] {ResIds.StringIds.offerItemV8PopupLayout});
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
  private final OfferItemCardBinding offerItemBinding;

  private long mDirtyFlags = -1L;

  public OfferPopupAltBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private OfferPopupAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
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
    this.container.setTag(null);
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.offerItemBinding = (OfferItemCardBinding) bindings[7];
    // Makes the included binding report to this one, so its rebind requests are routed through the
    // popup's binding.
    setContainedBinding(this.offerItemBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(offerItemBinding);
}

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Marking the included binding dirty here means executeBindingsOn in the next pass has work to
    // flush for it.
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
    // True if either binding has work, even when this binding's own flag is 0.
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
