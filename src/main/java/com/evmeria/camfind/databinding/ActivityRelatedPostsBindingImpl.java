/*
 * Binds the related-posts screen's views to a RelatedPostsActivityViewModel, and its only bound
 * value is the list adapter of the result RecyclerView. Views are found once in the constructor
 * through an id-to-slot table and then stored in the parent's final fields. setViewModel and
 * invalidateAll record changes as bits in mDirtyFlags and request a rebind. executeBindings
 * consumes those bits and calls BindingAdaptersKt.setAdapter. The flag field is read and written
 * only under synchronized(this).
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRelatedPostsBindingImpl extends ActivityRelatedPostsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 6 come from this table, and slot 1 holds the recycler, which has no id entry
        // here. move_to_collection in slot 6 is the highest slot used.
        sViewsWithIds.put(com.facebook.R.id.toolbar, 2);
        sViewsWithIds.put(com.evmeria.camfind.R.id.back, 3);
        sViewsWithIds.put(com.evmeria.camfind.R.id.title, 4);
        sViewsWithIds.put(com.evmeria.camfind.R.id.loading_animation, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.move_to_collection, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRelatedPostsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 has to exceed the highest slot, 6, for every cast below to have its
        // entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRelatedPostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order rather than slot order. For example,
        // bindings[6] (move_to_collection) goes third and bindings[1] (the recycler) goes fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the recycler are the views handled outside the id table, and their tags are
        // reset once they are found.
        this.mboundView0.setTag(null);
        this.relatedPostsActivityResultRecycler.setTag(null);
        setRootTag(root);
        // The 0x2 set here overrides the all-ones field initializer. The adapter is therefore
        // applied on the first pass, with null if no view model has been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x2 already forces the whole
                // binding to refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while setViewModel or invalidateAll has left a bit that executeBindings
            // has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the binding unchanged and report false. A value that is not a
        // RelatedPostsActivityViewModel throws on the cast.
        if (com.evmeria.camfind.BR.viewModel == variableId) {
            setViewModel((com.evmeria.camfind.ui.main.postsearch.RelatedPostsActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.postsearch.RelatedPostsActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any 0x2 bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evmeria.camfind.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing here to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing it in one locked step lets a later setViewModel queue a
            // fresh pass instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmeria.camfind.ui.main.postsearch.RelatedPostsActivityListAdapter viewModelRelatedPostsActivityListAdapter = null;
        com.evmeria.camfind.ui.main.postsearch.RelatedPostsActivityViewModel viewModel = mViewModel;

        // Bit 0x1 (view model set) or 0x2 (full refresh) passes this test. For example, 0x1 & 0x3
        // = 0x1 leads to reading the adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the adapter null, and the recycler is then given null.
                if (viewModel != null) {
                    // read viewModel.relatedPostsActivityListAdapter
                    viewModelRelatedPostsActivityListAdapter = viewModel.getRelatedPostsActivityListAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.relatedPostsActivityResultRecycler, viewModelRelatedPostsActivityListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
