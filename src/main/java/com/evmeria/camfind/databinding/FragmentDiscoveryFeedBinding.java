/*
 * Gives typed access to the discovery screen's toolbar views (search, title, notification button)
 * and to the frame that hosts the feed. It also holds a DiscoveryFeedViewModel, which the subclass
 * sets and getViewModel reads back. Instances come from the inflate overloads for
 * R.layout.fragment_discovery_feed or from bind on an existing root. Overloads without a component
 * argument forward with the default component.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.discovery.DiscoveryFeedViewModel;

/**
 * Binding for fragment_discovery_feed: the toolbar (search, title, notifications) and the frame
 * that holds the feed.
 */
public abstract class FragmentDiscoveryFeedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ImageView notificationButton;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView title;

  @Bindable
  protected DiscoveryFeedViewModel mViewModel;

  /**
   * The subclass passes the four views in this order, resolved from its bindings array.
   */
  protected FragmentDiscoveryFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout feedContainer, ImageView notificationButton, ImageView search, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedContainer = feedContainer;
    this.notificationButton = notificationButton;
    this.search = search;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model also requests a rebind.
   */
  public abstract void setViewModel(@Nullable DiscoveryFeedViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null if none has been set.
   */
  @Nullable
  public DiscoveryFeedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the layout is attached to root. With false, root only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentDiscoveryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoveryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoveryFeedBinding>inflateInternal(inflater, R.layout.fragment_discovery_feed, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment. Placing the view is the caller's job.
   */
  @NonNull
  public static FragmentDiscoveryFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoveryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoveryFeedBinding>inflateInternal(inflater, R.layout.fragment_discovery_feed, null, false, component);
  }

  /**
   * The view must be the root of this layout for the cast in the component variant to hold.
   */
  public static FragmentDiscoveryFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoveryFeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiscoveryFeedBinding)bind(component, view, R.layout.fragment_discovery_feed);
  }
}
