/*
 * Connects the related-posts layout to its view model so that the RecyclerView's adapter always
 * comes from relatedPostListAdapter. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2, and
 * each requests a rebind. On the next pass, executeBindings reads the adapter under the 0x3 mask
 * and passes it to the app's setAdapter binding adapter. The constructor fills a 4-slot array: the
 * root and the recycler are located by tag, and title and more are located by id.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class FragmentRelatedPostsBindingImpl extends FragmentRelatedPostsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only title (slot 2) and more (slot 3) are listed here. Slot 0 (the root) and slot 1 (the
     * recycler, which has an expression) are located by tag, so the count of 4 passed to
     * mapBindings covers slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.evmeria.camfind.R.id.more, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRelatedPostsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRelatedPostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that located the recycler, so it does not stay on the view after mapping.
        this.relatedPostsRecycler.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass set the adapter even when no view model has been supplied
        // yet.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 matches the one setViewModel reports through notifyPropertyChanged. Other ids
        // return false and leave mViewModel unchanged.
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.main.postsearch.RelatedPostsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.postsearch.RelatedPostsFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock, so a view model set during a bind
            // triggers one more pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmeria.camfind.ui.main.postsearch.RelatedPostListAdapter viewModelRelatedPostListAdapter = null;
        com.evmeria.camfind.ui.main.postsearch.RelatedPostsFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the adapter null, and that null is what setAdapter
                // receives.
                if (viewModel != null) {
                    // read viewModel.relatedPostListAdapter
                    viewModelRelatedPostListAdapter = viewModel.getRelatedPostListAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever bit 0x1 or 0x2 is set. For example, invalidateAll gives 0x2, and 0x2 &
            // 0x3 is non-zero, so the adapter is set again.
            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.relatedPostsRecycler, viewModelRelatedPostListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
