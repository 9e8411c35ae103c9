/*
 * Binds a spinner panel with an icon, a title, a logo, a price text, a spinner, a card and a
 * container to its superclass, and it declares no variables. The public constructor maps the tree
 * into eight slots. The private constructor passes slots 1 to 7 to the superclass and keeps slot
 * 0, the root, as a LinearLayout. A dirty flag records whether a rebind is due: invalidateAll sets
 * it and schedules one, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding2;

import res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public class SpinnerPanelBinding extends SpinnerFilterBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are found by id, for example spinner in slot 6, which becomes the
        // AppCompatSpinner argument. Slot 0 is the root and is found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_card, 1);
        sViewsWithIds.put(R.id.spinner_title, 2);
        sViewsWithIds.put(R.id.spinner_container, 3);
        sViewsWithIds.put(R.id.spinner_price, 4);
        sViewsWithIds.put(R.id.spinner_logo, 5);
        sViewsWithIds.put(R.id.spinner, 6);
        sViewsWithIds.put(R.id.spinner_icon, 7);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts nonzero, so the binding reports pending work until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public SpinnerPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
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

    private SpinnerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass parameter order: slot 7 (spinner_icon) comes first and slot 3
        // (spinner_container) comes last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (TextView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (AppCompatSpinner) bindings[6]
                , (CardView) bindings[1]
                , (LinearLayout) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root was located by its tag, and clearing it leaves the tag free.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every view is stored, so the scheduled rebind never sees an unassigned field.
        invalidateAll();
    }

    /** This layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
