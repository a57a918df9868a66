/*
 * Shows the album container only while the view model's albumSelected LiveData holds true. Changes
 * set bits in mDirtyFlags: 0x1 for an albumSelected value change, 0x2 for a new model and 0x4 for
 * a full invalidation. All three fall in mask 0x7, so any change makes executeBindings re-read the
 * model, re-register the LiveData in slot 0 and reset the visibility. setViewModel, invalidateAll
 * and onFieldChange only set bits. The view update happens in the later binding pass.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.reminders.library.LibraryFragmentViewModel;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is mapped by id, to index 2. The root (0) and container (1) are found by
        // their tags, which the constructor clears.
        sViewsWithIds.put(R.id.album_list, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Every bit set at first; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentLibraryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 3-slot array covers indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the albumSelected LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.albumContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root to this binding so bind() on the root can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation; 0x4 alone passes the 0x7 mask, so it replaces the other
                // bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change waits for executeBindings, which clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view model's id is accepted; any other id returns false and leaves state
        // unchanged.
        boolean variableSet = true;
        // 6 is the generated id of the "viewModel" variable
        if (6 == variableId) {
            setViewModel((LibraryFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LibraryFragmentViewModel ViewModel) {
        // The field is set before flagging, so the next binding pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model as replaced, which forces a re-read of albumSelected from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is albumSelected; any other slot is ignored and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlbumSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlbumSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlbumSelected, int fieldId) {
        // LiveData changes come in with fieldId 0; only those mark the value dirty.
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
            // Taking and zeroing the flags under the lock means changes during this pass set new
            // bits and cause another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAlbumSelectedAlbumVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelAlbumSelectedBooleanTrue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAlbumSelected = null;
        com.evmeria.camfind.ui.reminders.library.LibraryFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    // With no model the LiveData stays null, and re-registering slot 0 with null
                    // stops observing.
                    if (viewModel != null) {
                        // read viewModel.albumSelected
                        viewModelAlbumSelected = viewModel.getAlbumSelected();
                    }
                updateLiveDataRegistration(0, viewModelAlbumSelected);


                    if (viewModelAlbumSelected != null) {
                        // read viewModel.albumSelected.getValue()
                        viewModelAlbumSelectedBooleanTrue = viewModelAlbumSelected.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.albumSelected.getValue())
                    viewModelAlbumSelectedBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlbumSelectedBooleanTrue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelAlbumSelectedBooleanTrue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // Example: albumSelected true makes the container VISIBLE. false, or null unboxed
                // to false by safeUnbox, makes it GONE.
                viewModelAlbumSelectedAlbumVisibilityViewVISIBLEViewGONE = ((viewModelAlbumSelectedBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The container's visibility is the only view property this binding sets.
            this.albumContainer.setVisibility(viewModelAlbumSelectedAlbumVisibilityViewVISIBLEViewGONE);
        }
    }
}
