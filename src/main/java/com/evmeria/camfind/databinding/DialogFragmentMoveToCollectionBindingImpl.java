/*
 * Drives the move-to-collection dialog, which holds two included layout bindings. From the view
 * model's showCreateFolderLayout LiveData it shows exactly one of them: the create-new-collection
 * layout or the choose-collection layout. Changes arrive through setViewModel, the LiveData
 * observed in slot 0, or the two child bindings, and each sets a bit in mDirtyFlags.
 * executeBindings snapshots and clears those bits and recomputes both visibilities when a relevant
 * bit is set. It then refreshes both children. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the two children.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.BR;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel;

public class DialogFragmentMoveToCollectionBindingImpl extends DialogFragmentMoveToCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has 5 slots. At the root (index 0) the two included layouts go to
        // slots 1 and 2, and the error and success texts are found by id into slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_choose_collection", "layout_create_new_collection"},
            new int[] {1, 2},
            new int[] {R.layout.layout_choose_collection,
                R.layout.layout_create_new_collection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error, 3);
        sViewsWithIds.put(R.id.success_move, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogFragmentMoveToCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the bindings array length, matching slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentMoveToCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are tracked, as onFieldChange routes them: 0 is the
        // showCreateFolderLayout LiveData, 1 is createNewCollection and 2 is collectionContainer.
        super(bindingComponent, root, 3
            , (com.evmeria.camfind.databinding.LayoutChooseCollectionBinding) bindings[1]
            , (com.evmeria.camfind.databinding.LayoutCreateNewCollectionBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Both children are attached to this binding; executeBindings later refreshes them through
        // executeBindingsOn.
        setContainedBinding(this.collectionContainer);
        setContainedBinding(this.createNewCollection);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and lies in the 0x19 mask, so the next pass
                // recomputes the visibilities. The children are invalidated too, so they rebind
                // fully.
                mDirtyFlags = 0x10L;
        }
        collectionContainer.invalidateAll();
        createNewCollection.invalidateAll();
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
        // executeBindings also drives the children.
        if (collectionContainer.hasPendingBindings()) {
            return true;
        }
        if (createNewCollection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 maps to the view model; any other id returns false.
        if (6 == variableId) {
            setViewModel((BookmarksCollectionFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookmarksCollectionFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model. It lies in the 0x19 mask, so the next pass reads the new
            // model's LiveData and re-points slot 0 at it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so any LiveData they observe follows the same
        // lifecycle.
        collectionContainer.setLifecycleOwner(lifecycleOwner);
        createNewCollection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to BR._all, setting its own bit and returning true; any other
        // fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCreateFolderLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCreateNewCollection((LayoutCreateNewCollectionBinding) object, fieldId);
            case 2 :
                return onChangeCollectionContainer((LayoutChooseCollectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowCreateFolderLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCreateFolderLayout, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                    // 0x1 is in the 0x19 mask, so a new LiveData value recomputes the
                    // visibilities.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCreateNewCollection(LayoutCreateNewCollectionBinding CreateNewCollection, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                    // 0x2, and 0x4 below, lie outside the 0x19 mask, so they lead only to a pass
                    // in which executeBindingsOn refreshes the children.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCollectionContainer(LayoutChooseCollectionBinding CollectionContainer, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        int viewModelShowCreateFolderLayoutCreateNewCollectionReuse0 = 0;
        boolean viewModelShowCreateFolderLayoutViewModelShowCreateFolderLayoutcc = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowCreateFolderLayout = null;
        int viewModelShowCreateFolderLayoutViewModelShowCreateFolderLayoutccCollectionContainerReuse1 = 0;
        com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel viewModel = mViewModel;

        // 0x19 is 0x1 | 0x8 | 0x10: a LiveData value change, a new view model, or invalidate-all.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showCreateFolderLayout
                    viewModelShowCreateFolderLayout = viewModel.getShowCreateFolderLayout();
                }
                // Slot 0 is pointed at the current view model's LiveData on each pass, so case 0
                // in onFieldChange fires on its later value changes.
                updateLiveDataRegistration(0, viewModelShowCreateFolderLayout);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCreateFolderLayout.getValue())
                viewModelShowCreateFolderLayoutViewModelShowCreateFolderLayoutcc = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCreateFolderLayout != null ? viewModelShowCreateFolderLayout.getValue() : null);
            if ((dirtyFlags & 0x19L) != 0) {
                if(viewModelShowCreateFolderLayoutViewModelShowCreateFolderLayoutcc) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCreateFolderLayout.getValue()) ? View.GONE : View.VISIBLE
                viewModelShowCreateFolderLayoutViewModelShowCreateFolderLayoutccCollectionContainerReuse1 = ((viewModelShowCreateFolderLayoutViewModelShowCreateFolderLayoutcc) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCreateFolderLayout.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowCreateFolderLayoutCreateNewCollectionReuse0 = ((viewModelShowCreateFolderLayoutViewModelShowCreateFolderLayoutcc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked example: a value of true gives collectionContainer GONE and createNewCollection
        // VISIBLE; false or null gives the reverse.
        if ((dirtyFlags & 0x19L) != 0) {

            this.collectionContainer.getRoot().setVisibility(viewModelShowCreateFolderLayoutViewModelShowCreateFolderLayoutccCollectionContainerReuse1);
            this.createNewCollection.getRoot().setVisibility(viewModelShowCreateFolderLayoutCreateNewCollectionReuse0);
        }
        // Children are refreshed after the visibilities are set, on every pass whichever bits were
        // dirty.
        executeBindingsOn(collectionContainer);
        executeBindingsOn(createNewCollection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCreateFolderLayout
        flag 1 (0x2L): createNewCollection
        flag 2 (0x4L): collectionContainer
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCreateFolderLayout.getValue())
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCreateFolderLayout.getValue())
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCreateFolderLayout.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCreateFolderLayout.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
