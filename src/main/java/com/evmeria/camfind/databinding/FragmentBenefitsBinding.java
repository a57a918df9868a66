/*
 * Holds the seven views of the benefits screen as final fields: an animation, a close icon, a
 * login text, a sign-up button, a description, tab dots and a ViewPager. The inflate overloads
 * that take no component use DataBindingUtil's default one. They forward to the overloads that
 * pass R.layout.fragment_benefits to ViewDataBinding.inflateInternal, and bind wraps an inflated
 * view the same way. The concrete class the library creates for the layout supplies the views
 * through the protected constructor.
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
import com.evmeria.camfind.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_benefits: the animation, the page swiper with its dots, the page text and
 * the buttons.
 */
public abstract class FragmentBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView benefitsAnimation;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Typed as TextView while buttonSignUp is a Button; since Button extends TextView, code that
   * treats both alike can use TextView.
   */
  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final TextView descriptionText;

  /**
   * Nothing here links the dots to viewPager; the fields only hold the two views.
   */
  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow alphabetical field order, not layout order, and subclasses must pass views
   * in that order.
   */
  protected FragmentBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView benefitsAnimation, ImageView buttonClose, TextView buttonLogin,
      Button buttonSignUp, TextView descriptionText, TabLayout tabDots, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsAnimation = benefitsAnimation;
    this.buttonClose = buttonClose;
    this.buttonLogin = buttonLogin;
    this.buttonSignUp = buttonSignUp;
    this.descriptionText = descriptionText;
    this.tabDots = tabDots;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBenefitsBinding>inflateInternal(inflater, R.layout.fragment_benefits, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBenefitsBinding>inflateInternal(inflater, R.layout.fragment_benefits, null, false, component);
  }

  public static FragmentBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBenefitsBinding)bind(component, view, R.layout.fragment_benefits);
  }
}
