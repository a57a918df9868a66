/*
 * Binds a related-image row to a SearchRelatedImageViewModel by loading the URL in its getUrl
 * LiveData into the image view. setViewModel, invalidateAll and the LiveData callback routed
 * through onFieldChange each set a bit in mDirtyFlags. executeBindings takes the bits and clears
 * them, re-reads and re-registers the LiveData, then hands the value to setImageUrl. There is only
 * one bound value, so both guards use mask 0x7 and any dirty bit reruns the whole pass.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchRelatedImageResultBindingImpl extends ItemSearchRelatedImageResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSearchRelatedImageResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 counts the mapped views: the LinearLayout root at index 0 and the image at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchRelatedImageResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, local id 0, which is the URL LiveData.
        super(bindingComponent, root, 1
            , (com.evmeria.camfind.utils.RoundRectCornerImageView) bindings[1]
            );
        // The tags of both mapped views are reset to null once the views are held.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and 0x4 & 0x7 is nonzero, so the first pass loads
                // the image.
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
        // The value is set to false only for an id other than 6.
        boolean variableSet = true;
        // 6 is the binding id of viewModel
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.main.imagesearch.SearchRelatedImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.imagesearch.SearchRelatedImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a replaced view model, so the URL LiveData is re-read and
            // re-registered from the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetUrl, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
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
            // Reading and zeroing together under the lock keeps a change that arrives mid-pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetUrl = null;
        java.lang.String viewModelGetUrlGetValue = null;
        com.evmeria.camfind.ui.main.imagesearch.SearchRelatedImageViewModel viewModel = mViewModel;

        // 0x7 covers the URL change (0x1), a new view model (0x2) and invalidateAll (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getUrl
                    viewModelGetUrl = viewModel.getUrl();
                }
                // The call is made even with null, so the observed object always matches the
                // current view model's LiveData.
                updateLiveDataRegistration(0, viewModelGetUrl);


                if (viewModelGetUrl != null) {
                    // read viewModel.getUrl.getValue()
                    viewModelGetUrlGetValue = viewModelGetUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or LiveData leaves the value null, and setImageUrl receives null.
            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelGetUrlGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
