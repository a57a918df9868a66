/*
 * Binds a search-history row to a SearchHistoryViewModel: the image view loads the URL held in the
 * view model's searchHistoryImage LiveData, and the text view shows its searchHistoryTitle.
 * Changes reach the class in three ways, and each one sets a bit in mDirtyFlags: setViewModel,
 * invalidateAll, and LiveData callbacks routed through onFieldChange. executeBindings takes the
 * bits and clears them under the lock. It then re-reads and re-registers only the LiveData whose
 * bits are set and pushes those values into the views. The flag map at the end of the class gives
 * the source of each bit.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchHistoryBindingImpl extends ItemSearchHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views mapBindings collects: the root ConstraintLayout at index 0,
        // the image at 1 and the text at 2. Both static tables are null, so no included layouts or
        // extra id lookups take part.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks. It matches local field ids
        // 0 (image LiveData) and 1 (title LiveData) used in onFieldChange and executeBindings.
        super(bindingComponent, root, 2
            , (com.evmeria.camfind.utils.RoundRectCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is reset to null once the view has its slot in the bindings
        // array.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then runs last, so the
        // first pass refreshes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value with bit 0x8
                // alone. Every mask in executeBindings (0xf, 0xd, 0xe) contains that bit, so for
                // example 0x8 & 0xd = 0x8 and both views get rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from LiveData changes that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the binding id of viewModel
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.profile.settings.SearchHistoryViewModel) variable);
        }
        else {
            // Ids other than 6 are reported as not handled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.profile.settings.SearchHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model, or null, makes both
            // LiveData fields be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for the image LiveData
        // and 1 for the title. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchHistoryImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchHistoryTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchHistoryImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchHistoryImage, int fieldId) {
        // Only fieldId 0 marks bit 0x1. That bit is in mask 0xd alone, so an image change reloads
        // the image without touching the text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchHistoryTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchHistoryTitle, int fieldId) {
        // Bit 0x2 is only in mask 0xe, so a title change rewrites the text and skips the image.
        if (fieldId == 0) {
            synchronized(this) {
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
            // The flags are copied and zeroed in one locked step. A change that arrives while the
            // views are being written then sets a fresh bit and gets its own pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchHistoryImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchHistoryTitle = null;
        java.lang.String viewModelSearchHistoryImageGetValue = null;
        com.evmeria.camfind.ui.profile.settings.SearchHistoryViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchHistoryTitleGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x1, 0x4 and 0x8 combined. After a title-only change dirtyFlags is 0x2,
                // and 0x2 & 0xd = 0, so the image is neither re-read nor reloaded.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.searchHistoryImage
                            viewModelSearchHistoryImage = viewModel.getSearchHistoryImage();
                        }
                        // This runs even when the LiveData is null, so the registration for local
                        // field 0 always follows the current object, including none.
                        updateLiveDataRegistration(0, viewModelSearchHistoryImage);


                        if (viewModelSearchHistoryImage != null) {
                            // read viewModel.searchHistoryImage.getValue()
                            viewModelSearchHistoryImageGetValue = viewModelSearchHistoryImage.getValue();
                        }
                }
                // 0xe is 0x2, 0x4 and 0x8 combined, which are the title, view model and
                // full-refresh bits.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.searchHistoryTitle
                            viewModelSearchHistoryTitle = viewModel.getSearchHistoryTitle();
                        }
                        updateLiveDataRegistration(1, viewModelSearchHistoryTitle);


                        if (viewModelSearchHistoryTitle != null) {
                            // read viewModel.searchHistoryTitle.getValue()
                            viewModelSearchHistoryTitleGetValue = viewModelSearchHistoryTitle.getValue();
                        }
                }
        }
        // If the view model or its LiveData is null, the value stays null and null is handed to
        // setImageUrl.
        if ((dirtyFlags & 0xdL) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelSearchHistoryImageGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The write uses the same mask as the read above, so the text is set only when its
            // value was just read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelSearchHistoryTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchHistoryImage
        flag 1 (0x2L): viewModel.searchHistoryTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
