/*
 * Binds a spinner-filter layout with no variables. The constructor sorts eight mapped views into
 * the typed fields of SpinnerFilterBinding plus a private root LinearLayout. The remaining methods
 * only set and clear one dirty bit, because no view is written during a pass.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResIds;

public class SpinnerFilterBindingImpl extends SpinnerFilterBinding  {

    // 包含视图的绑定包含
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 come from these ids and slot 0 is left for the root, which gives the array
        // size of 8 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResIds.LayoutIds.spinnerCard, 1);
        sViewsWithIds.put(ResIds.LayoutIds.spinnerLabel, 2);
        sViewsWithIds.put(ResIds.LayoutIds.spinnerContainer, 3);
        sViewsWithIds.put(ResIds.LayoutIds.spinnerHint, 4);
        sViewsWithIds.put(ResIds.LayoutIds.spinnerDropdownIcon, 5);
        sViewsWithIds.put(ResIds.LayoutIds.filterSpinner, 6);
        sViewsWithIds.put(ResIds.LayoutIds.spinnerArrow, 7);
    }
    // 视图
    @NonNull
    private final LinearLayout spinnerRoot;

    public SpinnerFilterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private SpinnerFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, slot 7
        // (spinnerArrow) becomes arrowIcon and slot 1 (spinnerCard) becomes spinnerCard.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (AppCompatSpinner) bindings[6]
            , (CardView) bindings[1]
            , (LinearLayout) bindings[3]
            );
        // The root LinearLayout is not among the base fields, so it is kept here, and its tag is
        // cleared once mapping is done.
        this.spinnerRoot = (LinearLayout) bindings[0];
        this.spinnerRoot.setTag(null);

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
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // 脏标记
    private long mDirtyFlags = 0xffffffffffffffffL;

    /** This layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables; a caller that tries to set one
        // learns that it was not applied.
        return false;
    }
}
