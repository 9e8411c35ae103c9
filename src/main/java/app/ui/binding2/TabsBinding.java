/*
 * Binding for a layout that holds a tab strip and a ViewPager2. It declares no variables. The
 * public constructor maps three views and passes the pager and tabs to the base binding, keeping
 * the root LinearLayout for itself. A single dirty bit is tracked, and a rebind only clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources.ResIds.LayoutIds;

public class TabsBinding extends PagerTabsBinding {

    /*
     * Static Declarations
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the tab layout to slot 1 and the pager to slot 2. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    /*
     * Fields
     */
    private final LinearLayout rootLayout;

    /**
     * Bit 0 set means a rebind is pending. It is read and written only under the lock on `this`.
     */
    private long mDirtyFlags;

    /*
     * Constructors and Overridden Methods
     */

    public TabsBinding(
        androidx.databinding.DataBindingComponent _bindingComponent,
        View _root
    ) {
        // 3 is the slot count: the root, the tab layout and the pager.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    private TabsBinding(
        androidx.databinding.DataBindingComponent _bindingComponent,
        View _root,
        Object[] _bindings
    ) {
        // The pager from slot 2 comes before the tabs from slot 1, matching the base binding's
        // parameter order.
        super(_bindingComponent, _root, 0
            , (ViewPager2) _bindings[2]
            , (TabLayout) _bindings[1]);
        // Overwritten at once by `invalidateAll`, which leaves only bit 0 set.
        mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) _bindings[0];
        // Unlike the other views in these bindings, the root's tag is set to a fixed string rather
        // than cleared. Any code that reads the root's plain tag will get this string.
        this.rootLayout.setTag("test123");
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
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
        // Uses the same lock as `invalidateAll` and `executeBindings`, so a pending request is not
        // missed.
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

        sViewsWithIds.put(LayoutIds.tabLayout, 1);
        sViewsWithIds.put(LayoutIds.viewPager, 2);

    }

    /** This layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
