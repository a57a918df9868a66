/*
 * Declares the abstract binding for a discovery-feed post row. It holds typed references to the
 * row's views and to the bound DiscoveryFeedAdapterModel. Static factories either inflate
 * R.layout.item_cf_post_discover_with_q or wrap an already inflated view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, so the data binding library picks
 * the concrete subclass. That subclass implements setViewModel and passes the views in through the
 * protected constructor.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel;

public abstract class ItemCfPostDiscoverWithQBinding extends ViewDataBinding {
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
  public final TextView more;

  @NonNull
  public final TextView postsTitle;

  @NonNull
  public final ImageView question;

  @NonNull
  public final ConstraintLayout questionLayout;

  @NonNull
  public final RecyclerView questionsRecycler;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView viewCount;

  @Bindable
  protected DiscoveryFeedAdapterModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 2. Each view argument arrives already cast to its declared type and is stored as given.
   */
  protected ItemCfPostDiscoverWithQBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, TextView bookmarkCount,
      RoundKornerFrameLayout categoryList, TextView commentCount, ImageView image, TextView more,
      TextView postsTitle, ImageView question, ConstraintLayout questionLayout,
      RecyclerView questionsRecycler, ImageView share, TextView title, TextView username,
      TextView viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bookmarkCount = bookmarkCount;
    this.categoryList = categoryList;
    this.commentCount = commentCount;
    this.image = image;
    this.more = more;
    this.postsTitle = postsTitle;
    this.question = question;
    this.questionLayout = questionLayout;
    this.questionsRecycler = questionsRecycler;
    this.share = share;
    this.title = title;
    this.username = username;
    this.viewCount = viewCount;
  }

  /**
   * The subclass also marks bindings dirty and schedules a rebind here. Null is accepted, and the
   * bound views then fall back to null text and zero counts.
   */
  public abstract void setViewModel(@Nullable DiscoveryFeedAdapterModel viewModel);

  @Nullable
  public DiscoveryFeedAdapterModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCfPostDiscoverWithQBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The parent supplies layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCfPostDiscoverWithQBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and binds it in one step. A non-null component is the
    // DataBindingComponent that binding adapters receive.
    return ViewDataBinding.<ItemCfPostDiscoverWithQBinding>inflateInternal(inflater, R.layout.item_cf_post_discover_with_q, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCfPostDiscoverWithQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCfPostDiscoverWithQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is inflated detached, so its root gets no layout params from a
    // container.
    return ViewDataBinding.<ItemCfPostDiscoverWithQBinding>inflateInternal(inflater, R.layout.item_cf_post_discover_with_q, null, false, component);
  }

  public static ItemCfPostDiscoverWithQBinding bind(@NonNull View view) {
    // Wraps an existing root view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCfPostDiscoverWithQBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to this binding type.
    return (ItemCfPostDiscoverWithQBinding)bind(component, view, R.layout.item_cf_post_discover_with_q);
  }
}
