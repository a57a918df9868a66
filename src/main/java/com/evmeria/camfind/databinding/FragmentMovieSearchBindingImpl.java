/*
 * Wires the fragment_movie_search views into the binding by id alone, since the layout has no
 * binding expressions. setViewModel only stores the model and marks nothing dirty, so the views
 * never change with it. executeBindings just resets the dirty flags, leaving hasPendingBindings
 * false after the first pass.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMovieSearchBindingImpl extends FragmentMovieSearchBinding  {

    /**
     * No included layouts; the six child views reach slots 1 to 6 through this id map, and slot 0
     * is the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title id is read from a different R class than the other entries.
        sViewsWithIds.put(com.facebook.R.id.title, 1);
        sViewsWithIds.put(com.evmeria.camfind.R.id.more, 2);
        sViewsWithIds.put(com.evmeria.camfind.R.id.video_preview, 3);
        sViewsWithIds.put(com.evmeria.camfind.R.id.play_video_button, 4);
        sViewsWithIds.put(com.evmeria.camfind.R.id.video_name, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.video_description, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills 7 slots: the root at 0 and the six id-mapped views at 1 to 6.
     */
    public FragmentMovieSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * 0 local observable slots, so no LiveData or observable field is ever registered.
     */
    private FragmentMovieSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.evmeria.camfind.utils.RoundRectCornerImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's binding tag; setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, whose pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Accepts only variable id 6, the viewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.main.moviesearch.MovieSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model, with no dirty flag, notification or rebind; getViewModel returns it
     * unchanged.
     */
    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.moviesearch.MovieSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Always false because no observable slots are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has nothing to copy into the views, so it only zeroes the flags under the lock, which makes
     * hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
