/*
 * Concrete binding for the followers and following layout. A static table gives each named view id
 * a slot number. The public constructor has mapBindings fill an array by that table. The private
 * constructor casts each slot to its view type and hands it to the base class in the base's
 * parameter order. It then attaches this binding to the root and schedules a first pass. There are
 * no variables or observed fields, so a pass only clears the dirty flag.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class ActivityFollowersFollowingBindingImpl extends ActivityFollowersFollowingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the 16
        // ids take slots 1 to 16, and each slot is used once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmeria.camfind.R.id.toolbar, 1);
        sViewsWithIds.put(com.evmeria.camfind.R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.evmeria.camfind.R.id.search_card, 4);
        sViewsWithIds.put(com.evmeria.camfind.R.id.searchView, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.following_followers_recycler, 6);
        sViewsWithIds.put(com.evmeria.camfind.R.id.search_recycler, 7);
        sViewsWithIds.put(com.evmeria.camfind.R.id.loading_animation, 8);
        sViewsWithIds.put(com.evmeria.camfind.R.id.empty_following, 9);
        sViewsWithIds.put(com.evmeria.camfind.R.id.placeholder_image, 10);
        sViewsWithIds.put(com.evmeria.camfind.R.id.placeholder_title, 11);
        sViewsWithIds.put(com.evmeria.camfind.R.id.placeholder_text, 12);
        sViewsWithIds.put(com.evmeria.camfind.R.id.empty_followers, 13);
        sViewsWithIds.put(com.evmeria.camfind.R.id.placeholder_image2, 14);
        sViewsWithIds.put(com.evmeria.camfind.R.id.placeholder_title2, 15);
        sViewsWithIds.put(com.evmeria.camfind.R.id.placeholder_text2, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFollowersFollowingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots means the root plus the 16 ids above. The count must reach the highest slot
        // used, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFollowersFollowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts come in the base constructor's parameter order, not slot order. For example,
        // searchView was put at 5 above, so bindings[5] is cast to SearchView and lands in the
        // searchView parameter. 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit 0x1, replacing the all-ones start value, so a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings write
            // them under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as accepted.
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
            // Nothing is bound to any view, so a pass only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
