/*
 * Registration screen binding. It holds no variables and no binding expressions, so its dirty bit
 * only tracks whether a bind is pending. The constructor fills a 21-slot array: slot 0 is the root
 * ConstraintLayout, and slots 1 to 20 are found by the view ids listed in sViewsWithIds. It passes
 * those views to the parent, clears the root's tag and schedules one bind. executeBindings has
 * nothing to write, so each pass just clears the mask.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists 20 view ids for slots 1 to 20. Only title is resolved from the imported R class. Every
     * other id is qualified with com.evmeria.camfind.R.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmeria.camfind.R.id.toolbar, 1);
        sViewsWithIds.put(com.evmeria.camfind.R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.evmeria.camfind.R.id.login, 4);
        sViewsWithIds.put(com.evmeria.camfind.R.id.loading_animation, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.name_edit, 6);
        sViewsWithIds.put(com.evmeria.camfind.R.id.name_edit_text, 7);
        sViewsWithIds.put(com.evmeria.camfind.R.id.email_edit, 8);
        sViewsWithIds.put(com.evmeria.camfind.R.id.email_edit_text, 9);
        sViewsWithIds.put(com.evmeria.camfind.R.id.pass_edit, 10);
        sViewsWithIds.put(com.evmeria.camfind.R.id.pass_edit_text, 11);
        sViewsWithIds.put(com.evmeria.camfind.R.id.button_sign_up, 12);
        sViewsWithIds.put(com.evmeria.camfind.R.id.use_social_text, 13);
        sViewsWithIds.put(com.evmeria.camfind.R.id.button_facebook, 14);
        sViewsWithIds.put(com.evmeria.camfind.R.id.button_twitter, 15);
        sViewsWithIds.put(com.evmeria.camfind.R.id.term_and_privacy_check, 16);
        sViewsWithIds.put(com.evmeria.camfind.R.id.term_and_privacy_text, 17);
        sViewsWithIds.put(com.evmeria.camfind.R.id.term_text, 18);
        sViewsWithIds.put(com.evmeria.camfind.R.id.and_text, 19);
        sViewsWithIds.put(com.evmeria.camfind.R.id.privacy_policy_text, 20);
    }

    public FragmentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 here covers slot 0 plus the 20 mapped ids. Adding a view to the array means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 was located by its tag, so the tag is cleared once the view has been captured.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag 0x1 just marks that a bind is pending. No expression reads it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id but keeps nothing, because this layout declares no variables to
        // assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a bind pass only has to reset the mask so that hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
