/*
 * Wires the new-folder layout to its view model by finding the layout's views, watching the view
 * model's previewImagePath LiveData and showing its value in the id-less ImageView through the
 * setImageUrl binding adapter. Changes are recorded as bits in mDirtyFlags under this object's
 * lock: setViewModel, invalidateAll and a change of the whole LiveData each set a bit.
 * executeBindings later takes and clears all the bits at once and redraws. Reading the LiveData
 * inside executeBindings also registers it as local field 0, so the path being observed always
 * belongs to the current view model.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class LayoutCreateNewFolderBindingImpl extends LayoutCreateNewFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the array that mapBindings fills. Slots 2 to 4 are the views
        // that have ids, slot 0 is the root and slot 1 is the ImageView that has no id but is
        // bound by an expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.folder_name, 3);
        sViewsWithIds.put(R.id.save_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public LayoutCreateNewFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCreateNewFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields: the previewImagePath LiveData at index 0, which
        // onFieldChange and updateLiveDataRegistration both use.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on each bound view; setRootTag then ties the root view to
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any other bits with flag 2 (0x4). That flag still falls inside the
                // 0x7 mask in executeBindings, so the next pass reads the path and redraws the
                // image in full.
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
        // 6 is the id this binding uses for its viewModel variable, as setViewModel also passes it
        // to notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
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
            // Bit 0x2 marks the view model itself as changed, so the next executeBindings reads
            // previewImagePath from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreviewImagePath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreviewImagePath(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPreviewImagePath, int fieldId) {
        // Only a change of the whole LiveData (BR._all) marks the path dirty; returning true tells
        // the base binding that a rebind is needed.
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
        // Takes and clears the flags in one locked step. A change that lands while the views are
        // being updated sets fresh bits and is drawn by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPreviewImagePathGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPreviewImagePath = null;
        com.evmeria.camfind.ui.scoops.ScoopsFoldersFragmentViewModel viewModel = mViewModel;

        // 0x7 covers all three flags, so any change, even of the view model alone, re-reads the
        // path; a new view model sets 0x2, and 0x2 & 0x7 = 0x2, which is not zero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.previewImagePath
                    viewModelPreviewImagePath = viewModel.getPreviewImagePath();
                }
                // Runs even when the LiveData is null, so a LiveData observed for an earlier view
                // model stops being observed once the new model has none.
                updateLiveDataRegistration(0, viewModelPreviewImagePath);

                // A null LiveData and a LiveData holding null both reach setImageUrl as a null
                // path.
                if (viewModelPreviewImagePath != null) {
                    // read viewModel.previewImagePath.getValue()
                    viewModelPreviewImagePathGetValue = viewModelPreviewImagePath.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.mboundView1, viewModelPreviewImagePathGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.previewImagePath
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
