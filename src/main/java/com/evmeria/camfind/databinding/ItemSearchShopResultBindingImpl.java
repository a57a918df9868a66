/*
 * Binds a shop-result row to a SearchShopViewModel. Four LiveData strings, shopTitle, shopDomain,
 * shopImage and shopPrice, feed the name, domain, image and price views. Each LiveData has its own
 * local field id (0 to 3) and dirty bit (0x1 to 0x8), while bit 0x10 marks a new view model and
 * 0x20 a full invalidate. setViewModel, invalidateAll and LiveData callbacks via onFieldChange set
 * these bits. executeBindings then clears them and, for each value whose own bit or 0x10 or 0x20
 * is set, re-reads, re-registers and writes just that view.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchShopResultBindingImpl extends ItemSearchShopResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSearchShopResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the root LinearLayout at 0, image at 1, domain at 2, name at 3
        // and price at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchShopResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields. The view arguments follow the base
        // constructor order (domain, image, name, price), which is why the indices run 2, 1, 3, 4.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (com.evmeria.camfind.utils.RoundRectCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each mapped view's tag is reset to null once it is held.
        this.domain.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so an invalidate rewrites all four
                // views.
                mDirtyFlags = 0x20L;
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
        // The value becomes false only for an id other than 6.
        boolean variableSet = true;
        // 6 is the binding id of viewModel
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.main.buysimilarsearch.SearchShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.main.buysimilarsearch.SearchShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in each of the masks 0x31, 0x32, 0x34 and 0x38, so a new view model
            // refreshes all four views and moves all four observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the registration order in executeBindings: 0 title, 1 domain, 2
        // image, 3 price.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShopTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShopDomain((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShopImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShopPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShopTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopTitle, int fieldId) {
        // Bit 0x1 is contained only in mask 0x31, so a title change rewrites the name view alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopDomain(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopDomain, int fieldId) {
        // Bit 0x2 is only in mask 0x32, so only the domain view is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopImage, int fieldId) {
        // Bit 0x4 is only in mask 0x34, so only the image is reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopPrice, int fieldId) {
        // Bit 0x8 is only in mask 0x38, so only the price view is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a change during the pass sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopDomain = null;
        java.lang.String viewModelShopImageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopPrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopImage = null;
        java.lang.String viewModelShopTitleGetValue = null;
        com.evmeria.camfind.ui.main.buysimilarsearch.SearchShopViewModel viewModel = mViewModel;
        java.lang.String viewModelShopPriceGetValue = null;
        java.lang.String viewModelShopDomainGetValue = null;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x31 is 0x1, 0x10 and 0x20 combined. After a price change dirtyFlags is 0x8: 0x8
                // & 0x31 = 0 skips the title, while 0x8 & 0x38 = 0x8 reads the price.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.shopTitle
                            viewModelShopTitle = viewModel.getShopTitle();
                        }
                        // This runs even when the LiveData is null, so local field 0 always tracks
                        // the current object.
                        updateLiveDataRegistration(0, viewModelShopTitle);


                        if (viewModelShopTitle != null) {
                            // read viewModel.shopTitle.getValue()
                            viewModelShopTitleGetValue = viewModelShopTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.shopDomain
                            viewModelShopDomain = viewModel.getShopDomain();
                        }
                        updateLiveDataRegistration(1, viewModelShopDomain);


                        if (viewModelShopDomain != null) {
                            // read viewModel.shopDomain.getValue()
                            viewModelShopDomainGetValue = viewModelShopDomain.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.shopImage
                            viewModelShopImage = viewModel.getShopImage();
                        }
                        // The image LiveData is registered as local field 2, matching case 2 in
                        // onFieldChange.
                        updateLiveDataRegistration(2, viewModelShopImage);


                        if (viewModelShopImage != null) {
                            // read viewModel.shopImage.getValue()
                            viewModelShopImageGetValue = viewModelShopImage.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.shopPrice
                            viewModelShopPrice = viewModel.getShopPrice();
                        }
                        updateLiveDataRegistration(3, viewModelShopPrice);


                        if (viewModelShopPrice != null) {
                            // read viewModel.shopPrice.getValue()
                            viewModelShopPriceGetValue = viewModelShopPrice.getValue();
                        }
                }
        }
        // Each write uses the same mask as its read. A view is written only when its value was
        // just read, because otherwise the local would still be null and would be passed on.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.domain, viewModelShopDomainGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelShopImageGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The name view takes the shopTitle value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelShopTitleGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null view model or LiveData passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelShopPriceGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shopTitle
        flag 1 (0x2L): viewModel.shopDomain
        flag 2 (0x4L): viewModel.shopImage
        flag 3 (0x8L): viewModel.shopPrice
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
