/*
 * Gives typed access to eight views of the item_map_list row and holds the MapsResultViewModel
 * bound into them. Every inflate and bind variant resolves through ViewDataBinding with
 * R.layout.item_map_list, and the variants without a component use DataBindingUtil's default.
 * ItemMapListBindingImpl fills these fields from its bindings array and implements setViewModel to
 * mark the model dirty and request a rebind.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.mapsearch.MapsResultViewModel;

public abstract class ItemMapListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView placeLocation;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final LinearLayout placeNameLayout;

  @NonNull
  public final TextView placeReviewRate;

  @NonNull
  public final LottieAnimationView placeReviewStars;

  @NonNull
  public final TextView viewMore;

  /**
   * Written by the subclass's setViewModel and read during its binding pass; it stays null until
   * set.
   */
  @Bindable
  protected MapsResultViewModel mViewModel;

  /**
   * Each view arrives already looked up and cast by the subclass. _localFieldCount is the number
   * of LiveData slots that subclass observes, three in ItemMapListBindingImpl.
   */
  protected ItemMapListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, ImageView pin, TextView placeLocation, TextView placeName,
      LinearLayout placeNameLayout, TextView placeReviewRate, LottieAnimationView placeReviewStars,
      TextView viewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.pin = pin;
    this.placeLocation = placeLocation;
    this.placeName = placeName;
    this.placeNameLayout = placeNameLayout;
    this.placeReviewRate = placeReviewRate;
    this.placeReviewStars = placeReviewStars;
    this.viewMore = viewMore;
  }

  /**
   * Implementations store the model and flag it dirty, so the next binding pass re-reads all three
   * of its LiveData fields.
   */
  public abstract void setViewModel(@Nullable MapsResultViewModel viewModel);

  @Nullable
  public MapsResultViewModel getViewModel() {
    // Returns whatever setViewModel last stored, including null.
    return mViewModel;
  }

  @NonNull
  public static ItemMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated row is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, possibly null, is passed to the binding so that component-scoped binding
    // adapters can be used.
    return ViewDataBinding.<ItemMapListBinding>inflateInternal(inflater, R.layout.item_map_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false for the parent gives a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<ItemMapListBinding>inflateInternal(inflater, R.layout.item_map_list, null, false, component);
  }

  @NonNull
  public static ItemMapListBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMapListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_map_list; the cast assumes the binding found for that layout is
    // of this type.
    return (ItemMapListBinding)bind(component, view, R.layout.item_map_list);
  }
}
