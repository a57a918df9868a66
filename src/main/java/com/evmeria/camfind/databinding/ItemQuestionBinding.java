/*
 * Declares typed references to the six views of the item_question layout and the
 * DiscoveryFeedAdapterModel they display, leaving the binding of values to the abstract
 * setViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with item_question,
 * and bind attaches to an already inflated view by that layout id. The non-deprecated overloads
 * supply DataBindingUtil's default component. getViewModel returns the field last written by
 * setViewModel.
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

public abstract class ItemQuestionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bookmark;

  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.ImageView question;

  @NonNull
  public final android.widget.ImageView shadow;

  @NonNull
  public final android.widget.TextView username;

  @Bindable
  protected com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel mViewModel;

  /**
   * The views arrive already located and typed by the subclass constructor and are kept as public
   * final fields for direct access.
   */
  protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bookmark, androidx.cardview.widget.CardView card,
      android.widget.ImageView image, android.widget.ImageView question,
      android.widget.ImageView shadow, android.widget.TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmark = bookmark;
    this.card = card;
    this.image = image;
    this.question = question;
    this.shadow = shadow;
    this.username = username;
  }

  public abstract void setViewModel(@Nullable com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel viewModel);

  @Nullable
  public com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is created detached and without parent layout parameters.
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, null, false, component);
  }

  public static ItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds for view; the result is then cast to
    // this type.
    return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
  }
}
