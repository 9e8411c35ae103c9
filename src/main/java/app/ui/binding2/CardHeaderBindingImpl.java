/*
 * Binding for a card layout that declares no variables. The public constructor maps six views out
 * of the inflated root and passes all of them to the base binding. After that, only a single dirty
 * bit is tracked. Because there is nothing to write to the views, a rebind just clears that bit,
 * and `hasPendingBindings` reports whether it is still set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.resources.ResIds.LayoutIds;

public class CardHeaderBindingImpl extends ScrollCardBaseBinding {

    /*
     * Static Declarations
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps five layout IDs to binding slots 1 to 5. Slot 0 is the root card, which is found
     * without an ID entry.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0 set means a rebind is pending. Every read and write is done under the lock on `this`.
     */
    private long mDirtyFlags;

    /*
     * Constructors and Overridden Methods
     */

    public CardHeaderBindingImpl(
        androidx.databinding.DataBindingComponent _bindingComponent,
        View _root
    ) {
        // The 6 is the size of the slot array that `mapBindings` fills: the root plus the five
        // ID-mapped views.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }

    private CardHeaderBindingImpl(
        androidx.databinding.DataBindingComponent _bindingComponent,
        View _root,
        Object[] _bindings
    ) {
        // Each array index must match its entry in the static ID map. For example, index 2 is
        // `cardTitle`, so it goes in the title position.
        super(_bindingComponent, _root, 0
            , (TextView) _bindings[2]
            , (CardView) _bindings[0]
            , (LinearLayout) _bindings[5]
            , (ScrollView) _bindings[4]
            , (AppCompatTextView) _bindings[3]
            , (ImageView) _bindings[1]);
        // This all-bits value only lasts until `invalidateAll` below replaces it with bit 0.
        mDirtyFlags = -1L;
        this.card.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are declared, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }

    }
    @Override
    public void invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int _fieldId,
        Object _sender,
        int _fieldId2
    ) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that writes it, so a concurrent `invalidateAll`
            // is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(LayoutIds.cardIcon, 1);
        sViewsWithIds.put(LayoutIds.cardTitle, 2);
        sViewsWithIds.put(LayoutIds.cardSubtitle, 3);
        sViewsWithIds.put(LayoutIds.cardScroll, 4);
        sViewsWithIds.put(LayoutIds.cardContent, 5);

    }

    /** This layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
