/*
 * Drives the scoops folder screen from a ScoopsFoldersFragmentViewModel. It switches between the
 * folder list and an empty-state layout based on the emptyVisible LiveData, and installs the view
 * model's adapter on the list. All three views are found through binding tags: slot 0 is the
 * FrameLayout root, slot 1 is the RecyclerView, and slot 2 is the empty-state ConstraintLayout.
 * setViewModel, invalidateAll and LiveData changes each raise their own dirty bit. executeBindings
 * then uses those bits to decide which of the two outputs to recompute.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentScoopsFoldersBindingImpl extends FragmentScoopsFoldersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; every mapped view carries a binding tag, so the id table
        // is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentScoopsFoldersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the list and the empty-state layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentScoopsFoldersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves one observable slot, which is index 0 and is used for
        // emptyVisible in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is the empty-state container whose visibility follows emptyVisible.
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.scoopsImageList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both masks that executeBindings tests (0x7 and 0x6)
                // include it, so both the visibility and the adapter are recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is taken as the view model. Other ids return false and change nothing.
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.scoops.ScoopsFoldersFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.scoops.ScoopsFoldersFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is OR-ed in, so any pending emptyVisible (0x1) or full-refresh (0x4) bits
            // are kept.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of the binding, then schedules executeBindings rather than
        // running it at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, registered for emptyVisible. Changes reported
        // for any other slot return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
        // Only a change reported for BR._all marks bit 0x1 and returns true, which lets the base
        // class schedule a rebind. Any other field id is ignored.
        if (fieldId == com.evmeria.camfind.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock. Bits raised by a setter or a
            // LiveData change after this point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelEmptyVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibleGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibleGetValueViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibleGetValueViewGONEViewVISIBLE = 0;
        com.evmeria.camfind.ui.scoops.ScoopsFolderListAdapter viewModelScoopsFolderAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyVisible = null;
        com.evmeria.camfind.ui.scoops.ScoopsFoldersFragmentViewModel viewModel = mViewModel;

        // Any of the three bits leads to emptyVisible being read again. For example, if only the
        // LiveData changed (0x1), the value is reread and the visibilities are recomputed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.emptyVisible
                    viewModelEmptyVisible = viewModel.getEmptyVisible();
                }
                // Ties observable slot 0 to the current LiveData, so its later changes come back
                // through onFieldChange with local field 0. When the view model is null, the
                // LiveData passed here is also null. Observing LiveData also requires the binding
                // to have a lifecycle owner.
                updateLiveDataRegistration(0, viewModelEmptyVisible);


                // If the view model or the LiveData value is null, the Boolean stays null and
                // safeUnbox turns it into false. The empty-state layout is then gone and the list
                // is visible.
                if (viewModelEmptyVisible != null) {
                    // read viewModel.emptyVisible.getValue()
                    viewModelEmptyVisibleGetValue = viewModelEmptyVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibleGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibleGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibleGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The adapter is reread only for a new view model (0x2) or a full refresh (0x4). A
            // LiveData-only change gives 0x1 & 0x6 = 0, so the adapter is left as it is.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scoopsFolderAdapter
                        viewModelScoopsFolderAdapter = viewModel.getScoopsFolderAdapter();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibleGetValueViewVISIBLEViewGONE);
            // The two visibilities are always opposite. With emptyVisible true, the empty-state
            // layout is VISIBLE and the list is GONE; with false or null, it is the other way
            // round.
            this.scoopsImageList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyVisibleGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the view model is null, the adapter passed here is null as well.
            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.scoopsImageList, viewModelScoopsFolderAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
