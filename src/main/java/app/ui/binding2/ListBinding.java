/*
 * Binding for a layout whose only mapped view is the root RecyclerView. It declares no variables.
 * It keeps a single dirty bit, and a rebind only clears that bit.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListBinding extends RecyclerHolderBinding {

    /*
     * Static Declarations
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No ID map is needed, because the single view is the root, which is found at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0 set means a rebind is pending. It is always accessed under the lock on `this`.
     */
    private long mDirtyFlags;

    /*
     * Constructors and Overridden Methods
     */

    public ListBinding(
        androidx.databinding.DataBindingComponent _bindingComponent,
        View _root
    ) {
        // A slot count of 1 means the array holds only the root RecyclerView.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
    }

    private ListBinding(
        androidx.databinding.DataBindingComponent _bindingComponent,
        View _root,
        Object[] _bindings
    ) {
        // The 0 tells the base binding that this layout observes no LiveData or observable fields.
        super(_bindingComponent, _root, 0
            , (RecyclerView) _bindings[0]);
        // Overwritten at once by `invalidateAll`, which leaves only bit 0 set.
        mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables, so clearing the flag is the whole rebind.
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
        // Reads the flag under the same lock used by `invalidateAll` and `executeBindings`.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /** This layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
