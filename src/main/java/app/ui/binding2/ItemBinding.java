/*
 * Binds a layout holding a search input, an icon, a bar, cancel and empty texts, a results list
 * and a title to its superclass, and it has no variables to bind. The public constructor maps the
 * root's view tree into an eight-slot array. The private constructor hands slots 1 to 7 to the
 * superclass and keeps slot 0 as the root layout. One dirty flag tracks pending work:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.ui.binding2;

import res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ItemBinding extends RecyclerSearchBindingBase {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to slots in the bindings array. Slot 0 has no entry because it is the root,
     * found by its tag. For example, search_input lands in slot 1, which the private constructor
     * casts to AppCompatEditText.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_input, 1);
        sViewsWithIds.put(R.id.search_icon, 2);
        sViewsWithIds.put(R.id.search_bar, 3);
        sViewsWithIds.put(R.id.cancel_text, 4);
        sViewsWithIds.put(R.id.empty_text, 5);
        sViewsWithIds.put(R.id.search_results, 6);
        sViewsWithIds.put(R.id.search_title, 7);
    }

    private final LinearLayout mainLayout;

    /**
     * Starts nonzero, so the binding counts as pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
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

    /**
     * Arguments follow the superclass parameter order, not slot order: slot 2 (search_icon) goes
     * first and slot 1 (search_input) goes last. invalidateAll runs last, so the first rebind is
     * scheduled only after every view is stored.
     */
    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (AppCompatEditText) bindings[1]
                );
        this.mainLayout = (LinearLayout) bindings[0];
        // Slot 0 was located by its tag during mapping, and clearing the tag leaves it free for
        // other use.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** This layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
