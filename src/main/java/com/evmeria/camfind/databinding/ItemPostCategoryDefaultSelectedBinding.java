/*
 * Declares the binding for the layout item_post_category_default_selected. It exposes three views,
 * a rounded image, a plain View named line and a text view, and has no bindable variable. The
 * static inflate and bind methods create or attach an instance for that layout and return these
 * view references.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.utils.RoundRectCornerImageView;

public abstract class ItemPostCategoryDefaultSelectedBinding extends ViewDataBinding {
    
    /**
     * The three views are set once in the constructor and never reassigned.
     */
    public final RoundRectCornerImageView image;
    public final View line;
    public final TextView text;

    /**
     * Uses the default binding component. When attachToParent is true the root is added to parent.
     */
    public static ItemPostCategoryDefaultSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
         return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemPostCategoryDefaultSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object _bindingComponent) {
        return (ItemPostCategoryDefaultSelectedBinding) ViewDataBinding.inflateInternal(inflater, com.evmeria.camfind.R.layout.item_post_category_default_selected, parent, attachToParent, _bindingComponent);
    }

    /**
     * Inflates without a parent, so the root is not attached.
     */
    public static ItemPostCategoryDefaultSelectedBinding inflate(LayoutInflater inflater) {
         return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPostCategoryDefaultSelectedBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (ItemPostCategoryDefaultSelectedBinding) ViewDataBinding.inflateInternal(inflater, com.evmeria.camfind.R.layout.item_post_category_default_selected, null, false, _bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static ItemPostCategoryDefaultSelectedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPostCategoryDefaultSelectedBinding bind(View view, Object _bindingComponent) {
        return (ItemPostCategoryDefaultSelectedBinding)bind(_bindingComponent, view, com.evmeria.camfind.R.layout.item_post_category_default_selected);
    }

    /**
     * _localFieldCount goes to the base class; the views are passed in already located.
     */
    protected ItemPostCategoryDefaultSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundRectCornerImageView image
        , View line
        , TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.line = line;
        this.text = text;
    }
}
