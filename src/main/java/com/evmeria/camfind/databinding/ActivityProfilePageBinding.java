/*
 * Declares the typed view references and two bindable variables, a ProfilePageViewModel and a
 * CamFindUser, for the profile-page layout. It also offers the static entry points that inflate or
 * attach to that layout. A concrete subclass receives all views through the constructor and
 * implements setViewModel and setData. inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component forms, which call
 * ViewDataBinding with the activity_profile_page layout id.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.evmeria.camfind.model.CamFindUser;
import com.evmeria.camfind.ui.users.ProfilePageViewModel;

public abstract class ActivityProfilePageBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and marked non-null for callers.
     */
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView back;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final Button follow;
    @NonNull
    public final TextView followersCount;
    @NonNull
    public final TextView followersLabel;
    @NonNull
    public final Button following;
    @NonNull
    public final TextView followingCount;
    @NonNull
    public final TextView followingLabel;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final TextView noPostSubtitle;
    @NonNull
    public final TextView noPostTitle;
    @NonNull
    public final ImageView noPostsImage;
    @NonNull
    public final Button pending;
    @NonNull
    public final NestedScrollView placeholderView;
    @NonNull
    public final TextView postsCount;
    @NonNull
    public final TextView postsLabel;
    @NonNull
    public final RecyclerView postsRecycler;
    @NonNull
    public final ImageView privateAccountImage;
    @NonNull
    public final ConstraintLayout privateAccountPlaceholder;
    @NonNull
    public final TextView privateAccountSubtitle;
    @NonNull
    public final TextView privateAccountTitle;
    @NonNull
    public final TextView textBio;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppBarLayout user;
    @NonNull
    public final ConstraintLayout userPostsEmpty;
    @NonNull
    public final TextView username;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel. It stays null until a
     * model is set.
     */
    @Bindable
    protected ProfilePageViewModel mViewModel;
    /**
     * A second, independent variable holding the user shown on the page. It is written by setData
     * and is separate from the view model.
     */
    @Bindable
    protected CamFindUser mData;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. The view arguments are stored in
     * their declared order.
     */
    protected ActivityProfilePageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar,
                                         ImageView back, CoordinatorLayout coordinator, Button follow, TextView followersCount,
                                         TextView followersLabel, Button following, TextView followingCount,
                                         TextView followingLabel, LottieAnimationView loadingAnimation,
                                         TextView noPostSubtitle, TextView noPostTitle, ImageView noPostsImage,
                                         Button pending, NestedScrollView placeholderView, TextView postsCount,
                                         TextView postsLabel, RecyclerView postsRecycler, ImageView privateAccountImage,
                                         ConstraintLayout privateAccountPlaceholder, TextView privateAccountSubtitle,
                                         TextView privateAccountTitle, TextView textBio, Toolbar toolbar,
                                         AppBarLayout user, ConstraintLayout userPostsEmpty, TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.back = back;
        this.coordinator = coordinator;
        this.follow = follow;
        this.followersCount = followersCount;
        this.followersLabel = followersLabel;
        this.following = following;
        this.followingCount = followingCount;
        this.followingLabel = followingLabel;
        this.loadingAnimation = loadingAnimation;
        this.noPostSubtitle = noPostSubtitle;
        this.noPostTitle = noPostTitle;
        this.noPostsImage = noPostsImage;
        this.pending = pending;
        this.placeholderView = placeholderView;
        this.postsCount = postsCount;
        this.postsLabel = postsLabel;
        this.postsRecycler = postsRecycler;
        this.privateAccountImage = privateAccountImage;
        this.privateAccountPlaceholder = privateAccountPlaceholder;
        this.privateAccountSubtitle = privateAccountSubtitle;
        this.privateAccountTitle = privateAccountTitle;
        this.textBio = textBio;
        this.toolbar = toolbar;
        this.user = user;
        this.userPostsEmpty = userPostsEmpty;
        this.username = username;
    }

    /**
     * Implementations store the model and schedule a rebind so the views reflect it.
     */
    public abstract void setViewModel(@Nullable ProfilePageViewModel viewModel);

    @Nullable
    public ProfilePageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the user and schedule a rebind. It can be called before or after
     * setViewModel, since each variable has its own field.
     */
    public abstract void setData(@Nullable CamFindUser data);

    @Nullable
    public CamFindUser getData() {
        return mData;
    }

    @NonNull
    public static ActivityProfilePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component. attachToRoot decides whether the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfilePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_profile_page and returns the binding instance created
        // for it.
        return ViewDataBinding.<ActivityProfilePageBinding>inflateInternal(inflater, com.evmeria.camfind.R.layout.activity_profile_page, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProfilePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, because the component form passes a null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfilePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityProfilePageBinding>inflateInternal(inflater, com.evmeria.camfind.R.layout.activity_profile_page, null, false, component);
    }

    public static ActivityProfilePageBinding bind(@NonNull View view) {
        // Binds an existing view, which should be the root of an activity_profile_page layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfilePageBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind lookup is cast to this binding type.
        return (ActivityProfilePageBinding)bind(component, view, com.evmeria.camfind.R.layout.activity_profile_page);
    }
}
