/*
 * Binds a pop-up window layout whose middle section includes a separate offer-item layout, and
 * keeps that nested OfferItemBinding in step with this one. The constructor maps eleven slots,
 * passes most views to the base binding and keeps the included binding as a contained child.
 * invalidateAll, hasPendingBindings and executeBindings each forward to that child after handling
 * their own single dirty bit, so the parent and the included layout rebind together and report
 * pending work together.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResIds;

public class OfferPopWindowBindingImpl extends OfferDetailV1Binding  {

    // 包含视图的绑定包含
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares that the view in slot 1 hosts one included layout whose binding is stored in
        // slot 7, so mapBindings creates that binding alongside the parent's views.
        sIncludes.setIncludes(
            1, new String[]{"monlix_v4_offer_item_in_pop_window"},
            new int[]{7}, new int[]{ResIds.StringIds.offerItemInPopWindow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResIds.LayoutIds.popDivider, 3);
        sViewsWithIds.put(ResIds.LayoutIds.popBottomDivider, 4);
        sViewsWithIds.put(ResIds.LayoutIds.popFooterDivider, 5);
        sViewsWithIds.put(ResIds.LayoutIds.popSeparator, 6);
        sViewsWithIds.put(ResIds.LayoutIds.popTitle, 8);
        sViewsWithIds.put(ResIds.LayoutIds.popIcon, 9);
        sViewsWithIds.put(ResIds.LayoutIds.popConfirmButton, 10);
    }
    // 视图
    @NonNull
    private final LinearLayout offerContainer;
    @NonNull
    private final OfferItemBinding offerItemBinding;

    public OfferPopWindowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Eleven slots: 0 is the root scroll view, 1 the include host, 2 the list container, 3 to
        // 6 and 8 to 10 come from sViewsWithIds, and 7 holds the included binding.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    private OfferPopWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (TextView) bindings[8]
            , (View) bindings[3]
            , (NestedScrollView) bindings[0]
            , (View) bindings[6]
            , (LinearLayout) bindings[2]
            , (View) bindings[5]
            , (View) bindings[4]
            , (Button) bindings[10]
            );
        this.scrollView.setTag(null);
        this.container.setTag(null);
        this.offerContainer = (LinearLayout) bindings[1];
        this.offerContainer.setTag(null);
        this.offerItemBinding = (OfferItemBinding) bindings[7];
        // Registers this binding as the child's container, so a rebind that the child requests is
        // run through this parent.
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
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so a full refresh also covers the included item.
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
        if (offerItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // 脏标记
    private long mDirtyFlags = 0xffffffffffffffffL;

    /** This layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
