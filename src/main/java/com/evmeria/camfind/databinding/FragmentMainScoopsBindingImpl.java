/*
 * Connects the fragment_main_scoops views to a MainScoopViewModel and keeps them in step with it.
 * Setting the view model, or a change in its fragmentScoopState or scoopTitle LiveData, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those flags under
 * the lock and re-reads only the sources whose bits are set. It also re-registers its two LiveData
 * observers and pushes text, drawables and container visibility into the views. The flag mapping
 * block at the end names the source behind each bit.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMainScoopsBindingImpl extends FragmentMainScoopsBinding  {

    /**
     * No included layouts; sViewsWithIds maps plain ids to slots 5 to 8 of the bindings array,
     * while slots 0 to 4 are filled from views that carry binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmeria.camfind.R.id.toolbar, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.divider, 6);
        sViewsWithIds.put(com.evmeria.camfind.R.id.tabs_scoops, 7);
        sViewsWithIds.put(com.evmeria.camfind.R.id.view_pager_scoops, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills an array of 9 slots: the root and four tagged views at
     * 0 to 4, and toolbar, divider, tabs and pager at 5 to 8.
     */
    public FragmentMainScoopsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of local observable slots, matching the slot ids 0 and 1 used in
     * onFieldChange and updateLiveDataRegistration.
     */
    private FragmentMainScoopsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Clears the tags that marked these views for mapBindings. setRootTag ties the root to
        // this binding so it can be found from the view again.
        this.actionButton.setTag(null);
        this.cancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoopFolderContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled once even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x8 alone reaches both branches of
                // executeBindings because the masks 0xd and 0xe both contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set; executeBindings resets the flags to 0 at the start of
     * each pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 6 is the id this binding uses for the viewModel variable; any other id returns false to tell
     * the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.scoops.MainScoopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks 0xd and 0xe, so a new view model re-reads both the state and the
     * title LiveData. notifyPropertyChanged(6) alerts listeners of the bindable viewModel property
     * before the rebind is requested.
     */
    public void setViewModel(@Nullable com.evmeria.camfind.ui.scoops.MainScoopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, 0 for fragmentScoopState and 1 for scoopTitle. True means a flag
     * was set and a rebind is wanted; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFragmentScoopState((androidx.lifecycle.MutableLiveData<com.evmeria.camfind.ui.scoops.MainScoopFragmentState>) object, fieldId);
            case 1 :
                return onChangeViewModelScoopTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the LiveData value itself, sets bit 0x1. That bit is in mask 0xd but not in
     * 0xe, so a state change refreshes the action button, cancel and container but not the title.
     */
    private boolean onChangeViewModelFragmentScoopState(androidx.lifecycle.MutableLiveData<com.evmeria.camfind.ui.scoops.MainScoopFragmentState> ViewModelFragmentScoopState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in 0xe but not 0xd, so a title change resets only the title text.
     */
    private boolean onChangeViewModelScoopTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScoopTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so bits set by changes during this pass are
     * kept for a later pass rather than wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so a missing view model, a null LiveData or a
        // null state value blanks the views. For example, with viewModel null the texts and
        // drawables are set to null and the container goes to View.GONE.
        androidx.lifecycle.MutableLiveData<com.evmeria.camfind.ui.scoops.MainScoopFragmentState> viewModelFragmentScoopState = null;
        boolean viewModelScoopContainerVisibilityGetValueBoolean0 = false;
        android.graphics.drawable.Drawable viewModelScoopCancelDrawable = null;
        com.evmeria.camfind.ui.scoops.MainScoopFragmentState viewModelScoopGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScoopTitle = null;
        java.lang.String viewModelScoopActionButtonTextGetValue = null;
        android.graphics.drawable.Drawable viewModelScoopActionButtonDrawable = null;
        java.lang.String viewModelScoopCancelText = null;
        java.lang.String viewModelScoopTitleGetValue = null;
        com.evmeria.camfind.ui.scoops.MainScoopViewModel viewModel = mViewModel;
        int viewModelScoopContainerVisibilityViewVISIBLEViewGONE = 0;

        // 0xf covers bits 0 to 3; the inner check narrows this to bits 0, 2 and 3, the sources
        // that feed the state-driven views.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xd) != 0) {

                if (viewModel != null) {
                    // read viewModel.fragmentScoopState
                    viewModelFragmentScoopState = viewModel.getFragmentScoopState();
                }
                // Registering on every pass moves slot 0's observer to whatever LiveData the
                // current view model returns, so replacing the view model stops updates from the
                // old one.
                updateLiveDataRegistration(0, viewModelFragmentScoopState);


                if (viewModelFragmentScoopState != null) {
                    // read viewModel.fragmentScoopState.getValue()
                    viewModelScoopGetValue = viewModelFragmentScoopState.getValue();
                }


                // Reads the five state values once per pass; a null state leaves them at their
                // defaults.
                if (viewModelScoopGetValue != null) {
                    // read viewModel.fragmentScoopState.getValue().getActionButtonText()
                    viewModelScoopActionButtonTextGetValue = viewModelScoopGetValue.getActionButtonText();
                    // read viewModel.fragmentScoopState.getValue().getActionButtonDrawable()
                    viewModelScoopActionButtonDrawable = viewModelScoopGetValue.getActionButtonDrawable();
                    // read viewModel.fragmentScoopState.getValue().getCancelDrawable()
                    viewModelScoopCancelDrawable = viewModelScoopGetValue.getCancelDrawable();
                    // read viewModel.fragmentScoopState.getValue().getCancelText()
                    viewModelScoopCancelText = viewModelScoopGetValue.getCancelText();
                    // read viewModel.fragmentScoopState.getValue().getScoopContainerVisibility()
                    viewModelScoopContainerVisibilityGetValueBoolean0 = viewModelScoopGetValue.getScoopContainerVisibility();
                }
                // Records in the local copy which visibility branch was chosen: 0x20 for visible,
                // 0x10 for gone, as named in the flag mapping.
                if((dirtyFlags & 0xd) != 0) {
                    if(viewModelScoopContainerVisibilityGetValueBoolean0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.fragmentScoopState.getValue().getScoopContainerVisibility() ? View.VISIBLE : View.GONE
                viewModelScoopContainerVisibilityViewVISIBLEViewGONE = ((viewModelScoopContainerVisibilityGetValueBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Bits 1, 2 and 3 mean a title change, a new view model or a full invalidation, each of
        // which re-reads scoopTitle.
        if ((dirtyFlags & 0xe) != 0) {



                if (viewModel != null) {
                    // read viewModel.scoopTitle
                    viewModelScoopTitle = viewModel.getScoopTitle();
                }
                // Slot 1 tracks scoopTitle; its changes return through onFieldChange with
                // localFieldId 1.
                updateLiveDataRegistration(1, viewModelScoopTitle);


                if (viewModelScoopTitle != null) {
                    // read viewModel.scoopTitle.getValue()
                    viewModelScoopTitleGetValue = viewModelScoopTitle.getValue();
                }
        }
        // setDrawableStart places each drawable before its text. For example, a state whose
        // getScoopContainerVisibility() is true shows scoopFolderContainer, while false or no
        // state hides it with View.GONE.
        if ((dirtyFlags & 0xd) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelScoopActionButtonTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.actionButton, viewModelScoopActionButtonDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.cancel, viewModelScoopCancelDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancel, viewModelScoopCancelText);
            this.scoopFolderContainer.setVisibility(viewModelScoopContainerVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe) != 0) {

            // A null title value, or no view model, passes null to the title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelScoopTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fragmentScoopState
        flag 1 (0x2L): viewModel.scoopTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.fragmentScoopState.getValue().getScoopContainerVisibility() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.fragmentScoopState.getValue().getScoopContainerVisibility() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
