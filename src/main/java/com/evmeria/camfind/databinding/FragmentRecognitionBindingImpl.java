/*
 * Connects the recognition layout's 19 views to their typed fields and holds the view model
 * without binding anything to it. The constructor gathers the views into 19 slots and passes them
 * to the parent constructor. It then runs invalidateAll. No expression reads the view model, so
 * executeBindings only clears mDirtyFlags and setViewModel just stores the reference. A pending
 * pass therefore changes no view; it only makes hasPendingBindings return false again.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.ui.main.recognition.CameraUploadViewModel;

public class FragmentRecognitionBindingImpl extends FragmentRecognitionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All 18 named views are found by id in slots 1 to 18. Slot 0 is the root, so 19 slots are
        // allocated.
        sViewsWithIds.put(com.evmeria.camfind.R.id.guidelineRoundedImageStart, 1);
        sViewsWithIds.put(com.evmeria.camfind.R.id.guidelineRoundedImageEnd, 2);
        sViewsWithIds.put(com.evmeria.camfind.R.id.guidelineImageFinishStart, 3);
        sViewsWithIds.put(com.evmeria.camfind.R.id.guidelineImageFinishEnd, 4);
        sViewsWithIds.put(com.evmeria.camfind.R.id.guidelineImageFinishBottom, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.guidelineTitleStart, 6);
        sViewsWithIds.put(com.evmeria.camfind.R.id.guidelineTitleShowed, 7);
        sViewsWithIds.put(com.evmeria.camfind.R.id.photo, 8);
        sViewsWithIds.put(com.evmeria.camfind.R.id.identify_animation, 9);
        sViewsWithIds.put(com.evmeria.camfind.R.id.title, 10);
        sViewsWithIds.put(com.evmeria.camfind.R.id.subtitle, 11);
        sViewsWithIds.put(com.evmeria.camfind.R.id.button_cancel, 12);
        sViewsWithIds.put(com.evmeria.camfind.R.id.textSimilarObject1, 13);
        sViewsWithIds.put(com.evmeria.camfind.R.id.textSimilarObject2, 14);
        sViewsWithIds.put(com.evmeria.camfind.R.id.textSimilarObject3, 15);
        sViewsWithIds.put(com.evmeria.camfind.R.id.textSimilarObject4, 16);
        sViewsWithIds.put(com.evmeria.camfind.R.id.text_identify_result, 17);
        sViewsWithIds.put(com.evmeria.camfind.R.id.identify_image, 18);
    }

    public FragmentRecognitionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 19 must cover the highest slot in sViewsWithIds, which is 18, plus the root
        // at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentRecognitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was registered under; for example, buttonCancel comes
        // from slot 12 because R.id.button_cancel maps to 12. A mismatched slot would throw a
        // ClassCastException or store the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            );
        // main is the root from slot 0; the tag that located it is cleared.
        this.main.setTag(null);
        setRootTag(root);
        // This sets the flags to 0x2, so hasPendingBindings reports true until the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value. The bits only matter to
                // hasPendingBindings, since executeBindings never inspects them.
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
        // 6 is the binding id of the "viewModel" variable
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.main.recognition.CameraUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CameraUploadViewModel ViewModel) {
        // No dirty bit, notification or rebind request follows, so assigning a model triggers no
        // binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, since the local field count is 0, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
