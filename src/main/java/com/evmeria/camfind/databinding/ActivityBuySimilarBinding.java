/*
 * Abstract base for a data binding over the activity_buy_similar layout. It holds final references
 * to six views and a bindable view model slot. Its static factories either inflate that layout or
 * bind a view that is already inflated. Every inflate overload ends in inflateInternal with the
 * same layout id, and both bind overloads end in the inherited bind lookup. The view model reaches
 * the views only through the subclass's setViewModel.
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
import com.evmeria.camfind.ui.main.buysimilarsearch.BuySimilarActivityViewModel;

public abstract class ActivityBuySimilarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView buySimilarResultRecycler;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected BuySimilarActivityViewModel mViewModel;

  protected ActivityBuySimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView buySimilarResultRecycler, ImageView filter,
      LottieAnimationView loadingAnimation, TextView title, Toolbar toolbar) {
    // _localFieldCount is the number of observed fields the superclass tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.buySimilarResultRecycler = buySimilarResultRecycler;
    this.filter = filter;
    this.loadingAnimation = loadingAnimation;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BuySimilarActivityViewModel viewModel);

  @Nullable
  public BuySimilarActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBuySimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuySimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuySimilarBinding>inflateInternal(inflater, R.layout.activity_buy_similar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuySimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuySimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached to any container.
    return ViewDataBinding.<ActivityBuySimilarBinding>inflateInternal(inflater, R.layout.activity_buy_similar, null, false, component);
  }

  public static ActivityBuySimilarBinding bind(@NonNull View view) {
    // Single-argument form for when no custom component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuySimilarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must have been inflated from activity_buy_similar.
    return (ActivityBuySimilarBinding)bind(component, view, R.layout.activity_buy_similar);
  }
}
