/*
 * Binds one review row: a ReviewViewModel's review text and author name, both MutableLiveData, and
 * its plain review time string are pushed into three text views, while a fourth view is found by
 * id and never bound. Setting the view model or a LiveData change sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits and refreshes only the
 * views whose mask overlaps them. The LiveData slots 0 and 1 registered in executeBindings are the
 * same ids onFieldChange receives, so the two must stay in step.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemMapSearchDetailReviewsResultBindingImpl extends ItemMapSearchDetailReviewsResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The stars view has no binding tag, so it is found through its id and placed at index 4
        // of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.place_review_stars, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMapSearchDetailReviewsResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views: index 0 is the root layout, 1 to 3 are the tagged
        // text views, and 4 is the stars view mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMapSearchDetailReviewsResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, matching ids 0 and 1 in onFieldChange
        // and executeBindings. The casts depend on the array order that mapBindings produced.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            );
        // Tags are cleared only on views that were matched by tag; the stars view was found by id
        // and is left as is.
        this.comment.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single invalidate-all bit, so
        // the first pass refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of each mask 0xd, 0xe and 0xc in executeBindings, so all three text
                // views are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a LiveData change that has
            // not been bound yet.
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
            setViewModel((com.evmeria.camfind.ui.main.mapsearch.ReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.mapsearch.ReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three masks, so a new view model, null included, makes every source be
            // read again. With null, each value stays null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetReviewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGetReviewAuthorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 raises bit 0x1 so the comment view is rebound. Any other field id returns
     * false and no rebind follows.
     */
    private boolean onChangeViewModelGetReviewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetReviewText, int fieldId) {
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
     * Same rule for the author name, raising bit 0x2 so only the name view's mask 0xe is hit.
     */
    private boolean onChangeViewModelGetReviewAuthorName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetReviewAuthorName, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // set raises fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetReviewTextGetValue = null;
        java.lang.String viewModelReviewTime = null;
        java.lang.String viewModelGetReviewAuthorNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetReviewText = null;
        com.evmeria.camfind.ui.main.mapsearch.ReviewViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetReviewAuthorName = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // Example: a review text change alone sets 0x1. 0x1 & 0xd is nonzero, so the
                // comment view is refreshed, while 0x1 & 0xe and 0x1 & 0xc are zero, so name and
                // date are left alone.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getReviewText()
                            viewModelGetReviewText = viewModel.getReviewText();
                        }
                        // Registering the current LiveData in slot 0, or null when there is no
                        // view model, routes its later changes to onFieldChange with localFieldId
                        // 0.
                        updateLiveDataRegistration(0, viewModelGetReviewText);


                        if (viewModelGetReviewText != null) {
                            // read viewModel.getReviewText().getValue()
                            viewModelGetReviewTextGetValue = viewModelGetReviewText.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getReviewAuthorName()
                            viewModelGetReviewAuthorName = viewModel.getReviewAuthorName();
                        }
                        updateLiveDataRegistration(1, viewModelGetReviewAuthorName);


                        if (viewModelGetReviewAuthorName != null) {
                            // read viewModel.getReviewAuthorName().getValue()
                            viewModelGetReviewAuthorNameGetValue = viewModelGetReviewAuthorName.getValue();
                        }
                }
                // The review time is read as a plain value, not as LiveData, so it changes on
                // screen only when the view model is set again or everything is invalidated.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.reviewTime
                            viewModelReviewTime = viewModel.getReviewTime();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The comment view receives the LiveData object itself through the setMutableText
            // adapter; the name view below is handled the same way.
            com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.comment, viewModelGetReviewText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelReviewTime);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.name, viewModelGetReviewAuthorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getReviewText()
        flag 1 (0x2L): viewModel.getReviewAuthorName()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
