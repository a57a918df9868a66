/*
 * Binds the share-post layout, whose root is a LinearLayout. mapBindings fills 15 slots, with the
 * root in 0 and the fourteen listed views in 1–14, and the constructor passes them to the parent
 * by position. The layout binds no expressions, so executeBindings only clears the dirty flags.
 * setViewModel just stores the reference without touching any flag. invalidateAll sets bit 0x2 and
 * requests a pass, and hasPendingBindings stays true until that pass runs.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.evmeria.camfind.ui.sharepost.SharePostViewModel;

public class FragmentSharePostBindingImpl extends FragmentSharePostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indexes; slot 0 is the root, which gives the 15 slots
     * requested in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.evmeria.camfind.R.id.toolbar, 1);
        sViewsWithIds.put(com.evmeria.camfind.R.id.cancel, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.evmeria.camfind.R.id.next, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.name, 6);
        sViewsWithIds.put(com.evmeria.camfind.R.id.place_address_line, 7);
        sViewsWithIds.put(com.evmeria.camfind.R.id.description, 8);
        sViewsWithIds.put(com.evmeria.camfind.R.id.description_line, 9);
        sViewsWithIds.put(com.evmeria.camfind.R.id.location, 10);
        sViewsWithIds.put(com.evmeria.camfind.R.id.location_basket, 11);
        sViewsWithIds.put(com.evmeria.camfind.R.id.location_line, 12);
        sViewsWithIds.put(com.evmeria.camfind.R.id.weblink, 13);
        sViewsWithIds.put(com.evmeria.camfind.R.id.weblink_basket, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSharePostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSharePostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order; for example, bindings[8] is the description input and
        // bindings[1] the toolbar.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag left on the root after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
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
        // Id 6 is the only accepted variable and goes to setViewModel; any other id returns false.
        if (6 == variableId) {
            setViewModel((SharePostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SharePostViewModel ViewModel) {
        // Only stores the reference, with no dirty bit and no rebind, since executeBindings writes
        // no view; getViewModel sees the new value at once.
        this.mViewModel = ViewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
