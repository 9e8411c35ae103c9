/*
 * Binds an offer item layout that declares no variables. The constructor collects six views by
 * slot and hands them to OfferItemBinding, and the remaining methods only set and clear a single
 * dirty bit. Because executeBindings writes to no view, a rebind just clears that bit, so the
 * class mainly gives typed access to the views.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResIds;

public class OfferItemBindingImpl extends OfferItemBinding  {

    // 包含视图的绑定包含
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // card, so these ids start at 1 and the array size passed below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResIds.LayoutIds.offerThumbnail, 1);
        sViewsWithIds.put(ResIds.LayoutIds.offerTitle, 2);
        sViewsWithIds.put(ResIds.LayoutIds.offerPrice, 3);
        sViewsWithIds.put(ResIds.LayoutIds.offerScroll, 4);
        sViewsWithIds.put(ResIds.LayoutIds.offerDetails, 5);
    }

    public OfferItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private OfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by slot. Slot 0 is the root CardView and slots 1 to 5 follow sViewsWithIds, so
        // for example offerTitle at slot 2 becomes titleText.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CardView) bindings[0]
            , (LinearLayout) bindings[5]
            , (ScrollView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.cardView.setTag(null);

        // Stores this binding on the root so it can be found from the view, then sets the dirty
        // bit so that a first pass is scheduled.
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
        return false;
    }
}
