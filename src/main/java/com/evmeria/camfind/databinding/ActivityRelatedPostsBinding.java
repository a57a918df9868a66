/*
 * Declares the views of the activity_related_posts layout and a bindable
 * RelatedPostsActivityViewModel, and offers static inflate and bind methods that return this type.
 * The view references are assigned once in the constructor and are final. Storing the view model
 * is left to the subclass's setViewModel, while getViewModel here only reads it back. Each
 * overload without a component argument forwards to its deprecated counterpart using
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.postsearch.RelatedPostsActivityViewModel;

public abstract class ActivityRelatedPostsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView moveToCollection;

  @NonNull
  public final RecyclerView relatedPostsActivityResultRecycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the value last given to the subclass's setViewModel. It is null until one is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected RelatedPostsActivityViewModel mViewModel;

  /**
   * The view parameters must arrive in this exact order, which a subclass has to match when it
   * casts its looked-up views. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityRelatedPostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LottieAnimationView loadingAnimation, TextView moveToCollection,
      RecyclerView relatedPostsActivityResultRecycler, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loadingAnimation = loadingAnimation;
    this.moveToCollection = moveToCollection;
    this.relatedPostsActivityResultRecycler = relatedPostsActivityResultRecycler;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Implementations are expected to store the value in mViewModel and schedule a rebind so the
   * recycler's adapter follows it.
   */
  public abstract void setViewModel(@Nullable RelatedPostsActivityViewModel viewModel);

  @Nullable
  public RelatedPostsActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRelatedPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated layout and, when attachToRoot is true,
    // becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelatedPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed to activity_related_posts, so the inflated views match the
    // fields above.
    return ViewDataBinding.<ActivityRelatedPostsBinding>inflateInternal(inflater, R.layout.activity_related_posts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRelatedPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelatedPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned detached and without
    // parent layout parameters.
    return ViewDataBinding.<ActivityRelatedPostsBinding>inflateInternal(inflater, R.layout.activity_related_posts, null, false, component);
  }

  public static ActivityRelatedPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelatedPostsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view is the root of an inflated activity_related_posts layout.
    return (ActivityRelatedPostsBinding)bind(component, view, R.layout.activity_related_posts);
  }
}
