/*
 * Binds a post result card to a PostViewModel. The current image URL string goes to setImageUrl,
 * while the author and name LiveData objects themselves go to setMutableText for the two
 * TextViews. Three observer slots track those LiveData fields, and their change handlers and
 * setViewModel each set one bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under lock, re-registers observers and updates only the views whose bits are
 * set; the constructor starts fully dirty, so the first pass fills all three.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemPostsResultBindingImpl extends ItemPostsResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // parentConstraint and question have ids but no bound values, so they are looked up by id
        // into slots 4 and 5.
        sViewsWithIds.put(R.id.parentConstraint, 4);
        sViewsWithIds.put(R.id.question, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Bits follow the flag mapping at the end of the class; -1L lasts only until the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemPostsResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the CardView root at 0, image at 1, author at 2 and name at 3 found by
        // binding tags, then the id-only views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPostsResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observed LiveData slots, 0 to 2; the arguments pair author with slot 2,
        // image with 1 and name with 3, matching the slot layout above.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.author.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so this single bit forces
                // all three views to be rewritten.
                mDirtyFlags = 0x10L;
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
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.profile.PostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmeria.camfind.ui.profile.PostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks, so replacing the view model re-reads every LiveData and
            // moves the observers to the new instance.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateLiveDataRegistration in executeBindings: 0 image URL, 1 author, 2
        // name.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetPostImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGetPostAuthor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetPostName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetPostImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPostImageUrl, int fieldId) {
        // Only fieldId 0, the id a LiveData observer reports on change, marks the URL dirty; other
        // ids return false and schedule nothing.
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
    private boolean onChangeViewModelGetPostAuthor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPostAuthor, int fieldId) {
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
    private boolean onChangeViewModelGetPostName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPostName, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock keeps a change that lands mid-pass as a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetPostImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPostAuthor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPostImageUrl = null;
        java.lang.String viewModelGetPostNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPostName = null;
        com.evmeria.camfind.ui.profile.PostViewModel viewModel = mViewModel;
        java.lang.String viewModelGetPostAuthorGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the URL bit 0x1 with 0x8 and 0x10; an author-only change sets 0x2, which
            // misses this mask and 0x1c, so only the author branch runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPostImageUrl
                        viewModelGetPostImageUrl = viewModel.getPostImageUrl();
                    }
                    // Slot 0 now observes the current URL LiveData; null removes the old observer,
                    // as happens when viewModel is null.
                    updateLiveDataRegistration(0, viewModelGetPostImageUrl);


                    if (viewModelGetPostImageUrl != null) {
                        // read viewModel.getPostImageUrl.getValue()
                        viewModelGetPostImageUrlGetValue = viewModelGetPostImageUrl.getValue();
                    }
            }
            // The author value string is read here, but further down the TextView receives the
            // LiveData object itself, so setMutableText decides how its text is taken.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPostAuthor
                            viewModelGetPostAuthor = viewModel.getPostAuthor();
                        }
                        updateLiveDataRegistration(1, viewModelGetPostAuthor);


                        if (viewModelGetPostAuthor != null) {
                            // read viewModel.getPostAuthor.getValue()
                            viewModelGetPostAuthorGetValue = viewModelGetPostAuthor.getValue();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPostName
                            viewModelGetPostName = viewModel.getPostName();
                        }
                        updateLiveDataRegistration(2, viewModelGetPostName);


                        if (viewModelGetPostName != null) {
                            // read viewModel.getPostName.getValue()
                            viewModelGetPostNameGetValue = viewModelGetPostName.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the LiveData object, which is null when there is no view model.
            com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.author, viewModelGetPostAuthor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Unlike the two text views, the image receives the unwrapped URL string, which is
            // null when either the view model or its URL value is absent.
            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelGetPostImageUrlGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.name, viewModelGetPostName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getPostImageUrl
        flag 1 (0x2L): viewModel.getPostAuthor
        flag 2 (0x4L): viewModel.getPostName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
