/*
 * Holds the views of the category-selection layout: a back image, a categories ListView with its
 * title, a publish button, a toolbar and a loading animation. It declares no bindable variable.
 * The static inflate and bind methods create or attach a binding for fragment_select_category, and
 * the short forms use DataBindingUtil's default component.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;

public abstract class FragmentSelectCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ListView categoriesList;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final Button publish;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views are stored in the order given, so the implementing class must pass them positionally to
   * match these parameters.
   */
  protected FragmentSelectCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ListView categoriesList, TextView listTitle,
      LottieAnimationView loadingAnimation, Button publish, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.categoriesList = categoriesList;
    this.listTitle = listTitle;
    this.loadingAnimation = loadingAnimation;
    this.publish = publish;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the inflated view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_select_category and returns its binding, cast to this
    // type.
    return (FragmentSelectCategoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_select_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root comes back detached and without parent layout params.
    return (FragmentSelectCategoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_select_category, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentSelectCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view, and the result is cast to this type.
    return (FragmentSelectCategoryBinding)bind(component, view, R.layout.fragment_select_category);
  }
}
