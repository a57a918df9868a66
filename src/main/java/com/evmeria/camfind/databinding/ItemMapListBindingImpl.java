/*
 * Binds the place name, place location and review text of a map search result row to three
 * MutableLiveData fields of a MapsResultViewModel. Bits 0x1, 0x2 and 0x4 of the dirty mask track
 * the location, name and review text LiveData, 0x8 tracks the model and 0x10 means a full
 * invalidation. executeBindings takes and clears the flags under the lock, re-registers observers
 * on the current model's LiveData, and hands each LiveData object, not its value, to
 * BindingAdaptersKt.setMutableText for the matching TextView. The other four views are only looked
 * up, never written here.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.mapsearch.MapsResultViewModel;

public class ItemMapListBindingImpl extends ItemMapListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 match the constructor's casts: name layout at 4, pin at 5, review stars at
        // 6 and view more at 7.
        sViewsWithIds.put(R.id.place_name_layout, 4);
        sViewsWithIds.put(R.id.pin, 5);
        sViewsWithIds.put(R.id.place_review_stars, 6);
        sViewsWithIds.put(R.id.view_more, 7);
    }

    public ItemMapListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the bindings array for slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMapListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three watched slots: 0 for place location, 1 for place name and 2 for review text. The
        // order of the view arguments must follow the base constructor's parameters, not slot
        // order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.main.setTag(null);
        this.placeLocation.setTag(null);
        this.placeName.setTag(null);
        this.placeReviewRate.setTag(null);
        setRootTag(root);
        // Sets 0x10, which lies in the masks 0x19, 0x1a and 0x1c, so the first pass fills all
        // three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 matches the id that setViewModel passes to notifyPropertyChanged; other ids return
        // false.
        if (6 == variableId) {
            setViewModel((MapsResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MapsResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in all three masks, so a new model re-fetches every LiveData and moves the
            // observers to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here are the ones passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetPlaceLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGetPlaceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetPlaceReviewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetPlaceLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPlaceLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetPlaceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPlaceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetPlaceReviewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPlaceReviewText, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the view dirty and returns true so
        // that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so bits set during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmeria.camfind.ui.main.mapsearch.MapsResultViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPlaceLocation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPlaceName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPlaceReviewText = null;

        // 0x1f covers all five bits; with no bit set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10|0x8|0x1. For example, a lone review text change gives flags 0x4, 0x4 &
            // 0x19 is 0, and the location is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlaceLocation
                        viewModelGetPlaceLocation = viewModel.getPlaceLocation();
                    }
                    updateLiveDataRegistration(0, viewModelGetPlaceLocation);


                    // The result of getValue is not kept; the view is later given the LiveData
                    // object itself.
                    if (viewModelGetPlaceLocation != null) {
                        // read viewModel.getPlaceLocation.getValue()
                        viewModelGetPlaceLocation.getValue();
                    }
            }
            // 0x1a is 0x10|0x8|0x2: a full reset, a new model or a name change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlaceName
                        viewModelGetPlaceName = viewModel.getPlaceName();
                    }
                    updateLiveDataRegistration(1, viewModelGetPlaceName);


                    if (viewModelGetPlaceName != null) {
                        // read viewModel.getPlaceName.getValue()
                        viewModelGetPlaceName.getValue();
                    }
            }
            // 0x1c is 0x10|0x8|0x4: a full reset, a new model or a review text change.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlaceReviewText
                        viewModelGetPlaceReviewText = viewModel.getPlaceReviewText();
                    }
                    // Registering even a null LiveData detaches the slot 2 observer from a
                    // previous model.
                    updateLiveDataRegistration(2, viewModelGetPlaceReviewText);


                    if (viewModelGetPlaceReviewText != null) {
                        // read viewModel.getPlaceReviewText.getValue()
                        viewModelGetPlaceReviewText.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read. Otherwise a LiveData local that was not
        // fetched would still be null and would reach setMutableText.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.placeName, viewModelGetPlaceName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The review text LiveData feeds the placeReviewRate TextView.
            com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.placeReviewRate, viewModelGetPlaceReviewText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no model, null is passed here as the LiveData argument.
            com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.placeLocation, viewModelGetPlaceLocation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPlaceLocation
        flag 1 (0x2L): viewModel.getPlaceName
        flag 2 (0x4L): viewModel.getPlaceReviewText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
