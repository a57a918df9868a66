/*
 * Declares the binding for a movie result row in layout item_movies_result. It holds a
 * MovieViewModel and four views: a play button, description and name text views, and a rounded
 * preview image. The static inflate and bind methods create or attach an instance for that layout,
 * and the subclass supplies setViewModel, which stores the model and schedules binding.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.ui.main.moviesearch.MovieViewModel;
import com.evmeria.camfind.utils.RoundRectCornerImageView;

public abstract class ItemMoviesResultBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setViewModel and returned by getViewModel; null until a model is
     * set.
     */
    @Bindable
    protected MovieViewModel mViewModel;

    
    public final ImageView playVideoButton;
    public final TextView videoDescription;
    public final TextView videoName;
    public final RoundRectCornerImageView videoPreview;

    /**
     * Uses the default binding component. When attachToParent is true the root is added to parent.
     */
    public static ItemMoviesResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
         return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemMoviesResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object _bindingComponent) {
        return (ItemMoviesResultBinding) ViewDataBinding.inflateInternal(inflater, com.evmeria.camfind.R.layout.item_movies_result, parent, attachToParent, _bindingComponent);
    }

    /**
     * Inflates without a parent, so the root stays detached.
     */
    public static ItemMoviesResultBinding inflate(LayoutInflater inflater) {
         return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMoviesResultBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        return (ItemMoviesResultBinding) ViewDataBinding.inflateInternal(inflater, com.evmeria.camfind.R.layout.item_movies_result, null, false, _bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static ItemMoviesResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMoviesResultBinding bind(View view, Object _bindingComponent) {
        return (ItemMoviesResultBinding)bind(_bindingComponent, view, com.evmeria.camfind.R.layout.item_movies_result);
    }

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the four views come
     * in already located by the subclass.
     */
    protected ItemMoviesResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView playVideoButton
        , TextView videoDescription
        , TextView videoName
        , RoundRectCornerImageView videoPreview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playVideoButton = playVideoButton;
        this.videoDescription = videoDescription;
        this.videoName = videoName;
        this.videoPreview = videoPreview;
    }


    /**
     * Implemented by the subclass, which stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable MovieViewModel ViewModel);


    /**
     * Gets the viewModel.
     * @return the viewModel
     */
    @Nullable
    public MovieViewModel getViewModel() {
        return mViewModel;
    }
}
