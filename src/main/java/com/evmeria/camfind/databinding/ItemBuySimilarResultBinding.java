/*
 * Holds typed references to the four views of a buy-similar result item (a
 * RoundRectCornerImageView plus the name, price and url texts) and one bindable
 * SearchShopViewModel. The inflate overloads inflate R.layout.item_buy_similar_result, and bind
 * attaches to an already inflated view. setViewModel is left abstract for the concrete subclass
 * that fills the views.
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

public abstract class ItemBuySimilarResultBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectCornerImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView url;

  /**
   * getViewModel returns whatever this field holds, and it starts out null.
   */
  @Bindable
  protected SearchShopViewModel mViewModel;

  /**
   * The view arguments are stored as they are in final fields. _localFieldCount is handed to
   * ViewDataBinding to size its table of observed LiveData slots.
   */
  protected ItemBuySimilarResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectCornerImageView image, TextView name, TextView price, TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.price = price;
    this.url = url;
  }

  public abstract void setViewModel(@Nullable SearchShopViewModel viewModel);

  @Nullable
  public SearchShopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBuySimilarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so it gives the same binding as the
    // four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuySimilarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuySimilarResultBinding>inflateInternal(inflater, R.layout.item_buy_similar_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuySimilarResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuySimilarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached, and the caller must
    // add getRoot() to a parent.
    return ViewDataBinding.<ItemBuySimilarResultBinding>inflateInternal(inflater, R.layout.item_buy_similar_result, null, false, component);
  }

  public static ItemBuySimilarResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuySimilarResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBuySimilarResultBinding)bind(component, view, R.layout.item_buy_similar_result);
  }
}
