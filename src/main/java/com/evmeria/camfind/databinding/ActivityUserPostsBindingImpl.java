/*
 * Concrete binding for the user posts layout and the only binding expression in it: the list
 * adapter taken from the view model. The constructor maps the root and five views, sets the
 * full-rebind flag and requests a pass. setViewModel stores the model, sets flag 0x1, notifies
 * BR.viewModel and requests a rebind. executeBindings then takes the flags under the lock and, if
 * either flag is set, reads the adapter and hands it with the list to
 * BindingAdaptersKt.setAdapter. hasPendingBindings reports whether any flag is still set.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmeria.camfind.BR;
import com.evmeria.camfind.R;

/**
 * Binds the view model's list adapter to the posts list.
 */
public class ActivityUserPostsBindingImpl extends ActivityUserPostsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The posts list uses slot 1 without an entry here; the view with a binding expression is
        // found by its layout tag, and the id-only views follow at 2 to 5.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.user_posts_screen, 3);
        sViewsWithIds.put(R.id.user_posts_empty, 4);
        sViewsWithIds.put(R.id.loading_animation, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserPostsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the list at 1 and four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserPostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list's tag is cleared after mapping, as the root's is.
        this.relatedPostsActivityResultRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-rebind bit; executeBindings tests 0x3, so this bit alone
                // makes the adapter step run.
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
        if (BR.viewModel == variableId) {
            // Casts without a check, so a value of another type throws ClassCastException.
            setViewModel((com.evmeria.camfind.ui.profile.UserPostsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.profile.UserPostsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in so that a full-rebind bit that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.viewModel hear of the change before the scheduled pass runs.
        notifyPropertyChanged(BR.viewModel);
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
            // The flags are copied and cleared under one lock, so a setViewModel that arrives
            // during the pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmeria.camfind.ui.profile.UserPostsListAdapter viewModelUserPostsListAdapter = null;
        com.evmeria.camfind.ui.profile.UserPostsViewModel viewModel = mViewModel;

        // 0x3 covers both flags. After setViewModel the flags are 0x1 and 0x1 & 0x3 = 0x1; after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 0x2. Either way the adapter is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the adapter stays null, and that null is still passed on
                // below.
                if (viewModel != null) {
                    // read viewModel.userPostsListAdapter
                    viewModelUserPostsListAdapter = viewModel.getUserPostsListAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Guarded by the same mask as the read, so the list always gets the adapter just read,
            // null included.
            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.relatedPostsActivityResultRecycler, viewModelUserPostsListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
