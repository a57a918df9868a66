/*
 * Declares the binding for a web search result row: public handles to its pin image and its title,
 * source and content text views, the bound result view model, and static factories that inflate
 * item_web_result or bind an existing view. Subclasses implement setViewModel and write the
 * model's values into the views.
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

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.websearch.WebResultViewModel;

public abstract class ItemWebResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView webContent;

  @NonNull
  public final TextView webSource;

  @NonNull
  public final TextView webTitle;

  @Bindable
  protected WebResultViewModel mViewModel;

  /**
   * Constructor arguments are ordered pin, content, source, title, which is not slot order; the
   * subclass casts each from the slot that holds that view.
   */
  protected ItemWebResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pin, TextView webContent, TextView webSource, TextView webTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pin = pin;
    this.webContent = webContent;
    this.webSource = webSource;
    this.webTitle = webTitle;
  }

  public abstract void setViewModel(@Nullable WebResultViewModel viewModel);

  @Nullable
  public WebResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWebResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWebResultBinding>inflateInternal(inflater, R.layout.item_web_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWebResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWebResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row detached.
    return ViewDataBinding.<ItemWebResultBinding>inflateInternal(inflater, R.layout.item_web_result, null, false, component);
  }

  public static ItemWebResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from item_web_result.
    return (ItemWebResultBinding)bind(component, view, R.layout.item_web_result);
  }
}
