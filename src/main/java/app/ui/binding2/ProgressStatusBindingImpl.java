/*
 * Drives a loading-status layout from four LiveData streams exposed by a LoadingViewModel: status,
 * count, a boolean flag and a message. Each stream has a local field id from 0 to 3 and its own
 * dirty bit. When a stream emits, onFieldChange routes the change to its handler, which sets that
 * bit; executeBindings later reads the bits, re-registers observers and calls BindingAdapters only
 * for the affected views. setViewModel and invalidateAll set bits that cover all four groups at
 * once.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.campaigns.list.BindingAdapters;
import app.resources.ResIds;

public class ProgressStatusBindingImpl extends ProgressStatusBinding  {

    // 包含视图的绑定包含
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ProgressStatusBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // With no id map, the six slots hold only the views that mapBindings finds by their tags,
        // and slot 0 is the root ConstraintLayout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private ProgressStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, which matches ids 0 to 3 used with
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (LinearProgressIndicator) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.messageText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    // 值变化
    private boolean onChangeStatusInfo(LiveData<StatusModel.LayoutProvider> LiveData, int fieldId) {
        // Only a whole-object change notice counts: it sets the status bit 0x1, and returning true
        // asks for a rebind. Any other field id is ignored.
        if (fieldId == ResIds.FlagValues.allFields) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The count stream follows the same pattern with bit 0x2; onChangeFlag owns 0x4 and
     * onChangeMessage owns 0x8.
     */
    private boolean onChangeCount(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == ResIds.FlagValues.allFields) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == ResIds.FlagValues.allFields) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(LiveData<String> LiveData, int fieldId) {
        if (fieldId == ResIds.FlagValues.allFields) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatusModel.LayoutProvider layoutProvider = null;
        String messageValue = null;
        StatusModels.LoadingViewModel viewModel = this.viewModel;
        Integer count = null;
        Boolean flag = null;
        LiveData<StatusModel.LayoutProvider> statusInfoViewModelGetStatus = null;
        LiveData<Integer> countViewModelGetCount = null;
        LiveData<Boolean> flagViewModelGetFlag = null;
        LiveData<String> messageViewModelGetMessage = null;

        // Bits 0x1 to 0x8 are the four streams, 0x10 means a new view model and 0x20 means
        // invalidateAll; 0x3f is the union of all six. Each group mask adds 0x10 and 0x20 to its
        // own stream bit, so 0x31 is status plus both broad bits.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getStatus()
                    statusInfoViewModelGetStatus = viewModel.getStatus();
                }
                // Moves the observer for local field 0 onto the current status LiveData. A null
                // value, as when no view model is set, removes the registration.
                updateLiveDataRegistration(0, statusInfoViewModelGetStatus);


                if (statusInfoViewModelGetStatus != null) {
                    // read viewModel.getStatus().getValue()
                    layoutProvider = statusInfoViewModelGetStatus.getValue();
                }
            }
            // Example: the count stream emits and onChangeCount sets 0x2. Here 0x2 & 0x32 is
            // nonzero while 0x2 & 0x31 is zero, so only count is read again and only progressBar
            // and countText are rebound.
            if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCount()
                    countViewModelGetCount = viewModel.getCount();
                }
                updateLiveDataRegistration(1, countViewModelGetCount);


                if (countViewModelGetCount != null) {
                    // read viewModel.getCount().getValue()
                    count = countViewModelGetCount.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getFlag()
                    flagViewModelGetFlag = viewModel.getFlag();
                }
                updateLiveDataRegistration(2, flagViewModelGetFlag);


                if (flagViewModelGetFlag != null) {
                    // read viewModel.getFlag().getValue()
                    flag = flagViewModelGetFlag.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getMessage()
                    messageViewModelGetMessage = viewModel.getMessage();
                }
                updateLiveDataRegistration(3, messageViewModelGetMessage);


                if (messageViewModelGetMessage != null) {
                    // read viewModel.getMessage().getValue()
                    messageValue = messageViewModelGetMessage.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The adapters receive the LiveData object itself. The status stream drives the image,
            // the indicator colour, the background and all three text colours.
            BindingAdapters.bindImage(this.imageView, statusInfoViewModelGetStatus);
            BindingAdapters.bindIndicatorColor(this.progressBar, statusInfoViewModelGetStatus);
            BindingAdapters.bindBackground(this.rootLayout, statusInfoViewModelGetStatus);
            BindingAdapters.bindTextColor(this.statusText, statusInfoViewModelGetStatus);
            BindingAdapters.bindTextColor(this.countText, statusInfoViewModelGetStatus);
            BindingAdapters.bindTextColor(this.messageText, statusInfoViewModelGetStatus);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.bindProgress(this.progressBar, countViewModelGetCount);
            BindingAdapters.bindLoadingText(this.countText, countViewModelGetCount);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.bindFadeVisibility(this.rootLayout, flagViewModelGetFlag);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.bindVisibleText(this.messageText, messageViewModelGetMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every group mask, so the next pass reads all four streams
                // again and rebinds every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given at registration. An unknown id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusInfo((LiveData<StatusModel.LayoutProvider>) object, fieldId);
            case 1 :
                return onChangeCount((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeFlag((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeMessage((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable StatusModels.LoadingViewModel ViewModelHolder) {
        this.viewModel = ViewModelHolder;
        synchronized(this) {
            // 0x10 also falls in every group mask, so swapping the view model rebinds all views
            // and points each observer at the new model's streams.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ResIds.FlagValues.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable id is accepted. Any other id returns false without changing
        // state, and a value of another type fails the cast.
        if (ResIds.FlagValues.viewModel != variableId) return false;
        setViewModel((StatusModels.LoadingViewModel) variable);
        return true;
    }
}
