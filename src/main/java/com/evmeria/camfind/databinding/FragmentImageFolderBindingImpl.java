/*
 * Keeps the image-folder views in step with ImageFolderFragmentViewModel. emptyVisible switches
 * between the empty-state group and the list, selectionMode shows or hides the action bar, and
 * imageFolderAdapter is handed to the list. Changes are recorded as bits in mDirtyFlags: 0x1 for
 * an emptyVisible value change, 0x2 for a selectionMode value change, 0x4 when the model is
 * replaced and 0x8 for a full invalidation. setViewModel, invalidateAll and the LiveData callbacks
 * set these bits. executeBindings then takes and clears them in one pass. The two LiveData are
 * observed in local slots 0 and 1, and onFieldChange maps each slot back to its bit.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.scoops.ImageFolderFragmentViewModel;
import com.evmeria.camfind.ui.scoops.ImageFolderListAdapter;

public class FragmentImageFolderBindingImpl extends FragmentImageFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed indexes in the array mapBindings fills. Indexes 0 to 3 (root,
        // list, action bar, empty group) are not listed and are found by their tags instead, which
        // the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_button, 4);
        sViewsWithIds.put(R.id.move_button, 5);
        sViewsWithIds.put(R.id.no_scoops_image, 6);
        sViewsWithIds.put(R.id.no_scoops_title, 7);
        sViewsWithIds.put(R.id.no_scoops_subtitle, 8);
    }
    /**
     * Root ConstraintLayout at index 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the state is fully dirty until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentImageFolderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into a 9-slot array, covering indexes 0
        // through 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentImageFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each LiveData slot. bindings[8] (subtitle) is passed before
        // bindings[7] (title) to match the superclass parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapBindings.
        this.mboundView0.setTag(null);
        this.scoopsEmpty.setTag(null);
        this.scoopsImageList.setTag(null);
        this.selectedActionContainer.setTag(null);
        // Links the root to this binding so a later bind() on the root can find it.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings (0xf, 0xd, 0xe, 0xc), so it
                // replaces rather than ORs the other bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is waiting for executeBindings, which resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, so callers can tell the value was
        // ignored. Passing a non-model object with id 6 fails at the cast.
        boolean variableSet = true;
        // 6 is the generated id of the "viewModel" variable
        if (6 == variableId) {
            setViewModel((ImageFolderFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ImageFolderFragmentViewModel ViewModel) {
        // The field is set before the flag, so the next binding pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in the 0xd, 0xe and 0xc masks, so both LiveData are re-registered on the
            // new model and the adapter is set again.
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers the viewModel changed, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is emptyVisible and 1 is
        // selectionMode. Returning true asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectionMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
        // LiveData changes arrive with fieldId 0, so only that marks the value dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in mask 0xd only, so just the empty-group and list visibility are
                    // recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectionMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelectionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in mask 0xe only, so just the action bar visibility is recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A change arriving during
            // this pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEmptyVisibleViewGONEViewVISIBLE = 0;
        int viewModelEmptyVisibleViewVISIBLEViewGONE = 0;
        int viewModelSelectionModeViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelectionMode = null;
        java.lang.Boolean viewModelEmptyVisibleGetValue = null;
        java.lang.Boolean viewModelSelectionModeGetValue = null;
        ImageFolderListAdapter viewModelImageFolderAdapter = null;
        com.evmeria.camfind.ui.scoops.ImageFolderFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: a full invalidation, a new model or an emptyVisible change.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyVisible
                        viewModelEmptyVisible = viewModel.getEmptyVisible();
                    }
                // Moves slot 0 to the current LiveData. With no model this is null, and the slot
                // stops observing.
                updateLiveDataRegistration(0, viewModelEmptyVisible);


                if (viewModelEmptyVisible != null) {
                    // read viewModel.emptyVisible.getValue()
                    viewModelEmptyVisibleGetValue = viewModelEmptyVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue())
                viewModelEmptyVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibleGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelEmptyVisibleGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // Example: emptyVisible true gives the empty group VISIBLE and the list GONE.
                // false, or null turned into false by safeUnbox, gives the reverse, so exactly one
                // of the two is shown.
                viewModelEmptyVisibleViewGONEViewVISIBLE = ((viewModelEmptyVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelEmptyVisibleViewVISIBLEViewGONE = ((viewModelEmptyVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xe is 0x8 | 0x4 | 0x2: a full invalidation, a new model or a selectionMode change.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.selectionMode
                        viewModelSelectionMode = viewModel.getSelectionMode();
                    }
                // Slot 1 follows selectionMode. A null model leaves it null, and the slot stops
                // observing.
                updateLiveDataRegistration(1, viewModelSelectionMode);


                    if (viewModelSelectionMode != null) {
                        // read viewModel.selectionMode.getValue()
                        viewModelSelectionModeGetValue = viewModelSelectionMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectionMode.getValue())
                    viewModelSelectionModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectionModeGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelectionModeGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // true shows the action bar; false or a missing value (unboxed to false) hides it.
                viewModelSelectionModeViewVISIBLEViewGONE = ((viewModelSelectionModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is touched only when its inputs changed. For example, flags of just 0x2 skip
        // this block and the adapter block and update only the action bar.
        if ((dirtyFlags & 0xdL) != 0) {

            this.scoopsEmpty.setVisibility(viewModelEmptyVisibleViewVISIBLEViewGONE);
            this.scoopsImageList.setVisibility(viewModelEmptyVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.selectedActionContainer.setVisibility(viewModelSelectionModeViewVISIBLEViewGONE);
        }
        // 0xc is 0x8 | 0x4. The adapter is not observed, so it is read again only on full
        // invalidation or a new model, and a null model passes null here.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageFolderAdapter
                    viewModelImageFolderAdapter = viewModel.getImageFolderAdapter();
                }

            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.scoopsImageList, viewModelImageFolderAdapter);
        }
    }
}
