/*
 * Connects the questions screen to its view model. The loading animation follows the view model's
 * isLoading LiveData, and the recycler gets the view model's feed adapter. setViewModel and
 * LiveData updates only set bits in mDirtyFlags; executeBindings consumes those bits, re-registers
 * the LiveData observer and updates just the affected views. The LiveData is tracked as local
 * field 0, so a new value posted to it sets bit 0x1 through onFieldChange without the view model
 * being set again.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class ActivityQuestionsBindingImpl extends ActivityQuestionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 are plain id lookups; slots 0 to 2 are the root, the recycler and the
        // animation, which carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmeria.camfind.R.id.toolbar, 3);
        sViewsWithIds.put(com.evmeria.camfind.R.id.back, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.move_to_collection, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, all consumed by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot used for isLoading.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.loadingAnimation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x6 masks, so the next pass refreshes both the
                // visibility and the adapter.
                mDirtyFlags = 0x4L;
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
        // Only id 6, the view model, belongs to this layout; other ids return false.
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.discovery.QuestionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.discovery.QuestionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new view model re-reads isLoading and re-registers
            // its observer as well as swapping the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading LiveData registered in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Field id 0 is the whole-value change id; it sets bit 0x1 and returns true so a rebind is
        // requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a LiveData update during this pass sets a bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingAnimationAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapter viewModelFeedAdapter = null;
        com.evmeria.camfind.ui.discovery.QuestionsViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGetValue = false;
        java.lang.Boolean viewModelIsLoadingGetValue1 = null;

        // Runs for bits 0x1, 0x2 or 0x4: a new LiveData value, a new view model, or a full
        // invalidate.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Points observer slot 0 at the current LiveData; passing null drops the
                    // earlier registration, so a replaced view model's LiveData stops triggering
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    // Example: a value of true gives VISIBLE; false or null gives GONE, because
                    // safeUnbox turns null into false, so the animation stays hidden until a value
                    // arrives.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue1 = viewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue1);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingAnimationAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only bits 0x2 and 0x4 reach here, so a change to isLoading alone never resets the
        // recycler's adapter.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.feedAdapter
                    viewModelFeedAdapter = viewModel.getFeedAdapter();
                }
        }
        // Example: with flags 0x1, 0x1 & 0x7 is nonzero and 0x1 & 0x6 is zero, so only the
        // visibility is written.
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingAnimation.setVisibility(viewModelLoadingAnimationAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.recyclerView, viewModelFeedAdapter);
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 in the constructor before any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE (GONE)
        flag 4 (0x10L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE (VISIBLE)
    flag mapping end*/
}
