/*
 * Gives typed access to the comment, date, name and star animation views of the
 * item_map_search_detail_reviews_result row, and holds the ReviewViewModel meant to feed them.
 * Every inflate and bind variant resolves through ViewDataBinding with
 * R.layout.item_map_search_detail_reviews_result. The variants without a component pass
 * DataBindingUtil's default. Setting the model goes through the abstract setViewModel, so how
 * views react to it is defined by the concrete binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.mapsearch.ReviewViewModel;

public abstract class ItemMapSearchDetailReviewsResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final LottieAnimationView placeReviewStars;

  /**
   * Protected so the concrete setter can store it; getViewModel returns null until a model is set.
   */
  @Bindable
  protected ReviewViewModel mViewModel;

  /**
   * The four views arrive already looked up and cast; _localFieldCount is passed on unchanged to
   * ViewDataBinding.
   */
  protected ItemMapSearchDetailReviewsResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView comment, TextView date, TextView name,
      LottieAnimationView placeReviewStars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.date = date;
    this.name = name;
    this.placeReviewStars = placeReviewStars;
  }

  /**
   * The only way callers supply the model; this class does not define how the views respond.
   */
  public abstract void setViewModel(@Nullable ReviewViewModel viewModel);

  @Nullable
  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMapSearchDetailReviewsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the row is added to root
    // or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapSearchDetailReviewsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given component, which may be null, travels with the binding for use by component-scoped
    // adapters.
    return ViewDataBinding.<ItemMapSearchDetailReviewsResultBinding>inflateInternal(inflater, R.layout.item_map_search_detail_reviews_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapSearchDetailReviewsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapSearchDetailReviewsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean no parent layout parameters are applied to the row.
    return ViewDataBinding.<ItemMapSearchDetailReviewsResultBinding>inflateInternal(inflater, R.layout.item_map_search_detail_reviews_result, null, false, component);
  }

  @NonNull
  public static ItemMapSearchDetailReviewsResultBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapSearchDetailReviewsResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_map_search_detail_reviews_result; the cast assumes the binding
    // found for that layout is of this type.
    return (ItemMapSearchDetailReviewsResultBinding)bind(component, view, R.layout.item_map_search_detail_reviews_result);
  }
}
