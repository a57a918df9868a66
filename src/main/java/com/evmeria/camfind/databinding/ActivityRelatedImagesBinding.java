/*
 * Declares the views of the related images screen and a view-model slot, plus static factories
 * that inflate or bind that layout. A caller inflates through one of the factories and then calls
 * setViewModel. The concrete subclass implements that setter and decides which views refresh. The
 * non-deprecated factories forward to deprecated ones with the default binding component, and
 * those call inflateInternal or bind with R.layout.activity_related_images.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.imagesearch.RelatedImagesActivityViewModel;

public abstract class ActivityRelatedImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView relatedImagesResultRecycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set only through the subclass setter and returned by getViewModel; it is null until a view
   * model is supplied.
   */
  @Bindable
  protected RelatedImagesActivityViewModel mViewModel;

  /**
   * Views arrive already cast from the subclass's bindings array and are final, so each field
   * keeps one view for the binding's lifetime.
   */
  protected ActivityRelatedImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LottieAnimationView loadingAnimation, RecyclerView relatedImagesResultRecycler,
      TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loadingAnimation = loadingAnimation;
    this.relatedImagesResultRecycler = relatedImagesResultRecycler;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the concrete binding can record the change in its own dirty flags and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable RelatedImagesActivityViewModel viewModel);

  @Nullable
  public RelatedImagesActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRelatedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelatedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by the generic argument; with attachToRoot true the tree is added to
    // root.
    return ViewDataBinding.<ActivityRelatedImagesBinding>inflateInternal(inflater, R.layout.activity_related_images, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRelatedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelatedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<ActivityRelatedImagesBinding>inflateInternal(inflater, R.layout.activity_related_images, null, false, component);
  }

  public static ActivityRelatedImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelatedImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_related_images layout.
    return (ActivityRelatedImagesBinding)bind(component, view, R.layout.activity_related_images);
  }
}
