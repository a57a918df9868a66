/*
 * Holds the views of item_search_history, a rounded-corner image and a text view, and one bindable
 * SearchHistoryViewModel. An instance comes from inflating that layout through an inflate
 * overload, or from bind on an existing view of it. DataBindingUtil's default component is used
 * unless one is passed. setViewModel is abstract, and getViewModel returns the stored mViewModel,
 * which is null until a subclass sets it.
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
import com.evmeria.camfind.ui.profile.settings.SearchHistoryViewModel;
import com.evmeria.camfind.utils.RoundRectCornerImageView;

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectCornerImageView image;

  @NonNull
  public final TextView text;

  /**
   * The field is protected, so it is written by the binding class or a subclass and read by
   * callers only through getViewModel.
   */
  @Bindable
  protected SearchHistoryViewModel mViewModel;

  /**
   * The image and text arguments go to the same-named fields, and the local field count is
   * forwarded to ViewDataBinding.
   */
  protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectCornerImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  /**
   * Abstract, so how the model reaches the image and text is left to the concrete binding; a null
   * model is permitted.
   */
  public abstract void setViewModel(@Nullable SearchHistoryViewModel viewModel);

  @Nullable
  public SearchHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Root may be null; with attachToRoot true the new view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no container layout params, and the caller must add it
    // somewhere.
    return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, null, false, component);
  }

  public static ItemSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_search_history, the layout id
    // passed.
    return (ItemSearchHistoryBinding)bind(component, view, R.layout.item_search_history);
  }
}
