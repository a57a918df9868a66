/*
 * Connects the recognition-result layout to its ImageRecognitionResponse using a two-bit dirty
 * mask. setData sets bit 0x1 and invalidateAll sets bit 0x2, and each then requests a rebind. On
 * the next pass, executeBindings takes the mask under the lock. If either bit is set, it writes
 * the response's name into both the title and the editable result field. The constructor first
 * fills a 27-slot view array, using sViewsWithIds for views located by id and layout tags for
 * views that carry expressions. It then clears those tags and forces the first bind.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class FragmentRecognitionImageResultBindingImpl extends FragmentRecognitionImageResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 3 to 26. Slots 0, 1 and
     * 2 (the root LinearLayout, title and editResult) have no entry here because they carry
     * binding expressions and are found by tag instead. The 27 passed to mapBindings must stay one
     * larger than the highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.share, 5);
        sViewsWithIds.put(R.id.reminder, 6);
        sViewsWithIds.put(R.id.bookmark, 7);
        sViewsWithIds.put(R.id.post_button, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.recognition_section, 10);
        sViewsWithIds.put(R.id.recognition_information, 11);
        sViewsWithIds.put(com.facebook.R.id.image, 12);
        sViewsWithIds.put(R.id.edit_result_button, 13);
        sViewsWithIds.put(R.id.refine_result_section, 14);
        sViewsWithIds.put(R.id.cancel_refine_button, 15);
        sViewsWithIds.put(R.id.apply_refine_button, 16);
        sViewsWithIds.put(R.id.header, 17);
        sViewsWithIds.put(R.id.buy, 18);
        sViewsWithIds.put(R.id.img, 19);
        sViewsWithIds.put(R.id.map, 20);
        sViewsWithIds.put(R.id.video, 21);
        sViewsWithIds.put(R.id.web, 22);
        sViewsWithIds.put(R.id.similar_posts, 23);
        sViewsWithIds.put(R.id.header_separator, 24);
        sViewsWithIds.put(R.id.move_to_collection, 25);
        sViewsWithIds.put(R.id.loading_animation, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRecognitionImageResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all views once, so the private constructor can cast each slot to its field
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentRecognitionImageResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[24]
            , (com.evmeria.camfind.utils.RoundRectCornerImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (me.didik.component.StickyNestedScrollView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            );
        // Clears the tags that mapBindings used to locate these expression views, so they do not
        // stay on the views after construction.
        this.editResult.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings pass passes its 0x3 check and fills both text
        // views, even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, which also clears the all-ones
                // starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts as all ones, so this reports pending work even before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the same id that setData passes to notifyPropertyChanged. Any other id
        // returns false and nothing is stored.
        if (1 == variableId) {
            setData((com.evmeria.camfind.model.ImageRecognitionResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.evmeria.camfind.model.ImageRecognitionResponse Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: after a bind has cleared the mask, setData(x) leaves it at 0x1. Then 0x1 &
            // 0x3 is non-zero, so the next pass rewrites the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (0 local fields), so field changes never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the mask inside the lock. A setData call made while binding is in
            // progress then sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.evmeria.camfind.model.ImageRecognitionResponse data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null response leaves dataName null, so both views are given null text rather
                // than causing an exception.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same name goes to both views: the editable copy starts as the displayed title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editResult, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
