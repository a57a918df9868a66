/*
 * Binds the fragment_change_language layout and a bindable MainProfileSettingsViewModel. The
 * layout holds a toolbar with a title and cancel icon, a RecyclerView for language choices, and a
 * loading animation. The inflate and bind paths mirror each other, and both reach the protected
 * constructor, which stores the five views. The view model lives in the protected field
 * mViewModel. Setting it is abstract, so the concrete subclass decides whether a change schedules
 * a rebind, while getViewModel just reads the field back.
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
import com.evmeria.camfind.ui.profile.settings.MainProfileSettingsViewModel;

public abstract class FragmentChangeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView changeLanguageRecycler;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MainProfileSettingsViewModel mViewModel;

  protected FragmentChangeLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancel, RecyclerView changeLanguageRecycler,
      LottieAnimationView loadingAnimation, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.changeLanguageRecycler = changeLanguageRecycler;
    this.loadingAnimation = loadingAnimation;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding, which must write mViewModel so that getViewModel returns
   * what was set.
   */
  public abstract void setViewModel(@Nullable MainProfileSettingsViewModel viewModel);

  @Nullable
  public MainProfileSettingsViewModel getViewModel() {
    // Returns null if no view model has been assigned yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_change_language, optionally attaching the root to parent.
    return ViewDataBinding.<FragmentChangeLanguageBinding>inflateInternal(inflater, R.layout.fragment_change_language, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the root is returned without a parent.
    return ViewDataBinding.<FragmentChangeLanguageBinding>inflateInternal(inflater, R.layout.fragment_change_language, null, false, component);
  }

  public static FragmentChangeLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view. The view must come from fragment_change_language.
    return (FragmentChangeLanguageBinding)bind(component, view, R.layout.fragment_change_language);
  }
}
