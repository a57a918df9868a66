/*
 * Declares the typed binding for the item_search_related_image_result layout. It exposes the
 * layout's RoundRectCornerImageView as image and holds a bindable SearchRelatedImageViewModel
 * whose setter a subclass supplies. The static inflate and bind methods create or attach an
 * instance. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.imagesearch.SearchRelatedImageViewModel;
import com.evmeria.camfind.utils.RoundRectCornerImageView;

public abstract class ItemSearchRelatedImageResultBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectCornerImageView image;

  @Bindable
  protected SearchRelatedImageViewModel mViewModel;

  protected ItemSearchRelatedImageResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundRectCornerImageView image) {
    // _localFieldCount is how many observable fields the concrete binding tracks; the shown
    // subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setViewModel(@Nullable SearchRelatedImageViewModel viewModel);

  @Nullable
  public SearchRelatedImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchRelatedImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemSearchRelatedImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<ItemSearchRelatedImageResultBinding>inflateInternal(inflater, R.layout.item_search_related_image_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchRelatedImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemSearchRelatedImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the item view is inflated without a parent's layout
    // params.
    return ViewDataBinding.<ItemSearchRelatedImageResultBinding>inflateInternal(inflater, R.layout.item_search_related_image_result, null, false, component);
  }

  public static ItemSearchRelatedImageResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemSearchRelatedImageResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_search_related_image_result.
    return (ItemSearchRelatedImageResultBinding)bind(component, view, R.layout.item_search_related_image_result);
  }
}
