/*
 * Connects the related-image list layout to its view model. setViewModel marks a dirty bit and
 * schedules a rebind, and executeBindings then reads the view model's list adapter and passes it,
 * through a shared binding adapter, to the recycler. Dirty bits live in mDirtyFlags under the
 * object's lock: 0x1 means the view model was replaced and 0x2 means a full rebind.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmeria.camfind.BR;
import com.evmeria.camfind.R;

/**
 * Binds the view model's list adapter to the image list.
 */
public class FragmentListSearchRelatedImageBindingImpl extends FragmentListSearchRelatedImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only title and more are found by id. The recycler carries an expression, so its slot, 1,
        // comes from its binding tag rather than from this map.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.more, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentListSearchRelatedImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentListSearchRelatedImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the mapping tags on the recycler and the root frame once both views are in the
        // array.
        this.imagesResultRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone requests a full pass; executeBindings treats it like a view-model
                // change because both bits fall under the 0x3 mask.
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
        // Only the viewModel id is accepted. Any other id returns false, telling the caller the
        // value was not applied, and a value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.evmeria.camfind.ui.main.imagesearch.ListSearchRelatedImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.imagesearch.ListSearchRelatedImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so the bit is either picked up by a running pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new viewModel before the rebind is scheduled.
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
            // The flags are copied and the field is zeroed under the lock, so bits set while this
            // pass runs stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmeria.camfind.ui.main.imagesearch.SearchRelatedImageListAdapter viewModelSearchRelatedImageListAdapter = null;
        // The field is read once, so the whole pass works with the same view model even if
        // setViewModel runs in the meantime.
        com.evmeria.camfind.ui.main.imagesearch.ListSearchRelatedImageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchRelatedImageListAdapter
                    viewModelSearchRelatedImageListAdapter = viewModel.getSearchRelatedImageListAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the adapter passed here is null. For example,
            // setViewModel(null) sets 0x1, and 0x1 & 0x3 is nonzero, so this line runs with a null
            // adapter.
            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.imagesResultRecycler, viewModelSearchRelatedImageListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
