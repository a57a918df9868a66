/*
 * Pushes the bookmark item's inputs into its views: the post image, search result and username,
 * the visibility of three image views driven by selection mode, and the selected state of one
 * image view looked up in the selected array by the view model's position. Each setter and each
 * observed LiveData change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then
 * snapshots and clears those bits and recomputes only the view groups whose mask overlaps them.
 * LiveData slots are 0 bookmark, 1 selected array, 2 position and 3 selection mode, and slots 0
 * and 2 are re-registered inside executeBindings because they hang off the view model.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBookmarksBindingImpl extends ItemBookmarksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * mapBindings walks the root view and collects the 7 tagged views into an array, whose indices
     * the private constructor casts below.
     */
    public ItemBookmarksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBookmarksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observation slots. In the view array, bindings[0] is the
        // root CardView, 1 is image, 2 is username, 3 is searchResult, 4 is the unnamed ImageView,
        // 5 is shadow and 6 is bookmarkButton.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.bookmarkButton.setTag(null);
        this.image.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.scoopImageItem.setTag(null);
        this.searchResult.setTag(null);
        this.shadow.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (4 == variableId) {
            setSelectedArray((androidx.lifecycle.MutableLiveData<android.util.SparseArray<java.lang.Boolean>>) variable);
        }
        else if (5 == variableId) {
            setSelectionMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.bookmarks.BookmarksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves observation slot 1 to the new LiveData and drops the old one, so later value changes
     * arrive through onFieldChange. LiveData updates are only observed while the binding has a
     * lifecycle owner. Bit 0x2 reaches only the 0x36 work, so a new selection map recomputes the
     * selected state but not the visibility or the texts.
     */
    public void setSelectedArray(@Nullable androidx.lifecycle.MutableLiveData<android.util.SparseArray<java.lang.Boolean>> SelectedArray) {
        updateLiveDataRegistration(1, SelectedArray);
        this.mSelectedArray = SelectedArray;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Uses slot 3 and bit 0x8, which only the 0x28 mask includes, so a selection-mode change
     * updates the three visibilities and nothing else.
     */
    public void setSelectionMode(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> SelectionMode) {
        updateLiveDataRegistration(3, SelectionMode);
        this.mSelectionMode = SelectionMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Registers no LiveData here. The view model's bookmark and position LiveData are registered
     * in executeBindings, because bit 0x10 triggers both the 0x31 and 0x36 paths.
     */
    public void setViewModel(@Nullable com.evmeria.camfind.ui.bookmarks.BookmarksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookmark((androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.Bookmark>) object, fieldId);
            case 1 :
                return onChangeSelectedArray((androidx.lifecycle.MutableLiveData<android.util.SparseArray<java.lang.Boolean>>) object, fieldId);
            case 2 :
                return onChangeViewModelPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSelectionMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBookmark(androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.Bookmark> ViewModelBookmark, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Only that case marks bit 0x1, and
        // every other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSelectedArray(androidx.lifecycle.MutableLiveData<android.util.SparseArray<java.lang.Boolean>> SelectedArray, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPosition, int fieldId) {
        // Bit 0x4 is only in the 0x36 mask, so a new position recomputes the selected state but
        // leaves the texts and the image alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSelectionMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SelectionMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<android.util.SparseArray<java.lang.Boolean>> selectedArray = mSelectedArray;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> selectionMode = mSelectionMode;
        com.evmeria.camfind.ui.bookmarks.BookmarksViewModel viewModel = mViewModel;
        java.lang.String viewModelBookmarkPostImageUrl = null;
        boolean selectionModeViewUtilsKtSelectedViewModelPositionBoxedViewUtilsKtSelectedAppCompatSelectedIntegerTag = false;
        java.lang.String viewModelBookmarkPostSearchResult = null;
        java.lang.String viewModelBookmarkPostUsername = null;
        androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.Bookmark> viewModelBookmark = null;
        android.util.SparseArray<java.lang.Boolean> selectedArrayValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPosition = null;
        int viewModelPositionBoxedIntegerUnboxViewUtilsKtSelectedAppCompatSelectedIntegerTag = 0;
        boolean selectionModeValue = false;
        com.evmeria.camfind.model.Bookmark viewModelBookmarkValue = null;
        java.lang.Boolean viewModelPositionBoxedSelectedArrayValueGet = null;
        java.lang.Integer viewModelPositionValue = null;
        com.evmeria.camfind.model.BookmarkedPost viewModelBookmarkPost = null;
        int selectionModeViewUtilsKtSelectedVISIBLEViewUtilsKtSelectedGONE = 0;
        int selectionModeVisibleGone = 0;

        // The selection map is read first because the selected-state lookup further down needs it.
        // For example, if only setSelectedArray ran, dirtyFlags is 0x2. Then 0x2 & 0x36 is
        // nonzero, so the selected state is recomputed, while 0x2 & 0x28 and 0x2 & 0x31 are zero,
        // so visibility, image and texts stay as they were.
        if ((dirtyFlags & 0x36L) != 0) {



                if (selectedArray != null) {
                    // read selectedArray.getValue()
                    selectedArrayValue = selectedArray.getValue();
                }
        }
        // safeUnbox turns a null LiveData or a null value into false. True makes mboundView4
        // VISIBLE and bookmarkButton and shadow GONE, and false gives the reverse.
        if ((dirtyFlags & 0x28L) != 0) {



                // read selectionMode.getValue()
                selectionModeValue = androidx.databinding.ViewDataBinding.safeUnbox(selectionMode != null ? selectionMode.getValue() : null);
            if((dirtyFlags & 0x28L) != 0) {
                if(selectionModeValue) {
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }


                // read !safeUnbox(selectionMode.getValue())
                selectionModeViewUtilsKtSelectedVISIBLEViewUtilsKtSelectedGONE = ((!androidx.databinding.ViewDataBinding.safeUnbox(selectionModeValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read selectionMode.getValue() ? VISIBLE : GONE
                selectionModeVisibleGone = ((selectionModeValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getBookmark()
                        viewModelBookmark = viewModel.getBookmark();
                    }
                    // Slot 0 is re-registered on each pass, so a new view model swaps the observed
                    // LiveData. A null view model passes null here, which ends observation of the
                    // old bookmark.
                    updateLiveDataRegistration(0, viewModelBookmark);


                    if (viewModelBookmark != null) {
                        // read viewModel.bookmark.getValue()
                        viewModelBookmarkValue = viewModelBookmark.getValue();
                    }


                    if (viewModelBookmarkValue != null) {
                        // read viewModel.bookmark.getValue().getPost()
                        viewModelBookmarkPost = viewModelBookmarkValue.getPost();
                    }


                    // A null anywhere along view model, bookmark LiveData, its value or its post
                    // leaves all three strings null. The texts are then set to null and
                    // setImageUrl2 receives null.
                    if (viewModelBookmarkPost != null) {
                        // read viewModel.bookmark.getValue().getPost().getImage_url()
                        viewModelBookmarkPostImageUrl = viewModelBookmarkPost.getImage_url();
                        // read viewModel.bookmark.getValue().getPost().getSearch_result()
                        viewModelBookmarkPostSearchResult = viewModelBookmarkPost.getSearch_result();
                        // read viewModel.bookmark.getValue().getPost().getUsername()
                        viewModelBookmarkPostUsername = viewModelBookmarkPost.getUsername();
                    }
            }
            if ((dirtyFlags & 0x36L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPosition()
                        viewModelPosition = viewModel.getPosition();
                    }
                    updateLiveDataRegistration(2, viewModelPosition);


                    // A null LiveData or value leaves viewModelPositionValue null, which safeUnbox
                    // below turns into 0, so the lookup then reads key 0.
                    if (viewModelPosition != null) {
                        // read viewModel.position.getValue()
                        viewModelPositionValue = viewModelPosition.getValue();
                    }


                    // read safeUnbox(viewModel.position.getValue())
                    viewModelPositionBoxedIntegerUnboxViewUtilsKtSelectedAppCompatSelectedIntegerTag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPositionValue);


                    // SparseArray.get returns null for a missing key, and safeUnbox maps that to
                    // false. For example, {3: true} with position 3 gives true, and with position
                    // 5 gives false.
                    if (selectedArrayValue != null) {
                        // read selectedArray.getValue().get(safeUnbox(viewModel.position.getValue()))
                        viewModelPositionBoxedSelectedArrayValueGet = selectedArrayValue.get(viewModelPositionBoxedIntegerUnboxViewUtilsKtSelectedAppCompatSelectedIntegerTag);
                    }



                    // read safeUnbox(selectedArray.getValue().get(safeUnbox(viewModel.position.getValue())))
                    selectionModeViewUtilsKtSelectedViewModelPositionBoxedViewUtilsKtSelectedAppCompatSelectedIntegerTag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPositionBoxedSelectedArrayValueGet);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.bookmarkButton.setVisibility(selectionModeViewUtilsKtSelectedVISIBLEViewUtilsKtSelectedGONE);
            this.mboundView4.setVisibility(selectionModeVisibleGone);
            this.shadow.setVisibility(selectionModeViewUtilsKtSelectedVISIBLEViewUtilsKtSelectedGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The image reloads only on a bookmark change, a new view model or a full invalidate.
            // Selection changes never reach this point.
            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl2(this.image, viewModelBookmarkPostImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchResult, viewModelBookmarkPostSearchResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelBookmarkPostUsername);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            com.evmeria.camfind.utils.ViewUtilsKt.selected(this.mboundView4, selectionModeViewUtilsKtSelectedViewModelPositionBoxedViewUtilsKtSelectedAppCompatSelectedIntegerTag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
