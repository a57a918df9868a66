/*
 * Keeps the feed list and loading animation in step with a FeedViewModel. setViewModel marks bit
 * 0x2 and schedules a pass. That pass reads isLoading, registers it as observed field 0, maps its
 * value to the animation's visibility and passes the feed adapter to the list. When that LiveData
 * later changes, onFieldChange marks bit 0x1, and the next pass redoes only the visibility and
 * leaves the adapter alone. Bit 0x4, set by invalidateAll, redoes both.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmeria.camfind.BR;
import com.evmeria.camfind.R;

/**
 * Dirty bits: 0x1 isLoading changed, 0x2 view model replaced, 0x4 full rebind.
 */
public class FragmentFeedBindingImpl extends FragmentFeedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the collection link needs an id entry. The list and the animation carry expressions
        // and are found by their binding tags in slots 1 and 2.
        sViewsWithIds.put(R.id.move_to_collection, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, list 1, animation 2, collection link 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the isLoading LiveData, which executeBindings registers at index 0.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Once mapping has used the tags on the expression views, they are cleared.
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
                // Bit 0x4 passes both tests in executeBindings (0x7 and 0x6), so a full rebind
                // refreshes both the visibility and the adapter.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evmeria.camfind.ui.discovery.FeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.discovery.FeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 also passes both the 0x7 and 0x6 tests, so a new model re-reads the adapter
            // and loading state and moves the LiveData observation to the new model.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding are told the property changed before the pass is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the slot that updateLiveDataRegistration uses below, so only the
                // isLoading LiveData arrives here. Any other index returns false.
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives as BR._all. Setting bit 0x1 and returning true asks for a
            // rebind, and that rebind touches only the animation because 0x1 fails the 0x6 test.
            case BR._all: {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands during this pass sets
            // a fresh bit and brings another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapter viewModelFeedAdapter = null;
        com.evmeria.camfind.ui.discovery.FeedViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        java.lang.Boolean viewModelIsLoadingGetValue = null;

        // Example: after setViewModel the flags are 0x2. Since 0x2 & 0x7 is nonzero this block
        // runs, and since 0x2 & 0x6 is nonzero the adapter block runs too. After an isLoading
        // change the flags are 0x1, which passes here but fails 0x6.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Runs even when viewModel is null, so replacing or clearing the model drops the
                // old observation and watches the new LiveData, if any.
                updateLiveDataRegistration(0, viewModelIsLoading);


                // With no model or no value the Boolean stays null. safeUnbox then gives false,
                // which selects View.GONE below.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a new model or a full rebind reaches this. A change in isLoading alone does not
        // re-read the adapter.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the adapter stays null and is still handed to setAdapter
                // below.
                if (viewModel != null) {
                    // read viewModel.feedAdapter
                    viewModelFeedAdapter = viewModel.getFeedAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingAnimation.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Goes through the project's setAdapter binding adapter. How a null adapter is handled
            // is decided there.
            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.recyclerView, viewModelFeedAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
