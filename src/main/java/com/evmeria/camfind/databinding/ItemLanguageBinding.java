/*
 * Gives typed access to the three views of the item_language layout and holds the
 * LanguageViewModel that is bound into them. Every static inflate and bind variant ends in
 * ViewDataBinding machinery keyed by R.layout.item_language. The variants without a component
 * argument pass DataBindingUtil's default component. Callers then hand in a model through the
 * abstract setViewModel, which ItemLanguageBindingImpl implements by storing it and scheduling a
 * rebind.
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
import com.evmeria.camfind.ui.profile.settings.LanguageViewModel;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selector;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass setter can write it; getViewModel returns null until a model has
   * been set.
   */
  @Bindable
  protected LanguageViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches. The view
   * arguments are kept in final fields so callers can reach them without findViewById.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selector, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selector = selector;
    this.text = text;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable LanguageViewModel viewModel);

  @Nullable
  public LanguageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters, which suits adapters that attach rows themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already come from item_language; the cast assumes the binding found for that
    // layout is of this type.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
