/*
 * Keeps a folder tile in step with ScoopsFolderViewModel. The dirty bits are: 0x1 when the
 * previewPath LiveData value changes, 0x2 when the folderName value changes, 0x4 when the view
 * model is replaced, and 0x8 for a full invalidate. setViewModel sets its bit directly, and the
 * LiveData callbacks set theirs through onFieldChange; each path then requests a rebind.
 * executeBindings reads only the values whose bits are set, registers the view model's LiveData
 * again in slots 0 and 1, and writes the matching views. imageCount is read as a plain value, so
 * it refreshes only when the model is replaced or the binding is invalidated.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.ui.scoops.ScoopsFolderViewModel;

public class ItemScoopsFolderBindingImpl extends ItemScoopsFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    public ItemScoopsFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four mapped views use slots 0 to 3, and the container frame is the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemScoopsFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for previewPath and 1 for folderName, the same indices that
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.jcminarro.roundkornerlayout.RoundKornerFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
        );
        this.folderItemContainer.setTag(null);
        this.folderName.setTag(null);
        this.image.setTag(null);
        this.imageCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask used later (0xd, 0xe and 0xc), so a full invalidate
            // rewrites all three views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is this layout's id for the view model variable, and it is also passed to
        // notifyPropertyChanged.
        if (6 == variableId) {
            setViewModel((ScoopsFolderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ScoopsFolderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the replacement bit is set here. The LiveData of the new model are registered
            // during executeBindings, which moves the observers off the old model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. A fieldId of 0 means the
        // LiveData value itself changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreviewPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFolderName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreviewPath(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPreviewPath, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFolderName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFolderName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPreviewPath = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFolderName = null;
        java.lang.String viewModelPreviewPathGetValue = null;
        java.lang.String viewModelImageCount = null;
        com.evmeria.camfind.ui.scoops.ScoopsFolderViewModel viewModel = mViewModel;
        java.lang.String viewModelFolderNameGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1. The preview path is reread on a full invalidate, a new
            // model, or a new path value. For example, a folderName change alone (0x2) skips this
            // block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previewPath
                        viewModelPreviewPath = viewModel.getPreviewPath();
                    }
                    // This runs even when the path is null. Passing null unregisters whatever
                    // LiveData the slot held, so the tile stops following the previous model's
                    // path.
                    updateLiveDataRegistration(0, viewModelPreviewPath);


                    if (viewModelPreviewPath != null) {
                        // read viewModel.previewPath.getValue()
                        viewModelPreviewPathGetValue = viewModelPreviewPath.getValue();
                    }
            }
            // 0xc is 0x8 | 0x4. imageCount is not LiveData and has no change bit of its own.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCount
                        viewModelImageCount = viewModel.getImageCount();
                    }
            }
            // 0xe is 0x8 | 0x4 | 0x2, the folder name counterpart of the preview path block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.folderName
                        viewModelFolderName = viewModel.getFolderName();
                    }
                    updateLiveDataRegistration(1, viewModelFolderName);


                    if (viewModelFolderName != null) {
                        // read viewModel.folderName.getValue()
                        viewModelFolderNameGetValue = viewModelFolderName.getValue();
                    }
            }
        }
        // Each view is written under the same mask that recomputed its value. With only 0x2 set,
        // only folderName is written and the image is not reloaded.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderName, viewModelFolderNameGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelPreviewPathGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageCount, viewModelImageCount);
        }
    }
}
