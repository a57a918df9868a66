/*
 * Connects the related-images screen's views to a RelatedImagesActivityViewModel so that the
 * result RecyclerView receives the view model's list adapter. The constructor looks up the views,
 * resets their tags and marks the binding dirty. setViewModel and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, then hands
 * the adapter to BindingAdaptersKt.setAdapter. mDirtyFlags is shared by the setters and
 * executeBindings, and each access to it is made inside synchronized(this).
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRelatedImagesBindingImpl extends ActivityRelatedImagesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is the
        // root and slot 1 is the recycler, which has no entry here, so this table fills slots 2 to
        // 5.
        sViewsWithIds.put(com.facebook.R.id.toolbar, 2);
        sViewsWithIds.put(com.evmeria.camfind.R.id.back, 3);
        sViewsWithIds.put(com.evmeria.camfind.R.id.title, 4);
        sViewsWithIds.put(com.evmeria.camfind.R.id.loading_animation, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRelatedImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, and it must stay above the highest slot used,
        // which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The casts tie slots to views: the recycler is slot 1 and the root is slot 0, as well as the
     * four id-mapped slots.
     */
    private ActivityRelatedImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and the recycler have their tags reset here, because they are the two
        // views handled outside the id table.
        this.mboundView0.setTag(null);
        this.relatedImagesResultRecycler.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with 0x2. The first
        // executeBindings therefore sets the adapter even if no view model is ever supplied, and
        // null is passed in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. On its own it passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit from setViewModel or invalidateAll counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. A value of another
        // type makes the cast throw ClassCastException.
        if (com.evmeria.camfind.BR.viewModel == variableId) {
            setViewModel((com.evmeria.camfind.ui.main.imagesearch.RelatedImagesActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.imagesearch.RelatedImagesActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a 0x2 full rebind that is still pending rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evmeria.camfind.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor received a local field count of 0, so there are no observed fields
        // and no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setViewModel that arrives during binding
            // sets a fresh bit and is handled on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmeria.camfind.ui.main.imagesearch.RelatedImagesActivityListAdapter viewModelRelatedImagesActivityListAdapter = null;
        com.evmeria.camfind.ui.main.imagesearch.RelatedImagesActivityViewModel viewModel = mViewModel;

        // After setViewModel, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the adapter is read.
        // After invalidateAll, 0x2 & 0x3 = 0x2 takes the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the local adapter stays null, and the RecyclerView is
                // given null.
                if (viewModel != null) {
                    // read viewModel.relatedImagesActivityListAdapter
                    viewModelRelatedImagesActivityListAdapter = viewModel.getRelatedImagesActivityListAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.relatedImagesResultRecycler, viewModelRelatedImagesActivityListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
