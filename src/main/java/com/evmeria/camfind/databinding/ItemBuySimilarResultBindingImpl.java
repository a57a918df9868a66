/*
 * Binds one shop result row to a SearchShopViewModel, showing its image, title, price and url. The
 * view model's title, image and price are MutableLiveData watched in local slots 0 to 2, while url
 * is a plain value read only when the whole row rebinds. Each change only sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes those bits and updates just the
 * views whose inputs changed. Call setViewModel, or setVariable with id 6, to give the row its
 * data; until then all four views are bound to null.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBuySimilarResultBindingImpl extends ItemBuySimilarResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBuySimilarResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views by their binding_N tags. Index 0 is the root LinearLayout
        // and 1 to 4 are the image, name, url and price views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the local field count, which gives one observer slot for each LiveData handled
     * in onFieldChange. The argument order is not slot order, since slot 4 is passed before slot
     * 3.
     */
    private ItemBuySimilarResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.evmeria.camfind.utils.RoundRectCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings matched on, so the views' tags are
        // free again; setRootTag then stores this binding on the root.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.url.setTag(null);
        setRootTag(root);
        // Marks the row fully dirty so the first executeBindings fills every view, even with no
        // view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x10 bit alone passes every mask in
                // executeBindings (0x19, 0x1a, 0x1c, 0x18).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x10 left by the constructor until the
            // first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the viewModel variable id
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.main.buysimilarsearch.SearchShopViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.buysimilarsearch.SearchShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read title, image, price and url from the new model
            // and move the LiveData observers to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // title, 1 for image, 2 for price. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShopTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShopImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShopPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShopTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopTitle, int fieldId) {
        // Only fieldId 0 raises the title bit and returns true to request a rebind; other ids
        // return false and change nothing. The image and price handlers below follow the same
        // pattern with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopPrice, int fieldId) {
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
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that lands while views are
            // being set raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelShopTitleGetValue = null;
        com.evmeria.camfind.ui.main.buysimilarsearch.SearchShopViewModel viewModel = mViewModel;
        java.lang.String viewModelShopImageGetValue = null;
        java.lang.String viewModelShopPriceGetValue = null;
        java.lang.String viewModelUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopPrice = null;

        // Example: when only the price LiveData changes, dirtyFlags is 0x4. This block runs, but
        // only the 0x1c test passes, so price is re-read and set while name, image and url are
        // left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.shopTitle
                    viewModelShopTitle = (viewModel != null) ? viewModel.getShopTitle() : null;
                    // Registering in slot 0 drops the watch on any earlier title LiveData and
                    // watches the current one, or none when the model or its LiveData is null.
                    updateLiveDataRegistration(0, viewModelShopTitle);


                    if (viewModelShopTitle != null) {
                        // read viewModel.shopTitle.getValue()
                        viewModelShopTitleGetValue = viewModelShopTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.shopImage
                    viewModelShopImage = (viewModel != null) ? viewModel.getShopImage() : null;
                    updateLiveDataRegistration(1, viewModelShopImage);


                    if (viewModelShopImage != null) {
                        // read viewModel.shopImage.getValue()
                        viewModelShopImageGetValue = viewModelShopImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.shopPrice
                    viewModelShopPrice = (viewModel != null) ? viewModel.getShopPrice() : null;
                    updateLiveDataRegistration(2, viewModelShopPrice);


                    if (viewModelShopPrice != null) {
                        // read viewModel.shopPrice.getValue()
                        viewModelShopPriceGetValue = viewModelShopPrice.getValue();
                    }
            }
            // url is not LiveData, so a later change to it shows only after setViewModel sets 0x8
            // or invalidateAll sets 0x10.
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The setImageUrl adapter does the loading, and it receives null when there is no
            // model or no value.
            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelShopImageGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelShopTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelShopPriceGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.url, viewModelUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shopTitle
        flag 1 (0x2L): viewModel.shopImage
        flag 2 (0x4L): viewModel.shopPrice
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
