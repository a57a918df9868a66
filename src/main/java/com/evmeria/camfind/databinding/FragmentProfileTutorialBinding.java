/*
 * Gives typed access to the seven views of the profile tutorial layout and declares no binding
 * variables, so callers use it only to reach those views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_profile_tutorial. The overloads without a
 * component pass DataBindingUtil's default component. bind casts the binding found for that layout
 * on a view that already exists.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.evmeria.camfind.R;

public abstract class FragmentProfileTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView title;

  @NonNull
  public final LottieAnimationView tutorialAnimation;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each field is assigned once from the subclass's lookup results and is final from then on.
   */
  protected FragmentProfileTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView description, Button nextButton, TabLayout tabDots, TextView title,
      LottieAnimationView tutorialAnimation, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.description = description;
    this.nextButton = nextButton;
    this.tabDots = tabDots;
    this.title = title;
    this.tutorialAnimation = tutorialAnimation;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentProfileTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added anywhere, so the
    // caller must attach it.
    return ViewDataBinding.<FragmentProfileTutorialBinding>inflateInternal(inflater, R.layout.fragment_profile_tutorial, null, false, component);
  }

  @NonNull
  public static FragmentProfileTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the hierarchy is added to root before the binding is returned.
    return ViewDataBinding.<FragmentProfileTutorialBinding>inflateInternal(inflater, R.layout.fragment_profile_tutorial, root, attachToRoot, component);
  }

  public static FragmentProfileTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from R.layout.fragment_profile_tutorial.
    return (FragmentProfileTutorialBinding)bind(component, view, R.layout.fragment_profile_tutorial);
  }
}
