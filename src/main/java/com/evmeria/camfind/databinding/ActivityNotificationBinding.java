/*
 * Declares the typed view holder for the activity_notification layout. It holds nine view
 * references, including the notification list, a loading animation, toolbar parts and a group of
 * views named for the empty state, plus a NotificationsViewModel. Static inflate and bind
 * factories route through DataBindingUtil.getDefaultComponent() to overloads that pass
 * R.layout.activity_notification to ViewDataBinding.inflateInternal or bind. setViewModel is left
 * for a subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.discovery.NotificationsViewModel;

/**
 * The view fields are final and set once in the constructor, so the references cannot be swapped
 * after binding.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final TextView noPostSubtitle;
    @NonNull
    public final TextView noPostTitle;
    @NonNull
    public final ImageView noPostsImage;
    @NonNull
    public final RecyclerView notificationRecycler;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout userNotificationEmpty;
    /**
     * Set by the subclass's setViewModel; getViewModel returns it, and it is null before one is
     * set.
     */
    @Bindable
    protected NotificationsViewModel mViewModel;

    /**
     * Subclasses must pass views in this order. Swapping two same-typed arguments, such as
     * noPostSubtitle and noPostTitle or back and noPostsImage, would compile yet bind the wrong
     * views.
     */
    protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView back, LottieAnimationView loadingAnimation,
                                          TextView noPostSubtitle, TextView noPostTitle, ImageView noPostsImage,
                                          RecyclerView notificationRecycler, TextView title, Toolbar toolbar,
                                          ConstraintLayout userNotificationEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.loadingAnimation = loadingAnimation;
        this.noPostSubtitle = noPostSubtitle;
        this.noPostTitle = noPostTitle;
        this.noPostsImage = noPostsImage;
        this.notificationRecycler = notificationRecycler;
        this.title = title;
        this.toolbar = toolbar;
        this.userNotificationEmpty = userNotificationEmpty;
    }

    /**
     * Declared here so callers can set the view model through this base type; the annotation
     * allows null.
     */
    public abstract void setViewModel(@Nullable NotificationsViewModel viewModel);

    @Nullable
    public NotificationsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
    }

    /**
     * Equivalent to passing a null parent and attachToRoot false.
     */
    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
    }

    /**
     * Binds an already inflated view, which is expected to be the root of an activity_notification
     * layout.
     */
    public static ActivityNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type.
        return (ActivityNotificationBinding) bind(component, view, R.layout.activity_notification);
    }
}
