/*
 * Drives an image tile from ImageFolderViewModel and two LiveData given from outside: a
 * selection-mode flag and a sparse array of selection state. Five LiveData slots are observed: 0
 * selectedArray, 1 selectionMode, 2 imageName, 3 imagePath and 4 position. Each change sets bit
 * 0x1 through 0x10 by slot, setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings
 * recomputes only the values whose inputs are dirty, then writes the image URL, the name, the
 * overlay visibility and the overlay's selected state. Selection state depends on selectedArray,
 * the view model and position, so a change in any of these three reevaluates it.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evmeria.camfind.ui.scoops.ImageFolderViewModel;

public class ItemScoopsImageBindingImpl extends ItemScoopsImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The overlay is mapped only in this class. Selection mode controls its visibility, and the
     * array lookup sets its selected state.
     */
    @NonNull
    private final ImageView overlayImage;
    private long mDirtyFlags = -1;

    public ItemScoopsImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the frame in slot 0 as root, and the overlay in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemScoopsImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, one for each LiveData this binding follows.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.jcminarro.roundkornerlayout.RoundKornerFrameLayout) bindings[0]
        );
        this.image.setTag(null);
        this.imageName.setTag(null);
        this.overlayImage = (android.widget.ImageView) bindings[3];
        this.overlayImage.setTag(null);
        this.scoopImageItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask (0x71, 0x42, 0x7d, 0x64 and 0x68), so a full invalidate
            // recomputes and writes everything.
            mDirtyFlags = 0x40L;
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
        // Ids 4, 5 and 6 are the ids this layout uses for selectedArray, selectionMode and
        // viewModel, matching the ids passed to notifyPropertyChanged.
        if (4 == variableId) {
            setSelectedArray((androidx.lifecycle.MutableLiveData<android.util.SparseArray<java.lang.Boolean>>) variable);
        }
        else if (5 == variableId) {
            setSelectionMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (6 == variableId) {
            setViewModel((ImageFolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedArray(@Nullable MutableLiveData<SparseArray<Boolean>> SelectedArray) {
        // Registering before storing moves the observer from the previous LiveData to the new one,
        // and a null argument just unregisters slot 0.
        updateLiveDataRegistration(0, SelectedArray);
        this.mSelectedArray = SelectedArray;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setSelectionMode(@Nullable MutableLiveData<Boolean> SelectionMode) {
        updateLiveDataRegistration(1, SelectionMode);
        this.mSelectionMode = SelectionMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ImageFolderViewModel ViewModel) {
        // The view model itself is not observed; only its inner LiveData are, and these are
        // registered during executeBindings in slots 2 to 4.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls, and each handler maps its slot
        // to the bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedArray((androidx.lifecycle.MutableLiveData<android.util.SparseArray<java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onChangeSelectionMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelImageName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelImagePath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedArray(androidx.lifecycle.MutableLiveData<android.util.SparseArray<java.lang.Boolean>> SelectedArray, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the binding dirty; other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SelectionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImagePath(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImagePath, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
        androidx.lifecycle.MutableLiveData<android.util.SparseArray<java.lang.Boolean>> selectedArray = mSelectedArray;
        android.util.SparseArray<java.lang.Boolean> selectedArrayGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> selectionMode = mSelectionMode;
        boolean selectionModeGetValue = false;
        int selectionModeVisibility = 0;
        com.evmeria.camfind.ui.scoops.ImageFolderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageName = null;
        java.lang.String viewModelImageNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImagePath = null;
        java.lang.String viewModelImagePathGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPosition = null;
        int viewModelPositionGetValue = 0;
        boolean selectedArrayGetValueGetPosition = false;

        // 0x71 is 0x40 | 0x20 | 0x10 | 0x1: every input of the selection lookup except the array's
        // own identity. The array value is read again whenever the lookup has to run.
        if ((dirtyFlags & 0x71L) != 0) {

                if (selectedArray != null) {
                    // read selectedArray.getValue()
                    selectedArrayGetValue = selectedArray.getValue();
                }
        }
        // 0x42 is 0x40 | 0x2, so only a full pass or a selection-mode change recomputes
        // visibility.
        if ((dirtyFlags & 0x42L) != 0) {

                // read safeUnbox(selectionMode.getValue())
                selectionModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(selectionMode != null ? selectionMode.getValue() : null);
                if(selectionModeGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // overlay is only shown in selection mode
                selectionModeVisibility = selectionModeGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x7d is every input bit except 0x2, because a selection-mode change alone needs nothing
        // from the view model.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x64 is 0x40 | 0x20 | 0x4: a full pass, a new model or a new name value.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageName
                        viewModelImageName = viewModel.getImageName();
                    }
                    updateLiveDataRegistration(2, viewModelImageName);


                    if (viewModelImageName != null) {
                        // read viewModel.imageName.getValue()
                        viewModelImageNameGetValue = viewModelImageName.getValue();
                    }
            }
            // 0x68 is 0x40 | 0x20 | 0x8, so the image URL is reloaded only when the path or the
            // model changes.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imagePath
                        viewModelImagePath = viewModel.getImagePath();
                    }
                    updateLiveDataRegistration(3, viewModelImagePath);


                    if (viewModelImagePath != null) {
                        // read viewModel.imagePath.getValue()
                        viewModelImagePathGetValue = viewModelImagePath.getValue();
                    }
            }
            // Position is reread under the same 0x71 as the array, because the lookup needs both
            // values.
            if ((dirtyFlags & 0x71L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.position
                        viewModelPosition = viewModel.getPosition();
                    }
                    updateLiveDataRegistration(4, viewModelPosition);


                    // read safeUnbox(viewModel.position.getValue())
                    viewModelPositionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPosition != null ? viewModelPosition.getValue() : null);
                    // read safeUnbox(selectedArray.getValue().get(position))
                    selectedArrayGetValueGetPosition = androidx.databinding.ViewDataBinding.safeUnbox(selectedArrayGetValue != null ? selectedArrayGetValue.get(viewModelPositionGetValue) : null);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelImagePathGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageName, viewModelImageNameGetValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The overlay is VISIBLE in selection mode and GONE otherwise, which also removes it
            // from layout.
            this.overlayImage.setVisibility(selectionModeVisibility);
        }
        if ((dirtyFlags & 0x71L) != 0) {

                // The selected state is updated even while the overlay is GONE, so turning
                // selection mode on (0x2 alone) only has to change visibility.
                com.evmeria.camfind.utils.ViewUtilsKt.selected(this.overlayImage, selectedArrayGetValueGetPosition);
        }
    }
}
