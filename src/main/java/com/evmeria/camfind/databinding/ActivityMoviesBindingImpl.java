/*
 * Concrete binding for the activity_movies layout that puts the movie list adapter from
 * MoviesActivityViewModel onto the result RecyclerView. The constructor maps seven view slots,
 * clears tags and invalidates. setViewModel sets flag 0x1 and requests a rebind; executeBindings
 * then takes and clears mDirtyFlags under the lock, reads getMoviesActivityListAdapter and passes
 * it to BindingAdaptersKt.setAdapter. No LiveData is observed, so onFieldChange never triggers a
 * pass.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ActivityMoviesBindingImpl extends ActivityMoviesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 6 come from view ids. Slot 0 (the root LinearLayout) and slot 1 (the result
        // RecyclerView) are absent here and are the views whose tags get cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.loading_animation, 5);
        sViewsWithIds.put(R.id.coordinator, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMoviesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMoviesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moviesActivityResultRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, and the 0x3 mask in executeBindings includes it, so a full
                // invalidation sets the adapter even before any view model is set.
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
        // Id 6 is the one notifyPropertyChanged uses for the view model; other ids return false.
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.main.moviesearch.MoviesActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.moviesearch.MoviesActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 passes the 0x3 mask, so a new view model, or null, replaces the adapter on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field slots are ever registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setViewModel during the pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmeria.camfind.ui.main.moviesearch.MoviesActivityListAdapter viewModelMoviesActivityListAdapter = null;
        com.evmeria.camfind.ui.main.moviesearch.MoviesActivityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the adapter null, and null is then passed to
                // setAdapter.
                if (viewModel != null) {
                    // read viewModel.moviesActivityListAdapter
                    viewModelMoviesActivityListAdapter = viewModel.getMoviesActivityListAdapter();
                }
        }
        // Uses the same 0x3 mask as the read, so the setter runs exactly when the read block ran.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.moviesActivityResultRecycler, viewModelMoviesActivityListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
