/*
 * Typed binding for the web search screen. It exposes the back image, the coordinator, the loading
 * animation, the title, the toolbar and the result list as final fields, plus a
 * WebSearchActivityViewModel variable. The subclass supplies the views and implements
 * setViewModel, while getViewModel reads the stored field. The static inflate and bind overloads
 * create or attach the binding for R.layout.activity_web_search, and the forms without a component
 * pass DataBindingUtil's default component to the forms that take one.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.websearch.WebSearchActivityViewModel;

/**
 * Binding for activity_web_search. The result list takes its adapter from the view model.
 */
public abstract class ActivityWebSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Its adapter comes from the view model, not from this class.
   */
  @NonNull
  public final RecyclerView webSearchActivityResultRecycler;

  @Bindable
  protected WebSearchActivityViewModel mViewModel;

  /**
   * The parameters follow alphabetical field order, from back to webSearchActivityResultRecycler;
   * the subclass must pass its mapped views in this order.
   */
  protected ActivityWebSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, CoordinatorLayout coordinator, LottieAnimationView loadingAnimation,
      TextView title, Toolbar toolbar, RecyclerView webSearchActivityResultRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.coordinator = coordinator;
    this.loadingAnimation = loadingAnimation;
    this.title = title;
    this.toolbar = toolbar;
    this.webSearchActivityResultRecycler = webSearchActivityResultRecycler;
  }

  /**
   * Abstract, so each concrete binding decides how a new view model marks and schedules a pass.
   */
  public abstract void setViewModel(@Nullable WebSearchActivityViewModel viewModel);

  /**
   * Returns the last model set, or null; calling it starts no binding pass.
   */
  @Nullable
  public WebSearchActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the view tree built, and the type argument fixes the binding type
    // returned.
    return ViewDataBinding.<ActivityWebSearchBinding>inflateInternal(inflater, R.layout.activity_web_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebSearchBinding>inflateInternal(inflater, R.layout.activity_web_search, null, false, component);
  }

  public static ActivityWebSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebSearchBinding)bind(component, view, R.layout.activity_web_search);
  }
}
