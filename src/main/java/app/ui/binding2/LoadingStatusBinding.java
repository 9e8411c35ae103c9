/*
 * Binding for a list layout that reflects four LiveData values from a `DetailViewModel`. It shows
 * or hides a status text, the content layout, a progress bar and a bottom layout, and it sets a
 * footer text. Setting the view model or calling `invalidateAll` marks every value dirty.
 * `executeBindings` then fetches each LiveData that is dirty, registers it in an observer slot
 * from 0 to 3, and passes it to a binding adapter. Later changes reported on a slot set only that
 * slot's bit, so the next rebind touches just the views that depend on it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.campaigns.list.BindingAdapters;
import app.resources.ResIds.FlagValues;
import app.resources.ResIds.LayoutIds;
import viewmodel.DetailViewModel;

public class LoadingStatusBinding extends ListLayoutBinding {

    /*
     * Static Declarations
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps eleven layout IDs to slots 6 to 16. Slots 0 to 5 are views found without an ID entry.
     */
    private static final SparseIntArray sViewsWithIds;

    /*
     * Fields
     */
    private final LinearLayout headerLayout2;
    private final TextView statusText2;
    private final LinearLayout contentLayout;
    private final ProgressBar progressBar;

    /**
     * Bits 0 to 3 mark the LiveData slots, bit 4 marks a new view model, and bit 5 marks a full
     * invalidation. All access is under the lock on `this`.
     */
    private long mDirtyFlags;

    /*
     * Constructors and Overridden Methods
     */

    public LoadingStatusBinding(
        androidx.databinding.DataBindingComponent _bindingComponent,
        View _root
    ) {
        // 17 is the size of the slot array: six views located by tag plus eleven mapped by ID.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 17, sIncludes, sViewsWithIds));
    }

    private LoadingStatusBinding(
        androidx.databinding.DataBindingComponent _bindingComponent,
        View _root,
        Object[] _bindings
    ) {
        // The 4 reserves four observer slots for the LiveData registered in `executeBindings`.
        // Each array index must match the base binding's parameter order and the static ID map.
        super(_bindingComponent, _root, 4
            , (ImageView) _bindings[10]
            , (TextView) _bindings[12]
            , (TextView) _bindings[7]
            , (TextView) _bindings[15]
            , (TextView) _bindings[14]
            , (ImageView) _bindings[13]
            , (ImageView) _bindings[11]
            , (TextView) _bindings[8]
            , (LinearLayout) _bindings[6]
            , (RecyclerView) _bindings[16]
            , (TextView) _bindings[2]
            , (AppCompatSpinner) _bindings[9]
            , (LinearLayout) _bindings[1]);
        // Only lasts until `invalidateAll` at the end of the constructor sets bit 5 alone.
        mDirtyFlags = -1L;
        // These final fields can be assigned only after `super` returns, so the constructor reads
        // them straight from the slot array.
        this.headerLayout2 = (LinearLayout) _bindings[0];
        this.headerLayout2.setTag(null);
        this.statusText2 = (TextView) _bindings[3];
        this.statusText2.setTag(null);
        this.contentLayout = (LinearLayout) _bindings[4];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) _bindings[5];
        this.progressBar.setTag(null);
        // These two views come from the base binding, so their tags can be cleared only after
        // `super` has stored them.
        this.footerText.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    /**
     * Handles reports on observer slot 3. A whole-value change sets bit 3 (0x8), which selects the
     * `0x38` branch that refetches the LiveData in slot 3. Any other field id returns false and
     * leaves the flags alone.
     */
    private boolean onLoadingChanged(
        LiveData<Boolean> _sender,
        int _fieldId
    ) {
        if(_fieldId == FlagValues.allFields) {
            synchronized(this) { mDirtyFlags |= 1L << 3; }
            return true;
        }

        return false;
    }

    /**
     * Handles reports on observer slot 0. It sets bit 0 (0x1), which only the `0x31` branch
     * includes, so the rebind refetches the slot-0 LiveData and updates the progress bar and
     * bottom layout.
     */
    private boolean onVisibleChanged(
        LiveData<Boolean> _sender,
        int _fieldId
    ) {
        if(_fieldId == FlagValues.allFields) {
            synchronized(this) { mDirtyFlags |= 1L << 0; }
            return true;
        }

        return false;
    }

    /**
     * Handles reports on observer slot 2. It sets bit 2 (0x4), which the `0x34` branch tests, so
     * only the footer text is rebound.
     */
    private boolean onTitleChanged(
        LiveData<String> _sender,
        int _fieldId
    ) {
        if(_fieldId == FlagValues.allFields) {
            synchronized(this) { mDirtyFlags |= 1L << 2; }
            return true;
        }

        return false;
    }

    /**
     * Handles reports on observer slot 1. It sets bit 1 (0x2), which selects the `0x32` branch and
     * rebinds the status text.
     */
    private boolean onEnabledChanged(
        LiveData<Boolean> _sender,
        int _fieldId
    ) {
        if(_fieldId == FlagValues.allFields) {
            synchronized(this) { mDirtyFlags |= 1L << 1; }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        // Taking and clearing the flags together under the lock means a change reported during
        // this method is kept for the next pass.
        synchronized(this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    DetailViewModel _viewModel2;
    _viewModel2 = this.viewModel;

    boolean _needsPassedToAdapter1;

    // The current values are read but not used; the adapters take the LiveData itself
    Boolean _loadingValue;
    Boolean _enabledValue;
    Boolean _visibleValue;

    String _titleValue;

    LiveData<Boolean> _loading;
    LiveData<Boolean> _enabled;
    LiveData<String> _title;
    LiveData<Boolean> _visible;

    // 0x3f covers bits 0 to 5. If none is set, all four LiveData locals become null and every
    // adapter call below is skipped, because each uses a mask inside 0x3f.
    _needsPassedToAdapter1 = (_dirtyFlags & 0x3fL) != 0;
    if(_needsPassedToAdapter1) {
        // Each mask combines one slot bit with bits 4 and 5. For example, after `invalidateAll`
        // the flags are 0x20, and 0x20 & 0x31 is not zero, so every branch runs. A report on slot
        // 2 alone gives 0x4, which matches only `0x34`.
        if((_dirtyFlags & 0x31L) != 0) {
            if(_viewModel2 != null) _loading = _viewModel2.getLoading();

            else _loading = null;

            // Registers this binding to observe the LiveData in slot 0, and moves the observer off
            // any earlier LiveData in that slot. A null view model passes null here.
            this.updateLiveDataRegistration(0, _loading);

            if(_loading != null) _loadingValue = _loading.getValue();
        } else {
            _loading = null;
        }

        if((_dirtyFlags & 0x32L) != 0) {
            if(_viewModel2 != null) _enabled = _viewModel2.getEnabled();

            else _enabled = null;

            this.updateLiveDataRegistration(1, _enabled);

            if(_enabled != null) _enabledValue = _enabled.getValue();
        } else {
            _enabled = null;
        }

        if((_dirtyFlags & 0x34L) != 0) {
            if(_viewModel2 != null) _title = _viewModel2.getTitle();

            else _title = null;

            this.updateLiveDataRegistration(2, _title);

            if(_title != null) _titleValue = _title.getValue();
        } else {
            _title = null;
        }

        if((_dirtyFlags & 0x38L) != 0) {
            if(_viewModel2 != null) _visible = _viewModel2.getVisible();

            else _visible = null;
            this.updateLiveDataRegistration(3, _visible);
            if(_visible != null) _visibleValue = _visible.getValue();
        } else {
            _visible = null;
        }
    }

    else {
        _loading = null;
        _enabled = null;
        _title = null;
        _visible = null;
    }

    // The adapter tests reuse the fetch masks, so each view is updated exactly when its LiveData
    // was fetched in this pass, and never with a null left over from a skipped branch.
    if((_dirtyFlags & 0x32L) != 0) {
        BindingAdapters.bindTextVisibility(this.statusText2, _enabled);
    }
    if((_dirtyFlags & 0x38L) != 0) {
        BindingAdapters.bindInvertedVisibility(this.contentLayout, _visible);
    }
    // The progress bar and bottom layout are both driven by the slot-0 LiveData, so both are
    // updated on the same bit.
    if((_dirtyFlags & 0x31L) != 0) {
        BindingAdapters.bindProgressVisibility(this.progressBar, _loading);
        BindingAdapters.bindVisibility(this.bottomLayout, _loading);
    }
    if((_dirtyFlags & 0x34L) != 0) {
        BindingAdapters.bindText(this.footerText, _title);
    }

    }
    @Override
    public void invalidateAll() {
        // Sets only bit 5. This falls inside every branch mask, so the next rebind refetches all
        // four LiveData and reruns every adapter.
        synchronized(this) { mDirtyFlags = 0x20L; }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int _fieldId,
        Object _sender,
        int _fieldId2
    ) {
        // `_fieldId` is the observer slot and `_fieldId2` is the property id reported by the
        // source. Slot numbers outside 0 to 3 return false, and no rebind is requested.
        int _clone;
        _clone = _fieldId;
        boolean _changedBitFlags;

        _changedBitFlags = false;
        if (_clone == 0) _changedBitFlags = onVisibleChanged((LiveData<Boolean>) _sender, _fieldId2);
        else if (_clone == 1) _changedBitFlags = onEnabledChanged((LiveData<Boolean>) _sender, _fieldId2);
        else if (_clone == 2) _changedBitFlags = onTitleChanged((LiveData<String>) _sender, _fieldId2);
        else if (_clone == 3) _changedBitFlags = onLoadingChanged((LiveData<Boolean>) _sender, _fieldId2);
        return _changedBitFlags;
    }

    @Override
    public void setViewModel(DetailViewModel _viewModel) {
        // The field is stored before the flags are set, so a rebind already queued reads the new
        // view model.
        this.viewModel = _viewModel;
        synchronized(this) {
            // Bit 4 (0x10) is part of all four branch masks, so a new view model makes every
            // LiveData be refetched and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(FlagValues.viewModel);
        super.requestRebind();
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

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(LayoutIds.listHeaderLayout, 6);
        sViewsWithIds.put(LayoutIds.listTitleText, 7);
        sViewsWithIds.put(LayoutIds.listSubtitleText, 8);
        sViewsWithIds.put(LayoutIds.listSpinner, 9);
        sViewsWithIds.put(LayoutIds.listIcon, 10);
        sViewsWithIds.put(LayoutIds.listSecondaryIcon, 11);
        sViewsWithIds.put(LayoutIds.listLabelText, 12);
        sViewsWithIds.put(LayoutIds.listActionIcon, 13);
        sViewsWithIds.put(LayoutIds.listInfoText, 14);
        sViewsWithIds.put(LayoutIds.listDetailText, 15);
        sViewsWithIds.put(LayoutIds.listRecycler, 16);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the `viewModel` variable id is accepted. A value of any other type than
        // `DetailViewModel` fails at the cast.
        if (FlagValues.viewModel != variableId) return false;
        setViewModel((DetailViewModel) variable);
        return true;
    }
}
