/*
 * Looks up and stores the views of the reminders-post screen without binding any data to them.
 * mapBindings fills an array using the id-to-slot table, and the constructor casts each slot into
 * the parent's fields. Because there are no variables or bound expressions, the dirty-flag cycle
 * is minimal: invalidateAll sets one bit and requests a rebind, and executeBindings only clears
 * the flags. mDirtyFlags is read and written inside synchronized(this).
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRemindersPostBindingImpl extends ActivityRemindersPostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every non-root view comes from this table, in slots 1 to 21. Slot 0 is the root, so no
        // slot is filled any other way.
        sViewsWithIds.put(com.facebook.R.id.toolbar, 1);
        sViewsWithIds.put(com.evmeria.camfind.R.id.back, 2);
        sViewsWithIds.put(com.evmeria.camfind.R.id.post_info, 3);
        sViewsWithIds.put(com.evmeria.camfind.R.id.share, 4);
        sViewsWithIds.put(com.evmeria.camfind.R.id.bookmark, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.more, 6);
        sViewsWithIds.put(com.evmeria.camfind.R.id.sticky_scroll_view, 7);
        sViewsWithIds.put(com.evmeria.camfind.R.id.recognition_section, 8);
        // The image and title lookups use id constants from another package's R class. The lookup
        // only finds these views if those constants equal the ids used in the layout.
        sViewsWithIds.put(com.facebook.R.id.image, 9);
        sViewsWithIds.put(com.evmeria.camfind.R.id.question, 10);
        sViewsWithIds.put(com.evmeria.camfind.R.id.link, 11);
        sViewsWithIds.put(com.facebook.R.id.title, 12);
        sViewsWithIds.put(com.evmeria.camfind.R.id.comments_button, 13);
        sViewsWithIds.put(com.evmeria.camfind.R.id.header, 14);
        sViewsWithIds.put(com.evmeria.camfind.R.id.buy, 15);
        sViewsWithIds.put(com.evmeria.camfind.R.id.img, 16);
        sViewsWithIds.put(com.evmeria.camfind.R.id.map, 17);
        sViewsWithIds.put(com.evmeria.camfind.R.id.video, 18);
        sViewsWithIds.put(com.evmeria.camfind.R.id.web, 19);
        sViewsWithIds.put(com.evmeria.camfind.R.id.similar_posts, 20);
        sViewsWithIds.put(com.evmeria.camfind.R.id.loading_animation, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRemindersPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot, 21, which leaves room for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityRemindersPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's alphabetical parameter order, not slot order.
        // For example, bookmark (slot 5) comes second and buy (slot 15) third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.evmeria.camfind.utils.RoundRectCornerImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (me.didik.component.StickyNestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag reset, since every other view was found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The single 0x1 bit replaces the all-ones initial value and is the only pending work. The
        // next executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is only one flag, which stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true between invalidateAll and the next executeBindings, and false
            // otherwise.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass, and it marks the binding up to date for
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
