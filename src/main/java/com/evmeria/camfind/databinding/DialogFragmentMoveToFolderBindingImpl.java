/*
 * Ties the move-to-folder dialog to its two included layouts, choose-folder and create-new-folder,
 * and has no expressions of its own. A change notice from either child sets a dirty bit.
 * executeBindings clears the bits and hands the work to both children. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to both children.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.BR;
import com.evmeria.camfind.R;

public class DialogFragmentMoveToFolderBindingImpl extends DialogFragmentMoveToFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root RelativeLayout, 1 and 2 are the included choose-folder and
        // create-new-folder layouts, and 3 is the error text found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_choose_folder", "layout_create_new_folder"},
            new int[] {1, 2},
            new int[] {R.layout.layout_choose_folder,
                R.layout.layout_create_new_folder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogFragmentMoveToFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFragmentMoveToFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is createNewFolder and 1 is foldersContainer, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.evmeria.camfind.databinding.LayoutCreateNewFolderBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.evmeria.camfind.databinding.LayoutChooseFolderBinding) bindings[1]
            );
        // Both children are attached to this binding, and executeBindings refreshes them through
        // executeBindingsOn.
        setContainedBinding(this.createNewFolder);
        setContainedBinding(this.foldersContainer);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. No expression here reads any bit, so the next
                // pass just clears the flags and refreshes both children.
                mDirtyFlags = 0x4L;
        }
        foldersContainer.invalidateAll();
        createNewFolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because this binding's
        // executeBindings drives the children.
        if (foldersContainer.hasPendingBindings()) {
            return true;
        }
        if (createNewFolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children share this owner, so any LiveData they observe follows the same lifecycle.
        foldersContainer.setLifecycleOwner(lifecycleOwner);
        createNewFolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCreateNewFolder((LayoutCreateNewFolderBinding) object, fieldId);
            case 1 :
                return onChangeFoldersContainer((LayoutChooseFolderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreateNewFolder(LayoutCreateNewFolderBinding CreateNewFolder, int fieldId) {
        switch (fieldId) {
            // Only BR._all notices mark the parent dirty and return true; other field ids return
            // false.
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeFoldersContainer(LayoutChooseFolderBinding FoldersContainer, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, so every pass refreshes both children
        // whichever bit was set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(foldersContainer);
        executeBindingsOn(createNewFolder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createNewFolder
        flag 1 (0x2L): foldersContainer
        flag 2 (0x4L): null
    flag mapping end*/
}
