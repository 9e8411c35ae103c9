/*
 * Binds a card layout with an icon, a description, a label, a scroll view and a content layout to
 * its superclass, and it declares no variables. The public constructor maps the root's tree into a
 * six-slot array, and the private one passes all six slots to the superclass. Slot 0, a CardView,
 * is the root. A dirty flag records pending work: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding2;

import res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public class ScrollCardBinding extends CardScrollBindingBase {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are found by id. Slot 0 has no entry because the root is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_icon, 1);
        sViewsWithIds.put(R.id.card_description, 2);
        sViewsWithIds.put(R.id.card_label, 3);
        sViewsWithIds.put(R.id.card_scroll, 4);
        sViewsWithIds.put(R.id.card_content, 5);
    }

    /**
     * Nonzero at first, so the binding is pending until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public ScrollCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ScrollCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order, not slot order: slot 2 (card_description) is first, slot 0 (the root
        // card) is second, and slot 1 (card_icon) is last.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (CardView) bindings[0]
                , (LinearLayout) bindings[5]
                , (ScrollView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (ImageView) bindings[1]
                );
        // Slot 0 is found by tag. The card view here has that mapping tag cleared once it is
        // stored.
        this.card.setTag(null);
        setRootTag(root);
        // Placed last so that every view is assigned before a rebind is scheduled.
        invalidateAll();
    }

    /** This layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
