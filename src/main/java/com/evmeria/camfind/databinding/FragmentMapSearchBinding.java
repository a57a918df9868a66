/*
 * Gives typed access to the views of the fragment_map_search layout and holds the
 * MapSearchViewModel meant for them. All static inflate and bind overloads end in
 * ViewDataBinding's inflateInternal or bind with that single layout id. The concrete subclass
 * decides what setting the view model does. Callers get an instance from inflate or bind and then
 * read the public view fields directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.mapsearch.MapSearchViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentMapSearchBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the views the subclass found in the
   * inflated hierarchy, replacing findViewById lookups.
   */
  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView placeLocation;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final LinearLayout placeNameLayout;

  @NonNull
  public final TextView placeReviewCount;

  @NonNull
  public final TextView placeReviewRate;

  @NonNull
  public final LottieAnimationView placeReviewStars;

  @NonNull
  public final TextView title;

  /**
   * Written only through the subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected MapSearchViewModel mViewModel;

  /**
   * The subclass passes 0 as _localFieldCount, so the base class tracks no observable sources for
   * this layout.
   */
  protected FragmentMapSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView more, ImageView pin, TextView placeLocation, TextView placeName,
      LinearLayout placeNameLayout, TextView placeReviewCount, TextView placeReviewRate,
      LottieAnimationView placeReviewStars, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
    this.pin = pin;
    this.placeLocation = placeLocation;
    this.placeName = placeName;
    this.placeNameLayout = placeNameLayout;
    this.placeReviewCount = placeReviewCount;
    this.placeReviewRate = placeReviewRate;
    this.placeReviewStars = placeReviewStars;
    this.title = title;
  }

  /**
   * Abstract so the subclass chooses how a new model affects the views.
   */
  public abstract void setViewModel(@Nullable MapSearchViewModel viewModel);

  @Nullable
  public MapSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapSearchBinding>inflateInternal(inflater, R.layout.fragment_map_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapSearchBinding>inflateInternal(inflater, R.layout.fragment_map_search, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_map_search; it uses the default binding component.
   */
  public static FragmentMapSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMapSearchBinding)bind(component, view, R.layout.fragment_map_search);
  }
}
