/*
 * Concrete binding for the custom-place screen that only locates views. sViewsWithIds maps ten
 * view ids to array indexes 1 to 10, mapBindings fills an eleven-slot array with the LinearLayout
 * root at index 0, and the private constructor hands the views to the parent in its argument
 * order. No variable or observable field exists, so onFieldChange reports nothing and
 * executeBindings only clears mDirtyFlags. The dirty word still drives hasPendingBindings, which
 * stays true from invalidateAll until the first pass runs.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class FragmentCustomPlaceBindingImpl extends FragmentCustomPlaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evmeria.camfind.R.id.toolbar, 1);
        sViewsWithIds.put(com.evmeria.camfind.R.id.cancel, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.evmeria.camfind.R.id.save, 4);
        sViewsWithIds.put(com.evmeria.camfind.R.id.name_text, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.name, 6);
        sViewsWithIds.put(com.evmeria.camfind.R.id.address_text, 7);
        sViewsWithIds.put(com.evmeria.camfind.R.id.address, 8);
        sViewsWithIds.put(com.evmeria.camfind.R.id.define_location, 9);
        sViewsWithIds.put(com.evmeria.camfind.R.id.clear_location, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCustomPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one slot for the root plus the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCustomPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds: for example, 8 is address, 2 is cancel, 4 is save and 1 is
        // toolbar. Changing an id's index there requires the same change here.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag. setRootTag then links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag, named null in the mapping below, and it means
                // everything must be rebound.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a pass has no view to update and only resets the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by invalidateAll in the constructor, which runs after this initializer.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
