/*
 * Binds one selectable bookmark collection row: it watches the view model's bookmark collection
 * LiveData and copies the collection's title into a text view and its preview into an image view.
 * setViewModel and the LiveData callbacks routed through onFieldChange only OR a bit into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads the data and pushes it to the views. The constructor ends with invalidateAll so
 * the first pass fills every view.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemSelectCollectionBindingImpl extends ItemSelectCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The bookmark_collection view has no binding expression, so it is found by id and stored
        // in slot 3 of the four-slot array; slots 0 to 2 hold the root, image and title views.
        sViewsWithIds.put(R.id.bookmark_collection, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemSelectCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelectCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, index 0, which executeBindings and
        // onFieldChange use for the bookmark collection LiveData.
        super(bindingComponent, root, 1
            , (com.jcminarro.roundkornerlayout.RoundKornerFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.collectionName.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits with 0x4, which is inside
                // the 0x7 mask in executeBindings, so the next pass rewrites both views.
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
        // Variable id 6 is the only one this layout accepts; any other id returns false so the
        // caller knows the value was not taken.
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.bookmarks.BookmarksCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmeria.camfind.ui.bookmarks.BookmarksCollectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced; the LiveData registration is redone
            // in the next executeBindings pass, not here.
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
        // Field id 0 means the LiveData's value as a whole changed; other field ids return false
        // and request no rebind.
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
            // Copying and zeroing the flags inside the lock lets changes that arrive during this
            // pass set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBookmarkCollectionPreview = null;
        com.evmeria.camfind.ui.bookmarks.BookmarksCollectionViewModel viewModel = mViewModel;
        com.evmeria.camfind.model.BookmarksCollection viewModelBookmarkCollectionValue = null;
        java.lang.String viewModelBookmarkCollectionTitle = null;
        androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.BookmarksCollection> viewModelBookmarkCollection = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bookmarkCollection
                    viewModelBookmarkCollection = viewModel.getBookmarkCollection();
                }
                // Registering on every pass moves the observer to whatever LiveData the current
                // view model returns, or drops it when viewModel is null.
                updateLiveDataRegistration(0, viewModelBookmarkCollection);


                if (viewModelBookmarkCollection != null) {
                    // read viewModel.bookmarkCollection.getValue()
                    viewModelBookmarkCollectionValue = viewModelBookmarkCollection.getValue();
                }


                // With no view model or no value, title and preview stay null and are still passed
                // to the adapters below, so the row is blanked rather than left stale.
                if (viewModelBookmarkCollectionValue != null) {
                    // read viewModel.bookmarkCollection.getValue().title
                    viewModelBookmarkCollectionTitle = viewModelBookmarkCollectionValue.getTitle();
                    // read viewModel.bookmarkCollection.getValue().preview
                    viewModelBookmarkCollectionPreview = viewModelBookmarkCollectionValue.getPreview();
                }
        }
        // Every dirty bit lies in 0x7, so any change, for example setViewModel leaving 0x2,
        // rewrites both the title and the image.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionName, viewModelBookmarkCollectionTitle);
            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelBookmarkCollectionPreview);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bookmarkCollection
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
