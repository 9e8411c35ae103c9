/*
 * Binds a pop-up layout that embeds one included item layout, and it defines no variables of its
 * own. Construction maps the tree into eleven slots, feeds nine of them to the superclass, and
 * keeps slot 1 as the root layout and slot 7 as the included binding. This binding and the
 * included one are kept in step: invalidating marks both, executing clears this flag and then runs
 * the included binding, and work counts as pending while either is dirty.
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

public class OfferPopWindowV6Binding extends DetailLayoutBinding {

    private static final IncludedLayouts includedLayouts;

    static {
        // The include lives in the view at slot 1, and its binding takes slot 7 of the eleven.
        includedLayouts = new IncludedLayouts(11);
        includedLayouts.setIncludes(1
            , new String[]{"monlix_v6_offer_item_in_pop_window"}
            , new int[]{7}
            , new int[]{R.layout.monlix_v6_offer_item_in_pop_window});
    }

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0, 1, 2 and 7 are missing because they are resolved by tag or by the include
        // rather than by id.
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

    private final CardHeaderBinding includedItem;

    private long dirtyFlags = -1L;

    public OfferPopWindowV6Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Clears this binding first, then flushes the included binding in the same pass.
        executeBindingsOn(includedItem);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Without this call, the included binding could report nothing pending after a full
        // invalidation of this one.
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

    private OfferPopWindowV6Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Views in slots 0 to 2 are found by tag during mapping. These calls and the one on
        // rootLayout clear the tags afterward.
        this.scrollView.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.includedItem = (CardHeaderBinding) bindings[7];
        // Makes this binding the parent of the included one, so its rebind requests are routed
        // here.
        setContainedBinding(this.includedItem);
        setRootTag(root);
        // Must follow the includedItem assignment, since invalidateAll calls into it.
        invalidateAll();
    }

    /** This layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
