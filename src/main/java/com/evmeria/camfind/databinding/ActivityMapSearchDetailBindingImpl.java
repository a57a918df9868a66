/*
 * Keeps the map-search detail screen's views in step with a MapSearchDetailViewModel. The
 * constructor resolves views into slots of a bindings array, clears their tags and marks
 * everything dirty. setViewModel, and changes reported for the five observed LiveData fields, set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * reads from the view model just the members whose bits are set, re-registers their LiveData
 * observers, and hands the LiveData or adapters to BindingAdaptersKt setters. mDirtyFlags is the
 * shared state, and every read and write of it in the methods here sits inside synchronized(this).
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.BR;
import com.evmeria.camfind.R;

public class ActivityMapSearchDetailBindingImpl extends ActivityMapSearchDetailBinding  {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slot indices in the bindings array. Slots 9 to 27 come from this
     * table; slots 0 to 8 do not appear here and are the nine views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.loading_animation, 12);
        sViewsWithIds.put(R.id.sticky_scroll_view, 13);
        sViewsWithIds.put(R.id.header, 14);
        sViewsWithIds.put(R.id.place_review_stars, 15);
        sViewsWithIds.put(com.evmeria.camfind.R.id.directions, 16);
        sViewsWithIds.put(R.id.place_adress_line, 17);
        sViewsWithIds.put(R.id.worktime_status_line, 18);
        sViewsWithIds.put(R.id.web_text_line, 19);
        sViewsWithIds.put(R.id.phone_text_line, 20);
        sViewsWithIds.put(R.id.taxi_buttons, 21);
        sViewsWithIds.put(R.id.lyft_border, 22);
        sViewsWithIds.put(R.id.lyft_button, 23);
        sViewsWithIds.put(R.id.uber_border, 24);
        sViewsWithIds.put(R.id.uber_button, 25);
        sViewsWithIds.put(R.id.photos_group, 26);
        sViewsWithIds.put(R.id.reviews_group, 27);
    }

    /**
     * The 28 passed to mapBindings is the array size, one more than the highest slot index (27),
     * so each index read in the private constructor is in range.
     */
    public ActivityMapSearchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityMapSearchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable fields and matches localFieldIds 0 to 4 in
        // onFieldChange. The casts are positional: each bindings index must hold a view of the
        // cast type, and the argument order must match the parent constructor's parameters, or a
        // ClassCastException or swapped field follows.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.FrameLayout) bindings[22]
            , (com.lyft.lyftbutton.LyftButton) bindings[23]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (me.didik.component.StickyNestedScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.FrameLayout) bindings[24]
            , (com.uber.sdk.android.rides.RideRequestButton) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[18]
            );
        // Clears the tags on the views in slots 0 to 8 once they are mapped; setRootTag then
        // attaches this binding to the root view.
        this.main.setTag(null);
        this.name.setTag(null);
        this.phoneText.setTag(null);
        this.photosRecycler.setTag(null);
        this.placeAdress.setTag(null);
        this.placeReviewRate.setTag(null);
        this.reviewsRecycler.setTag(null);
        this.webText.setTag(null);
        this.worktimeStatus.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pass sees flag 6
        // and runs every binding block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x40 alone passes every mask in executeBindings:
                // 0x40 & 0x61 = 0x40, and likewise for 0x60, 0x62, 0x64, 0x68 and 0x70, so no
                // pending bit is lost.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including one set by a LiveData change, means a binding pass is still
        // owed.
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
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.main.mapsearch.MapSearchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.mapsearch.MapSearchDetailViewModel ViewModel) {
        // The field is written before the flag, so the pass that the flag triggers reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every mask of executeBindings, so a new view model reloads both
            // adapters and re-registers all five LiveData observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetPlaceLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGetPlaceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetPlaceReviewRateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGetPlaceWebSite((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGetPlaceFormatedPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetPlaceLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPlaceLocation, int fieldId) {
        // Only a whole-value change (BR._all) counts; any other field id is ignored. Bit 0x1 then
        // passes just the 0x61 mask, so only the views fed from the location LiveData are redrawn.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelGetPlaceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPlaceName, int fieldId) {
        // Bit 0x2 passes only the 0x62 mask, so a name change refreshes just the name view.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelGetPlaceReviewRateText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPlaceReviewRateText, int fieldId) {
        // Bit 0x4 matches only the 0x64 mask, which drives the review-rate text.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelGetPlaceWebSite(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPlaceWebSite, int fieldId) {
        // Bit 0x8 matches only the 0x68 mask, which drives the web text.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelGetPlaceFormatedPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPlaceFormatedPhoneNumber, int fieldId) {
        // Bit 0x10 matches only the 0x70 mask, which drives the phone text.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being updated then sets a fresh bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        com.evmeria.camfind.ui.main.mapsearch.MapSearchDetailViewModel viewModel = mViewModel;

        // 0x7f covers flags 0 to 6; with no bit set the method does nothing.
        if ((dirtyFlags & 0x7fL) != 0) {

                // read viewModel.placeName
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPlaceName = null;
                // read viewModel.mapSearchDetailsPhotoListsAdapter
                com.evmeria.camfind.ui.main.mapsearch.MapSearchDetailsPhotosListAdapter viewModelMapSearchDetailsPhotoListsAdapter = null;
                // read viewModel.placeWebSite
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPlaceWebSite = null;
                // read viewModel.placeReviewRateText
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPlaceReviewRateText = null;
                // read viewModel.placeFormatedPhoneNumber
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPlaceFormatedPhoneNumber = null;
                // read viewModel.placeLocation
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPlaceLocation = null;
                // read viewModel.mapSearchDetailsReviewsListAdapter
                com.evmeria.camfind.ui.main.mapsearch.MapSearchDetailsReviewsListAdapter viewModelMapSearchDetailsReviewsListAdapter = null;

                // Adapters are reloaded only on a view-model change (0x20) or a full invalidation
                // (0x40), never on a LiveData value change.
                if ((dirtyFlags & 0x60L) != 0) {



                        // With a null view model both adapters stay null, and null is what reaches
                        // setAdapter below.
                        if (viewModel != null) {
                            // read viewModel.mapSearchDetailsPhotoListsAdapter
                            viewModelMapSearchDetailsPhotoListsAdapter = viewModel.getMapSearchDetailsPhotoListsAdapter();
                            // read viewModel.mapSearchDetailsReviewsListAdapter
                            viewModelMapSearchDetailsReviewsListAdapter = viewModel.getMapSearchDetailsReviewsListAdapter();
                        }
                }
                // Example: dirty 0x1 gives 0x1 & 0x61 = 0x1, so this block runs; dirty 0x2 gives
                // 0, so it is skipped.
                if ((dirtyFlags & 0x61L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.placeLocation
                            viewModelGetPlaceLocation = viewModel.getPlaceLocation();
                        }

                        // Re-points observer slot 0 at the current LiveData, which is null when
                        // there is no view model, so later changes to it arrive in onFieldChange
                        // with localFieldId 0.
                        updateLiveDataRegistration(0, viewModelGetPlaceLocation);


                        if (viewModelGetPlaceLocation != null) {
                            // read viewModel.placeLocation.getValue()
                            viewModelGetPlaceLocation.getValue();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.placeName
                            viewModelGetPlaceName = viewModel.getPlaceName();
                        }

                        // Slot 1 must stay the name LiveData, since onFieldChange maps 1 to
                        // onChangeViewModelGetPlaceName and bit 0x2.
                        updateLiveDataRegistration(1, viewModelGetPlaceName);


                        if (viewModelGetPlaceName != null) {
                            // read viewModel.placeName.getValue()
                            viewModelGetPlaceName.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.placeReviewRateText
                            viewModelGetPlaceReviewRateText = viewModel.getPlaceReviewRateText();
                        }

                        updateLiveDataRegistration(2, viewModelGetPlaceReviewRateText);


                        if (viewModelGetPlaceReviewRateText != null) {
                            // read viewModel.placeReviewRateText.getValue()
                            viewModelGetPlaceReviewRateText.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.placeWebSite
                            viewModelGetPlaceWebSite = viewModel.getPlaceWebSite();
                        }

                        updateLiveDataRegistration(3, viewModelGetPlaceWebSite);


                        if (viewModelGetPlaceWebSite != null) {
                            // read viewModel.placeWebSite.getValue()
                            viewModelGetPlaceWebSite.getValue();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.placeFormatedPhoneNumber
                            viewModelGetPlaceFormatedPhoneNumber = viewModel.getPlaceFormatedPhoneNumber();
                        }

                        updateLiveDataRegistration(4, viewModelGetPlaceFormatedPhoneNumber);


                        if (viewModelGetPlaceFormatedPhoneNumber != null) {
                            // read viewModel.placeFormatedPhoneNumber.getValue()
                            viewModelGetPlaceFormatedPhoneNumber.getValue();
                        }
                }
            // Views are written after all reads, each under the same mask as the read that filled
            // its local. A local left null because its bit was clear never reaches a setter.
            if ((dirtyFlags & 0x62L) != 0) {

                // setMutableText receives the LiveData object itself, not the value read above.
                com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.name, viewModelGetPlaceName);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.phoneText, viewModelGetPlaceFormatedPhoneNumber);
            }
            if ((dirtyFlags & 0x60L) != 0) {

                // Both recyclers share the 0x60 mask, so their adapters are replaced together.
                com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.photosRecycler, viewModelMapSearchDetailsPhotoListsAdapter);
                com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.reviewsRecycler, viewModelMapSearchDetailsReviewsListAdapter);
            }
            if ((dirtyFlags & 0x61L) != 0) {

                // Both views here take the location LiveData and refresh together on bit 0x1.
                com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.placeAdress, viewModelGetPlaceLocation);
                com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.worktimeStatus, viewModelGetPlaceLocation);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.placeReviewRate, viewModelGetPlaceReviewRateText);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.webText, viewModelGetPlaceWebSite);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPlaceLocation()
        flag 1 (0x2L): viewModel.getPlaceName()
        flag 2 (0x4L): viewModel.getPlaceReviewRateText()
        flag 3 (0x8L): viewModel.getPlaceWebSite()
        flag 4 (0x10L): viewModel.getPlaceFormatedPhoneNumber()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
