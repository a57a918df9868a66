/*
 * Copies a BookmarksCollectionViewModel's data into the collection item: the title and preview
 * image come from its bookmarkCollection LiveData, and the count comes from getCount. Dirty bits
 * record what changed: 0x1 a new bookmarkCollection value, 0x2 a view model was set, 0x4 a full
 * invalidate. setViewModel and LiveData changes OR in bits and request a rebind. executeBindings
 * then snapshots and clears the bits and updates only the views whose mask matches. The LiveData
 * is observed through slot 0, which is re-registered on every pass that reads it.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBookmarksCollectionBindingImpl extends ItemBookmarksCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBookmarksCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBookmarksCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of LiveData slots. In the view array, [0] is the root container, [1] is
        // image, [2] is collectionName and [3] is bookmarksCount.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.jcminarro.roundkornerlayout.RoundKornerFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.bookmarksCount.setTag(null);
        this.collectionItemContainer.setTag(null);
        this.collectionName.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x7 and 0x6, so a full invalidate refreshes every view.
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
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.bookmarks.BookmarksCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.bookmarks.BookmarksCollectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookmarkCollection((androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.BookmarksCollection>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBookmarkCollection(androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.BookmarksCollection> ViewModelBookmarkCollection, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1 and schedules a rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets changes made during the pass set
            // new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBookmarkCollectionTitle = null;
        com.evmeria.camfind.ui.bookmarks.BookmarksCollectionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.BookmarksCollection> viewModelBookmarkCollection = null;
        java.lang.String viewModelCount = null;
        com.evmeria.camfind.model.BookmarksCollection viewModelBookmarkCollectionValue = null;
        java.lang.String viewModelBookmarkCollectionPreview = null;

        // Any bit enters this block. A null view model passes null to updateLiveDataRegistration,
        // which ends observation, and leaves the title and preview null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getBookmarkCollection()
                    viewModelBookmarkCollection = viewModel.getBookmarkCollection();
                }
                updateLiveDataRegistration(0, viewModelBookmarkCollection);


                if (viewModelBookmarkCollection != null) {
                    // read viewModel.bookmarkCollection.getValue()
                    viewModelBookmarkCollectionValue = viewModelBookmarkCollection.getValue();
                }


                if (viewModelBookmarkCollectionValue != null) {
                    // read viewModel.bookmarkCollection.getValue().getTitle()
                    viewModelBookmarkCollectionTitle = viewModelBookmarkCollectionValue.getTitle();
                    // read viewModel.bookmarkCollection.getValue().getPreview()
                    viewModelBookmarkCollectionPreview = viewModelBookmarkCollectionValue.getPreview();
                }
        }
        // getCount is read only for bits 0x2 and 0x4, so the count refreshes when a view model is
        // set or everything is invalidated. A new bookmarkCollection value alone gives dirtyFlags
        // 0x1, and since 0x1 & 0x6 is 0, the old count text stays.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCount()
                    viewModelCount = viewModel.getCount();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookmarksCount, viewModelCount);
        }
        // A null collection value clears the name text and passes null to setImageUrl.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionName, viewModelBookmarkCollectionTitle);
            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelBookmarkCollectionPreview);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
