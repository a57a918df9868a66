/*
 * Exposes the views of the related-image item layout and the SearchRelatedImageViewModel it
 * displays, and builds instances from that layout. Every static inflate and bind overload ends in
 * the library's inflateInternal or bind with R.layout.item_related_images_result, which returns an
 * instance of a subclass. The overloads without a component argument pass DataBindingUtil's
 * default component. The view fields are filled once by the constructor and never change, and the
 * model is changed only through the abstract setViewModel.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.imagesearch.SearchRelatedImageViewModel;
import com.evmeria.camfind.utils.RoundRectCornerImageView;

public abstract class ItemRelatedImagesResultBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectCornerImageView image;

  @NonNull
  public final ConstraintLayout parentConstraint;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it unchanged, and it is null
   * until a model is set.
   */
  @Bindable
  protected SearchRelatedImageViewModel mViewModel;

  /**
   * The count is the number of observed-field slots the subclass reserves for LiveData it watches.
   */
  protected ItemRelatedImagesResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectCornerImageView image, ConstraintLayout parentConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.parentConstraint = parentConstraint;
  }

  public abstract void setViewModel(@Nullable SearchRelatedImageViewModel viewModel);

  @Nullable
  public SearchRelatedImageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemRelatedImagesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedImagesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedImagesResultBinding>inflateInternal(inflater, R.layout.item_related_images_result, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the item is created detached and the caller must add it to
   * a container.
   */
  @NonNull
  public static ItemRelatedImagesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedImagesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedImagesResultBinding>inflateInternal(inflater, R.layout.item_related_images_result, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_related_images_result layout. The result is cast
   * to this type.
   */
  @NonNull
  public static ItemRelatedImagesResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedImagesResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRelatedImagesResultBinding)bind(component, view, R.layout.item_related_images_result);
  }
}
