/*
 * Concrete binding for the camera screen layout. The constructor lets mapBindings fill an
 * eight-slot array and hands seven views to the parent. These are three AppCompatImageView
 * buttons, a CameraOverlay, and the CameraView, FeedbackCircleView and FocusView from the
 * io.fotoapparat library. Slot 0 stays as the root ConstraintLayout, and a first rebind is
 * requested. The rebinding methods share only mDirtyFlags, under the object's lock.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmeria.camfind.R;

/**
 * No expressions: the camera views and buttons are looked up by id.
 */
public class FragmentCameraRemindersBindingImpl extends FragmentCameraRemindersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 follow layout order, with camera_view at 1 and flash at 7, so mapBindings
        // is told 8.
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.focusView, 2);
        sViewsWithIds.put(R.id.feedbackCircleView, 3);
        sViewsWithIds.put(R.id.camera_overlay, 4);
        sViewsWithIds.put(R.id.button_make_photo, 5);
        sViewsWithIds.put(R.id.switch_camera, 6);
        sViewsWithIds.put(R.id.flash, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCameraRemindersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCameraRemindersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three AppCompatImageViews come from slots 5, 7 and 6 in that order. They share one
        // type, so a mix-up among them would pass the casts and wire the wrong buttons.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.evmeria.camfind.utils.camera.CameraOverlay) bindings[4]
            , (io.fotoapparat.view.CameraView) bindings[1]
            , (io.fotoapparat.view.FeedbackCircleView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (io.fotoapparat.view.FocusView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean a rebind is still due.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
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
