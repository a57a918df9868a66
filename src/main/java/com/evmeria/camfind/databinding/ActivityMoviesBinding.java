/*
 * Declares the typed view holder for the activity_movies layout. It stores six view references and
 * a MoviesActivityViewModel, exposes the view model for reading, and offers static inflate and
 * bind factories. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their component overloads, which hand
 * R.layout.activity_movies to the ViewDataBinding helpers; a subclass supplies setViewModel.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.moviesearch.MoviesActivityViewModel;

public abstract class ActivityMoviesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final RecyclerView moviesActivityResultRecycler;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Written by the subclass's setViewModel and read back by getViewModel; null until a view
     * model is set.
     */
    @Bindable
    protected MoviesActivityViewModel mViewModel;

    /**
     * Subclasses must pass views in exactly this parameter order; _localFieldCount is the number
     * of observable fields the subclass tracks.
     */
    protected ActivityMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView back, CoordinatorLayout coordinator,
                                    LottieAnimationView loadingAnimation,
                                    RecyclerView moviesActivityResultRecycler, TextView title,
                                    Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.coordinator = coordinator;
        this.loadingAnimation = loadingAnimation;
        this.moviesActivityResultRecycler = moviesActivityResultRecycler;
        this.title = title;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MoviesActivityViewModel viewModel);

    @Nullable
    public MoviesActivityViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; root may be null.
     */
    @NonNull
    public static ActivityMoviesBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMoviesBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMoviesBinding>inflateInternal(inflater, R.layout.activity_movies, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, through the null and false arguments of the
     * component overload.
     */
    @NonNull
    public static ActivityMoviesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMoviesBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return ViewDataBinding.<ActivityMoviesBinding>inflateInternal(inflater, R.layout.activity_movies, null, false, component);
    }

    /**
     * view is expected to be the root of an inflated activity_movies layout; the result of the
     * base bind is cast to this type.
     */
    public static ActivityMoviesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMoviesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMoviesBinding) bind(component, view, R.layout.activity_movies);
    }
}
