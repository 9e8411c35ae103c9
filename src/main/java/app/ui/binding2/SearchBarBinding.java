/*
 * Binding for a search layout that declares no variables. The public constructor maps eight views
 * out of the inflated root and passes seven of them to the base binding. It keeps the root
 * LinearLayout privately and tracks a single dirty bit. Because nothing is bound to the views, a
 * rebind only clears that bit.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResIds.LayoutIds;

public class SearchBarBinding extends SearchResultsBinding {

    /*
     * Static Declarations
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps seven search layout IDs to slots 1 to 7. Slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds;

    /*
     * Fields
     */
    private final LinearLayout rootLayout;

    /**
     * Bit 0 set means a rebind is pending. It is accessed only under the lock on `this`.
     */
    private long mDirtyFlags;

    /*
     * Constructors and Overridden Methods
     */

    public SearchBarBinding(
        androidx.databinding.DataBindingComponent _bindingComponent,
        View _root
    ) {
        // 8 is the slot count: the root plus seven ID-mapped views.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding(
        androidx.databinding.DataBindingComponent _bindingComponent,
        View _root,
        Object[] _bindings
    ) {
        // Each array index must agree with the static ID map. For example, slot 1 is
        // `searchInput`, so it fills the base binding's last parameter, the AppCompatEditText.
        super(_bindingComponent, _root, 0
            , (ImageView) _bindings[2]
            , (TextView) _bindings[7]
            , (RecyclerView) _bindings[6]
            , (TextView) _bindings[5]
            , (LinearLayout) _bindings[3]
            , (TextView) _bindings[4]
            , (AppCompatEditText) _bindings[1]);
        // Replaced immediately by `invalidateAll` at the end of the constructor, which sets only
        // bit 0.
        mDirtyFlags = -1L;
        // The root is not one of the base binding's fields, so this subclass holds it itself.
        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables, so clearing the flag is all a rebind does.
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
        // The same lock guards the flag here and in `invalidateAll`.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(LayoutIds.searchInput, 1);
        sViewsWithIds.put(LayoutIds.searchIcon, 2);
        sViewsWithIds.put(LayoutIds.searchContainer, 3);
        sViewsWithIds.put(LayoutIds.searchSubtitle, 4);
        sViewsWithIds.put(LayoutIds.searchEmpty, 5);
        sViewsWithIds.put(LayoutIds.searchResults, 6);
        sViewsWithIds.put(LayoutIds.searchTitle, 7);

    }

    /** This layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
