/*
 * Binds the filter screen and copies six boolean settings from the user's capture result setting
 * onto six switches. setData stores the user, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. If either
 * bit is set, it reads data.getCapture_result_setting() and writes each switch's checked state. A
 * null user or a null setting leaves every switch unchecked.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.evmeria.camfind.model.CaptureResultSetting;
import com.evmeria.camfind.model.User;

public class FragmentSearchingFilterBindingImpl extends FragmentSearchingFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views that have no expressions. The six switches in slots 1–6 are absent, so
     * mapBindings finds them through their binding tags. That makes 18 slots: root 0, switches 1–6
     * and the listed views 7–17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(com.evmeria.camfind.R.id.save, 10);
        sViewsWithIds.put(com.evmeria.camfind.R.id.buy_similar, 11);
        sViewsWithIds.put(com.evmeria.camfind.R.id.related_images, 12);
        sViewsWithIds.put(com.evmeria.camfind.R.id.local_results, 13);
        sViewsWithIds.put(com.evmeria.camfind.R.id.videos, 14);
        sViewsWithIds.put(com.evmeria.camfind.R.id.web_search, 15);
        sViewsWithIds.put(com.evmeria.camfind.R.id.related_posts, 16);
        sViewsWithIds.put(com.evmeria.camfind.R.id.loading_animation, 17);
        sViewsWithIds.put(com.evmeria.camfind.R.id.toolbar, 7);
        sViewsWithIds.put(com.evmeria.camfind.R.id.cancel, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchingFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSearchingFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to parameters by position; for example, bindings[1] is buySimilarToggle and
        // bindings[11] is its label buySimilar.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            );
        // Once mapping is done, clearing the tags removes the binding markers from the switches
        // and the root.
        this.buySimilarToggle.setTag(null);
        this.localResultsToggle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relatedImagesToggle.setTag(null);
        this.relatedPostsToggle.setTag(null);
        this.videosToggle.setTag(null);
        this.webSearchToggle.setTag(null);
        setRootTag(root);
        // The all-ones flags from the field initializer are replaced with 0x2, which schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and falls inside the 0x3 mask tested in
                // executeBindings, so every switch is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each setData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted. Any other id returns false so the caller can tell it
        // was ignored, and a null value is still passed to setData.
        if (1 == variableId) {
            setData((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable User Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a full rebind that is already queued is not
            // downgraded.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1, then schedules executeBindings to push the new
        // settings to the switches.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setData that arrives during this
        // pass sets fresh bits and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User data = mData;
        // The false defaults are what the switches receive when data or its setting is null.
        boolean dataCapture_result_settingRelated_posts = false;
        boolean dataCapture_result_settingRelated_images = false;
        boolean dataCapture_result_settingVideos = false;
        boolean dataCapture_result_settingLocal_results = false;
        CaptureResultSetting dataCapture_result_setting = null;
        boolean dataCapture_result_settingBuy_similar = false;
        boolean dataCapture_result_settingWeb_search = false;

        // The 0x3 mask covers 0x1 from setData and 0x2 from invalidateAll. For example, after
        // setData alone the flags are 0x1, and 0x1 & 0x3 = 1, so the settings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.capture_result_setting
                    dataCapture_result_setting = data.getCapture_result_setting();
                }


                if (dataCapture_result_setting != null) {
                    // read data.capture_result_setting.related_posts
                    dataCapture_result_settingRelated_posts = dataCapture_result_setting.getRelated_posts();
                    // read data.capture_result_setting.related_images
                    dataCapture_result_settingRelated_images = dataCapture_result_setting.getRelated_images();
                    // read data.capture_result_setting.videos
                    dataCapture_result_settingVideos = dataCapture_result_setting.getVideos();
                    // read data.capture_result_setting.local_results
                    dataCapture_result_settingLocal_results = dataCapture_result_setting.getLocal_results();
                    // read data.capture_result_setting.buy_similar
                    dataCapture_result_settingBuy_similar = dataCapture_result_setting.getBuy_similar();
                    // read data.capture_result_setting.web_search
                    dataCapture_result_settingWeb_search = dataCapture_result_setting.getWeb_search();
                }
        }
        // Uses the same mask, so the views are written exactly when values were read; with no
        // dirty bits the switches keep their current state.
        if ((dirtyFlags & 0x3L) != 0) {

            // The CompoundButton adapter calls setChecked only when the state differs, so
            // unchanged switches do not fire their change listeners.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.buySimilarToggle, dataCapture_result_settingBuy_similar);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.localResultsToggle, dataCapture_result_settingLocal_results);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.relatedImagesToggle, dataCapture_result_settingRelated_images);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.relatedPostsToggle, dataCapture_result_settingRelated_posts);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.videosToggle, dataCapture_result_settingVideos);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.webSearchToggle, dataCapture_result_settingWeb_search);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
