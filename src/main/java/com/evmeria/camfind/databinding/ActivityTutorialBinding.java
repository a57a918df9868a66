/*
 * Typed binding for the tutorial screen that gives callers six named views as final fields: the
 * description text, the next button, the skip control, the tab dots, the Lottie animation and the
 * ViewPager. The subclass constructor supplies them from its mapped views. The static inflate and
 * bind overloads create or attach the binding through ViewDataBinding, and the forms without a
 * component pass DataBindingUtil's default component.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binding for activity_tutorial: the animation, the page swiper with its dots, the page text and
 * the buttons.
 */
public abstract class ActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button nextButton;

  /**
   * Declared as a TextView even though it is named as a button, so callers get only TextView
   * methods on it.
   */
  @NonNull
  public final TextView skipButton;

  /**
   * The TabLayout shown with the pager; this class makes no link between the two.
   */
  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final LottieAnimationView tutorialAnimation;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters follow alphabetical order of the field names, not slot order, so the subclass
   * must pass its array entries in this same order.
   */
  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, Button nextButton, TextView skipButton, TabLayout tabDots,
      LottieAnimationView tutorialAnimation, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.tabDots = tabDots;
    this.tutorialAnimation = tutorialAnimation;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is built, and the type argument fixes the binding type
    // returned.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }

  public static ActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds or creates the binding for this layout on the given view, and the cast assumes
    // the view really holds activity_tutorial.
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }
}
