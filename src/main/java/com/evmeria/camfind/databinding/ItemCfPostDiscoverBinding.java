/*
 * Declares the view references and the viewModel variable for the discovery post item layout. The
 * constructor stores ten views found in the inflated layout. A subclass supplies setViewModel,
 * which stores the DiscoveryFeedAdapterModel in mViewModel and schedules the views to refresh from
 * it. The static inflate overloads end in inflateInternal with R.layout.item_cf_post_discover, and
 * the bind overloads wrap a view that is already inflated. Forms without a component use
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel;

public abstract class ItemCfPostDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView bookmarkCount;

  @NonNull
  public final RoundKornerFrameLayout categoryList;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView postsTitle;

  @NonNull
  public final ImageView question;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView viewCount;

  @Bindable
  protected DiscoveryFeedAdapterModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the subclass watches. The ten views are stored
   * as given and never reassigned.
   */
  protected ItemCfPostDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView bookmarkCount, RoundKornerFrameLayout categoryList,
      TextView commentCount, ImageView image, TextView postsTitle, ImageView question,
      ImageView share, TextView username, TextView viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bookmarkCount = bookmarkCount;
    this.categoryList = categoryList;
    this.commentCount = commentCount;
    this.image = image;
    this.postsTitle = postsTitle;
    this.question = question;
    this.share = share;
    this.username = username;
    this.viewCount = viewCount;
  }

  /**
   * Abstract so that the layout's binding subclass decides which view updates a new model
   * triggers.
   */
  public abstract void setViewModel(@Nullable DiscoveryFeedAdapterModel viewModel);

  @Nullable
  public DiscoveryFeedAdapterModel getViewModel() {
    // Null before setViewModel is called, or after null is passed to it.
    return mViewModel;
  }

  @NonNull
  public static ItemCfPostDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_cf_post_discover, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCfPostDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater: when attachToRoot is false, root may only
    // supply layout parameters.
    return ViewDataBinding.<ItemCfPostDiscoverBinding>inflateInternal(inflater, R.layout.item_cf_post_discover, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCfPostDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_cf_post_discover, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCfPostDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemCfPostDiscoverBinding>inflateInternal(inflater, R.layout.item_cf_post_discover, null, false, component);
  }

  public static ItemCfPostDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemCfPostDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to create for the view, and the result is
    // cast to this type.
    return (ItemCfPostDiscoverBinding)bind(component, view, R.layout.item_cf_post_discover);
  }
}
