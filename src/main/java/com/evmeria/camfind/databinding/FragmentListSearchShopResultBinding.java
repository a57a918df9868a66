/*
 * Declares the typed handle for the shop-result list layout. It exposes two views, a bindable
 * view-model slot whose setter subclasses supply, and static factories that either inflate the
 * layout or attach to an existing view. Every overload ends in inflateInternal or the base bind
 * with the layout's resource id, using the default component when none is given.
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

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.buysimilarsearch.ListSearchShopResultViewModel;

/**
 * Binding for fragment_list_search_shop_result. The list takes its adapter from the view model.
 */
public abstract class FragmentListSearchShopResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView shopResultRecycler;

  /**
   * The subclass's setViewModel writes this field; getViewModel returns the last value set, which
   * is null until then.
   */
  @Bindable
  protected ListSearchShopResultViewModel mViewModel;

  protected FragmentListSearchShopResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView more, RecyclerView shopResultRecycler) {
    // The base class receives the root view and the number of observed fields; the shop-result
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
    this.shopResultRecycler = shopResultRecycler;
  }

  public abstract void setViewModel(@Nullable ListSearchShopResultViewModel viewModel);

  @Nullable
  public ListSearchShopResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentListSearchShopResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout params, and attachToRoot decides whether the inflated
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListSearchShopResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListSearchShopResultBinding>inflateInternal(inflater, R.layout.fragment_list_search_shop_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListSearchShopResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListSearchShopResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentListSearchShopResultBinding>inflateInternal(inflater, R.layout.fragment_list_search_shop_result, null, false, component);
  }

  public static FragmentListSearchShopResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListSearchShopResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_list_search_shop_result layout for the binding found
    // or created here to be of this type.
    return (FragmentListSearchShopResultBinding)bind(component, view, R.layout.fragment_list_search_shop_result);
  }
}
