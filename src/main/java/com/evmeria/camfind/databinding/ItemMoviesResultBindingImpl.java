/*
 * Binds a movie result row: a MovieViewModel's title, preview URL and views count, each a
 * MutableLiveData string, go to the name text view, the preview image and the description text
 * view. The play button is found by id and not bound. Each LiveData change or new view model sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings copies and clears the bits and
 * updates only views whose mask overlaps them. LiveData slots 0 to 2 registered there match the
 * ids onFieldChange switches on.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemMoviesResultBindingImpl extends ItemMoviesResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The play button has no binding tag, so it is found by id and stored at index 4.
        sViewsWithIds.put(R.id.play_video_button, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMoviesResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 entries: 0 is the root, 1 the preview image, 2 the name, 3 the
        // description, and 4 the play button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMoviesResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed LiveData slots: 0 title, 1 preview, 2 views count.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.evmeria.camfind.utils.RoundRectCornerImageView) bindings[1]
            );
        // Tags are cleared on the tagged views only; the play button was matched by id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoDescription.setTag(null);
        this.videoName.setTag(null);
        this.videoPreview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of each mask 0x19, 0x1a and 0x1c, so every bound view is refreshed
                // on the first pass.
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
            setViewModel((com.evmeria.camfind.ui.main.moviesearch.MovieViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.moviesearch.MovieViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks, so a new view model, or null, rebinds every view; with
            // null each value stays null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number used in updateLiveDataRegistration, so 0, 1 and 2 must
        // keep matching the title, preview and views count registrations.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMovieTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMoviePreview((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVideoViewsCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 raises bit 0x1 for the title; other field ids return false.
     */
    private boolean onChangeViewModelMovieTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMovieTitle, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A fieldId of 0 raises bit 0x2 for the preview image.
     */
    private boolean onChangeViewModelMoviePreview(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMoviePreview, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A fieldId of 0 raises bit 0x4 for the views count.
     */
    private boolean onChangeViewModelVideoViewsCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVideoViewsCount, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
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
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during binding set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMoviePreviewGetValue = null;
        java.lang.String viewModelVideoViewsCountGetValue = null;
        java.lang.String viewModelMovieTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVideoViewsCount = null;
        com.evmeria.camfind.ui.main.moviesearch.MovieViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMovieTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMoviePreview = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // Example: a title change alone sets 0x1. 0x1 & 0x19 is nonzero, so the name is
                // rebound, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so the preview and
                // description are untouched.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getMovieTitle()
                            viewModelMovieTitle = viewModel.getMovieTitle();
                        }
                        updateLiveDataRegistration(0, viewModelMovieTitle);


                        if (viewModelMovieTitle != null) {
                            // read viewModel.getMovieTitle().getValue()
                            viewModelMovieTitleGetValue = viewModelMovieTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getMoviePreview()
                            viewModelMoviePreview = viewModel.getMoviePreview();
                        }
                        updateLiveDataRegistration(1, viewModelMoviePreview);


                        if (viewModelMoviePreview != null) {
                            // read viewModel.getMoviePreview().getValue()
                            viewModelMoviePreviewGetValue = viewModelMoviePreview.getValue();
                        }
                }
                // Example: a views count change sets 0x4. Only mask 0x1c overlaps it, so only the
                // description text view is updated.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getVideoViewsCount()
                            viewModelVideoViewsCount = viewModel.getVideoViewsCount();
                        }
                        updateLiveDataRegistration(2, viewModelVideoViewsCount);


                        if (viewModelVideoViewsCount != null) {
                            // read viewModel.getVideoViewsCount().getValue()
                            viewModelVideoViewsCountGetValue = viewModelVideoViewsCount.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The description view shows the views count value; it is null when there is no view
            // model or no value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoDescription, viewModelVideoViewsCountGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoName, viewModelMovieTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The preview image is loaded from the preview string value through setImageUrl; it
            // receives null in the same cases.
            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.videoPreview, viewModelMoviePreviewGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getMovieTitle()
        flag 1 (0x2L): viewModel.getMoviePreview()
        flag 2 (0x4L): viewModel.getVideoViewsCount()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
