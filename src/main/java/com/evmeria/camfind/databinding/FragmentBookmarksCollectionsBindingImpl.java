/*
 * Binds the bookmark collections layout to its view model. emptyVisible switches between the
 * collection list and the empty-state container, and the view model's collection adapter is
 * installed on the list. setViewModel and one LiveData watcher set bits in mDirtyFlags under a
 * lock on the binding, and executeBindings takes and clears those bits in one step before updating
 * only the affected views. The constructor maps the views and calls invalidateAll, so the first
 * pass sets everything.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class FragmentBookmarksCollectionsBindingImpl extends FragmentBookmarksCollectionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // View ids fill slots 3 to 5; slots 0 to 2 (root, list, empty-state container) are filled
        // by mapBindings from binding tags.
        sViewsWithIds.put(R.id.no_collections_image, 3);
        sViewsWithIds.put(R.id.no_collections_title, 4);
        sViewsWithIds.put(R.id.no_collections_subtitle, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBookmarksCollectionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBookmarksCollectionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0, which holds emptyVisible.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing these tags removes the markers used to find the views; setRootTag below marks
        // the root so the binding can be recovered from it.
        this.collectionList.setTag(null);
        this.collectionsEmpty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both masks tested in executeBindings (0x7 and 0x6), so this
                // one bit forces a full pass.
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
        // Only the view-model id is accepted; every other id returns false.
        boolean variableSet = true;
        // 6 is the variable id of viewModel
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel ViewModel) {
        // The model is stored before its bit is set, so the pass scheduled here reads it and
        // re-registers emptyVisible on the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
        // LiveData reports its changes as fieldId 0; any other id is ignored.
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
            // Snapshot and reset happen together under the lock, so a change during the pass sets
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyVisible = null;
        java.lang.Boolean viewModelEmptyVisible1 = null;
        boolean viewModelEmptyVisibleViewModelSelectionModeJavaLangBooleanFalse = false;
        int viewModelEmptyVisibleViewGONEViewVISIBLE = 0;
        int viewModelEmptyVisibleViewVISIBLEViewGONE = 0;
        com.evmeria.camfind.ui.bookmarks.BookmarksCollectionListAdapter viewModelBookmarkCollectionAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is viewModel (0x2) plus rebind all (0x4); the adapter comes from a plain getter,
            // so an emptyVisible change alone does not re-read it.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bookmarkCollectionAdapter
                        viewModelBookmarkCollectionAdapter = viewModel.getBookmarkCollectionAdapter();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyVisible
                        viewModelEmptyVisible = viewModel.getEmptyVisible();
                    }
                    // Re-registering on each pass keeps slot 0 watching the current model's
                    // LiveData, and a null argument drops the previous observer.
                    updateLiveDataRegistration(0, viewModelEmptyVisible);

                    // With no model or no value, safeUnbox gives false, so collectionList is
                    // VISIBLE and collectionsEmpty GONE; a true value gives the reverse.
                    if (viewModelEmptyVisible != null) {
                        // read viewModel.emptyVisible.getValue()
                        viewModelEmptyVisible1 = viewModelEmptyVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue())
                    viewModelEmptyVisibleViewModelSelectionModeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisible1);
                // The branch bits change only the local dirtyFlags and are never stored back into
                // mDirtyFlags.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelEmptyVisibleViewModelSelectionModeJavaLangBooleanFalse) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.GONE : View.VISIBLE
                    viewModelEmptyVisibleViewGONEViewVISIBLE = ((viewModelEmptyVisibleViewModelSelectionModeJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelEmptyVisibleViewVISIBLEViewGONE = ((viewModelEmptyVisibleViewModelSelectionModeJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The two visibilities are always opposite, so exactly one of the list and the empty state
        // is shown after any change.
        if ((dirtyFlags & 0x7L) != 0) {
            this.collectionList.setVisibility(viewModelEmptyVisibleViewGONEViewVISIBLE);
            this.collectionsEmpty.setVisibility(viewModelEmptyVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when there is no view model.
            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.collectionList, viewModelBookmarkCollectionAdapter);
        }
    }
    // 0x1: emptyVisible, 0x2: viewModel, 0x4: rebind all
    private  long mDirtyFlags = -1L;
}
