/*
 * Typed binding for the user posts screen. It exposes the back image, the loading animation, the
 * posts list, the empty-state layout and the screen container as final fields. It also holds the
 * UserPostsViewModel variable that supplies the list's adapter. The subclass implements
 * setViewModel to store into mViewModel and schedule a rebind, while getViewModel only reads the
 * field. The static inflate and bind overloads build or attach the binding, with the default
 * component filled in when none is given.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.profile.UserPostsViewModel;

/**
 * Binding for activity_user_posts. The list takes its adapter from the view model.
 */
public abstract class ActivityUserPostsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Unlike the other fields, this list gets its adapter from the view model on each binding pass.
   */
  @NonNull
  public final RecyclerView relatedPostsActivityResultRecycler;

  @NonNull
  public final ConstraintLayout userPostsEmpty;

  @NonNull
  public final LinearLayout userPostsScreen;

  @Bindable
  protected UserPostsViewModel mViewModel;

  /**
   * The parameters follow alphabetical field order; the subclass passes its mapped slots in this
   * order.
   */
  protected ActivityUserPostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LottieAnimationView loadingAnimation,
      RecyclerView relatedPostsActivityResultRecycler, ConstraintLayout userPostsEmpty,
      LinearLayout userPostsScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loadingAnimation = loadingAnimation;
    this.relatedPostsActivityResultRecycler = relatedPostsActivityResultRecycler;
    this.userPostsEmpty = userPostsEmpty;
    this.userPostsScreen = userPostsScreen;
  }

  /**
   * Abstract so the concrete class can both store the value and mark it dirty for the next pass.
   */
  public abstract void setViewModel(@Nullable UserPostsViewModel viewModel);

  /**
   * Returns the last value set, or null if none; reading it triggers no pass.
   */
  @Nullable
  public UserPostsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPostsBinding>inflateInternal(inflater, R.layout.activity_user_posts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPostsBinding>inflateInternal(inflater, R.layout.activity_user_posts, null, false, component);
  }

  public static ActivityUserPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPostsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view holds activity_user_posts; bind finds or creates the binding for
    // that layout id.
    return (ActivityUserPostsBinding)bind(component, view, R.layout.activity_user_posts);
  }
}
