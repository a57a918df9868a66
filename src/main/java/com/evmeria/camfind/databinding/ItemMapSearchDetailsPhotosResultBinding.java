/*
 * Declares the binding for a photo result row in layout item_map_search_details_photos_result. It
 * holds a PhotoViewModel and that layout's two views, the rounded image and its ConstraintLayout
 * container. The static inflate and bind methods create or attach an instance for the layout, and
 * the subclass supplies setViewModel, which stores the model and schedules binding.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.ui.main.mapsearch.PhotoViewModel;
import com.evmeria.camfind.utils.RoundRectCornerImageView;

public abstract class ItemMapSearchDetailsPhotosResultBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setViewModel and read back through getViewModel; null until a
     * model is set.
     */
    @Bindable
    protected PhotoViewModel mViewModel;

    
    public final RoundRectCornerImageView image;
    public final ConstraintLayout parentConstraint;

    /**
     * Uses the default binding component. When attachToParent is true the new root is added to
     * parent.
     */
    public static ItemMapSearchDetailsPhotosResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
         return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemMapSearchDetailsPhotosResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object _bindingComponent) {
        return (ItemMapSearchDetailsPhotosResultBinding) ViewDataBinding.inflateInternal(inflater, com.evmeria.camfind.R.layout.item_map_search_details_photos_result, parent, attachToParent, _bindingComponent);
    }

    /**
     * Inflates without a parent, so the root is not attached to any view group.
     */
    public static ItemMapSearchDetailsPhotosResultBinding inflate(LayoutInflater inflater) {
         return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMapSearchDetailsPhotosResultBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (ItemMapSearchDetailsPhotosResultBinding) ViewDataBinding.inflateInternal(inflater, com.evmeria.camfind.R.layout.item_map_search_details_photos_result, null, false, _bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    public static ItemMapSearchDetailsPhotosResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMapSearchDetailsPhotosResultBinding bind(View view, Object _bindingComponent) {
        return (ItemMapSearchDetailsPhotosResultBinding)bind(_bindingComponent, view, com.evmeria.camfind.R.layout.item_map_search_details_photos_result);
    }

    /**
     * _localFieldCount tells the base class how many observed fields to track; the two views
     * arrive already located by the subclass.
     */
    protected ItemMapSearchDetailsPhotosResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundRectCornerImageView image
        , ConstraintLayout parentConstraint
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.parentConstraint = parentConstraint;
    }


    /**
     * Implemented by the subclass, which stores the model, marks it dirty and requests a rebind of
     * the image.
     */
    public abstract void setViewModel(@Nullable PhotoViewModel ViewModel);


    /**
     * Gets the viewModel.
     * @return the viewModel
     */
    @Nullable
    public PhotoViewModel getViewModel() {
        return mViewModel;
    }
}
