/*
 * Exposes the author, image and name views of the related-post list item layout and the
 * RelatedPostViewModel they show, and creates instances from that layout. Each factory overload
 * resolves to the library's inflateInternal or bind using R.layout.item_related_posts_result.
 * Where no component is given, the overload substitutes DataBindingUtil's default component. The
 * view fields are fixed at construction, and the model is changed only through the abstract
 * setViewModel.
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
import com.evmeria.camfind.ui.main.postsearch.RelatedPostViewModel;
import com.evmeria.camfind.utils.RoundRectCornerImageView;

public abstract class ItemRelatedPostsResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final RoundRectCornerImageView image;

  @NonNull
  public final TextView name;

  /**
   * Stays null until setViewModel is called. getViewModel returns it directly.
   */
  @Bindable
  protected RelatedPostViewModel mViewModel;

  /**
   * Views arrive in alphabetical parameter order: author, image, name.
   */
  protected ItemRelatedPostsResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, RoundRectCornerImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.image = image;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable RelatedPostViewModel viewModel);

  @Nullable
  public RelatedPostViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static ItemRelatedPostsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedPostsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedPostsResultBinding>inflateInternal(inflater, R.layout.item_related_posts_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the view.
   */
  @NonNull
  public static ItemRelatedPostsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedPostsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedPostsResultBinding>inflateInternal(inflater, R.layout.item_related_posts_result, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_related_posts_result layout. The result is cast
   * to this type.
   */
  @NonNull
  public static ItemRelatedPostsResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedPostsResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRelatedPostsResultBinding)bind(component, view, R.layout.item_related_posts_result);
  }
}
