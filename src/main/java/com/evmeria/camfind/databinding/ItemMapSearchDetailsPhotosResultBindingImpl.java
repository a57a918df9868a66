/*
 * Binds a photo result row: the photo source string of a PhotoViewModel, held in a
 * MutableLiveData, is loaded into the rounded image view through the setImageUrl adapter.
 * setViewModel or a change of that LiveData raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears the bits and reloads the image. The single LiveData slot
 * 0 registered there is the id onFieldChange expects.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMapSearchDetailsPhotosResultBindingImpl extends ItemMapSearchDetailsPhotosResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views carry binding tags, so no id lookup table is needed.
        sViewsWithIds = null;
    }

    public ItemMapSearchDetailsPhotosResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 entries: index 0 is the ConstraintLayout root and index 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMapSearchDetailsPhotosResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed LiveData slot, used for the photo source.
        super(bindingComponent, root, 1
            , (com.evmeria.camfind.utils.RoundRectCornerImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.image.setTag(null);
        this.parentConstraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is covered by mask 0x7, so the first pass loads the image.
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
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.main.mapsearch.PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.mapsearch.PhotoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: setting a view model raises 0x2, and 0x2 & 0x7 is nonzero, so
            // executeBindings reads getPhotoSrc again, registers it in slot 0 and reloads the
            // image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetPhotoSrc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 raises bit 0x1 and returns true. Other field ids are ignored.
     */
    private boolean onChangeViewModelGetPhotoSrc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPhotoSrc, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so that changes during binding set new bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetPhotoSrcGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPhotoSrc = null;
        com.evmeria.camfind.ui.main.mapsearch.PhotoViewModel viewModel = mViewModel;

        // All three bits lead to the same work, since the image is the only bound view.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPhotoSrc()
                    viewModelGetPhotoSrc = viewModel.getPhotoSrc();
                }
                // With a null view model the LiveData stays null, slot 0 is registered with null,
                // and setImageUrl receives null.
                updateLiveDataRegistration(0, viewModelGetPhotoSrc);


                if (viewModelGetPhotoSrc != null) {
                    // read viewModel.getPhotoSrc().getValue()
                    viewModelGetPhotoSrcGetValue = viewModelGetPhotoSrc.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelGetPhotoSrcGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPhotoSrc()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
