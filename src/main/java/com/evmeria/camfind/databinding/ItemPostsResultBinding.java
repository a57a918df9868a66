/*
 * Declares typed references to the views of the item_posts_result layout and the PostViewModel
 * they display, leaving how values reach the views to the abstract setViewModel. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and bind wraps an already
 * inflated view through the library's lookup by the same id. The non-deprecated overloads only add
 * DataBindingUtil's default component. getViewModel returns whatever the last setViewModel stored.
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

public abstract class ItemPostsResultBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView author;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentConstraint;

  @NonNull
  public final android.widget.ImageView question;

  @Bindable
  protected com.evmeria.camfind.ui.profile.PostViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; the views arrive
   * already located by the caller and are stored as given.
   */
  protected ItemPostsResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView author, android.widget.ImageView image, android.widget.TextView name,
      androidx.constraintlayout.widget.ConstraintLayout parentConstraint,
      android.widget.ImageView question) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.image = image;
    this.name = name;
    this.parentConstraint = parentConstraint;
    this.question = question;
  }

  public abstract void setViewModel(@Nullable com.evmeria.camfind.ui.profile.PostViewModel viewModel);

  @Nullable
  public com.evmeria.camfind.ui.profile.PostViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPostsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to it.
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
  public static ItemPostsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostsResultBinding>inflateInternal(inflater, R.layout.item_posts_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostsResultBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemPostsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached, so the caller must add the root view
    // to a container itself.
    return ViewDataBinding.<ItemPostsResultBinding>inflateInternal(inflater, R.layout.item_posts_result, null, false, component);
  }

  public static ItemPostsResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemPostsResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is then cast to
    // this type.
    return (ItemPostsResultBinding)bind(component, view, R.layout.item_posts_result);
  }
}
