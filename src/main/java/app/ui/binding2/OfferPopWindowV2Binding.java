/*
 * Binds a pop-up layout that embeds one included offer item layout, and it declares no variables
 * of its own. The public constructor maps the view tree into an eleven-slot array. The private
 * constructor passes nine slots to the superclass, keeps the root layout and the included item
 * binding, and registers the item as contained. Pending state combines this binding's dirty flag
 * with the item's: invalidateAll marks both, executeBindings clears the flag then runs the item,
 * and hasPendingBindings is true if either has work.
 */
package app.ui.binding2;

import res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

public class OfferPopWindowV2Binding extends OfferPopWindowBinding {

    private static final IncludedLayouts includedLayouts;

    static {
        // Eleven slots in all. The include sits inside the view in slot 1, and its binding, built
        // from the named layout, fills slot 7.
        includedLayouts = new IncludedLayouts(11);
        includedLayouts.setIncludes(1
            , new String[]{"monlix_v2_offer_item_in_pop_window"}
            , new int[]{7}
            , new int[]{R.layout.monlix_v2_offer_item_in_pop_window});
    }

    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views found by id are listed here. Slots 0 to 2 are found by tag and slot 7 comes
        // from the include, so those indices are absent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_divider, 3);
        sViewsWithIds.put(R.id.popup_header_divider, 4);
        sViewsWithIds.put(R.id.popup_footer, 5);
        sViewsWithIds.put(R.id.popup_separator, 6);
        sViewsWithIds.put(R.id.popup_title, 8);
        sViewsWithIds.put(R.id.popup_back, 9);
        sViewsWithIds.put(R.id.popup_action_button, 10);
    }

    private final LinearLayout rootLayout;

    private final OfferItemBinding includedItem;

    private long dirtyFlags = -1L;

    public OfferPopWindowV2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The item is executed after this flag is cleared, so its pending work is flushed in the
        // same pass.
        executeBindingsOn(includedItem);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidating the item as well keeps hasPendingBindings true until both bindings have
        // run.
        includedItem.invalidateAll();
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
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private OfferPopWindowV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the nested scroll view, is passed fourth, and slot 10, the action button, is
        // passed last, following the superclass parameter order.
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
        // Slots 0 to 2 have no id entry and are found by tag. The superclass views here and
        // rootLayout below have those tags cleared.
        this.scrollContent.setTag(null);
        this.itemList.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.includedItem = (OfferItemBinding) bindings[7];
        // Registers the item with this binding as its container, so the item's rebind requests go
        // through this parent.
        setContainedBinding(this.includedItem);
        setRootTag(root);
        // Runs last because invalidateAll dereferences includedItem, which is still null before
        // the assignment above.
        invalidateAll();
    }

    /** This layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
