/*
 * Declares the typed binding for the item_search_shop_result layout. It exposes four views
 * (domain, image, name and price) and a bindable SearchShopViewModel whose setter a subclass
 * supplies. The static inflate and bind methods build or attach an instance. The overloads without
 * a component supply DataBindingUtil's default component and delegate to the deprecated ones,
 * which pass the layout id to ViewDataBinding.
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

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.buysimilarsearch.SearchShopViewModel;
import com.evmeria.camfind.utils.RoundRectCornerImageView;

public abstract class ItemSearchShopResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView domain;

  @NonNull
  public final RoundRectCornerImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @Bindable
  protected SearchShopViewModel mViewModel;

  protected ItemSearchShopResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView domain, RoundRectCornerImageView image, TextView name, TextView price) {
    // The views arrive already mapped; the shown subclass takes them from indices 2, 1, 3 and 4 of
    // its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.domain = domain;
    this.image = image;
    this.name = name;
    this.price = price;
  }

  public abstract void setViewModel(@Nullable SearchShopViewModel viewModel);

  @Nullable
  public SearchShopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchShopResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemSearchShopResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against root, attaching only when attachToRoot is true, and returns the binding
    // created for the layout.
    return ViewDataBinding.<ItemSearchShopResultBinding>inflateInternal(inflater, R.layout.item_search_shop_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchShopResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemSearchShopResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<ItemSearchShopResultBinding>inflateInternal(inflater, R.layout.item_search_shop_result, null, false, component);
  }

  public static ItemSearchShopResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemSearchShopResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_search_shop_result.
    return (ItemSearchShopResultBinding)bind(component, view, R.layout.item_search_shop_result);
  }
}
