/*
 * Maps the camera layout's views into the bindings array and passes them to the parent's fields.
 * There is nothing to observe or compute, so every binding pass just clears the dirty flag.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class FragmentCameraBindingImpl extends FragmentCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All thirteen child views are found by id in slots 1 through 13; slot 0, the root, is
        // found through its binding tag.
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.focusView, 2);
        sViewsWithIds.put(R.id.feedbackCircleView, 3);
        sViewsWithIds.put(R.id.camera_overlay, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.tab_search, 6);
        sViewsWithIds.put(R.id.tab_private, 7);
        sViewsWithIds.put(R.id.button_make_photo_shadow, 8);
        sViewsWithIds.put(R.id.button_make_photo, 9);
        sViewsWithIds.put(R.id.button_pick_photo, 10);
        sViewsWithIds.put(R.id.switch_camera, 11);
        sViewsWithIds.put(R.id.barcode_check, 12);
        sViewsWithIds.put(R.id.flash, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields; the casts take slots in the order of the parent constructor's
        // parameters rather than in index order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.evmeria.camfind.utils.camera.CameraOverlay) bindings[4]
            , (io.fotoapparat.view.CameraView) bindings[1]
            , (io.fotoapparat.view.FeedbackCircleView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (io.fotoapparat.view.FocusView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.evmeria.camfind.ui.main.CenteredTabLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The pass this schedules only clears the flag, since no view here depends on data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings tests no masks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is ever registered, so no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // 0x1: rebind all
    private  long mDirtyFlags = -1L;
}
