/*
 * Gives typed access to the feed layout's list, loading animation and collection link, and holds
 * the FeedViewModel that drives them. The subclass reads the model's feed adapter into the list
 * and its isLoading LiveData into the animation's visibility. Instances come from inflating
 * R.layout.fragment_feed or from bind on an existing root, and overloads without a component
 * argument use the default component.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.discovery.FeedViewModel;

/**
 * Binding for fragment_feed. The list takes its adapter from the view model, and the loading
 * animation follows isLoading.
 */
public abstract class FragmentFeedBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView moveToCollection;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected FeedViewModel mViewModel;

  /**
   * The subclass passes the views it resolved from its bindings array, with the animation first,
   * then the link, then the list.
   */
  protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, TextView moveToCollection, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.moveToCollection = moveToCollection;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass's version also marks the model dirty and schedules a rebind, so the list and
   * animation follow the new model.
   */
  public abstract void setViewModel(@Nullable FeedViewModel viewModel);

  /**
   * Returns the last model set, or null before any set.
   */
  @Nullable
  public FeedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the layout is attached to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller adds the returned root to a container.
   */
  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, null, false, component);
  }

  /**
   * The view must be this layout's root for the cast in the component variant to hold.
   */
  public static FragmentFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedBinding)bind(component, view, R.layout.fragment_feed);
  }
}
