/*
 * Provides a data binding for the map search detail screen, with one final field for each named
 * view and a bindable MapSearchDetailViewModel. The protected constructor stores the views a
 * subclass has located. setViewModel is left to the subclass, and getViewModel reads the stored
 * model back. Instances come from the inflate overloads or from bind on an existing view. The
 * overloads without a component use DataBindingUtil's default and forward to the deprecated ones,
 * which pass R.layout.activity_map_search_detail to ViewDataBinding.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lyft.lyftbutton.LyftButton;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.mapsearch.MapSearchDetailViewModel;
import com.uber.sdk.android.rides.RideRequestButton;

import me.didik.component.StickyNestedScrollView;

public abstract class ActivityMapSearchDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so callers can cache it for
   * the binding's whole life.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button directions;

  @NonNull
  public final ConstraintLayout header;

  /**
   * A Lottie animation view, so it is started and stopped through LottieAnimationView's own API
   * rather than ProgressBar calls.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * lyftBorder and uberBorder are FrameLayouts distinct from the ride buttons lyftButton and
   * uberButton, so they can be styled or hidden separately.
   */
  @NonNull
  public final FrameLayout lyftBorder;

  /**
   * A third-party ride button type, configured through its own library's API, not by this binding.
   */
  @NonNull
  public final LyftButton lyftButton;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneText;

  /**
   * This field and placeAdressLine, webTextLine and worktimeStatusLine are typed as plain View, so
   * only View methods such as setVisibility are available on them without a cast.
   */
  @NonNull
  public final View phoneTextLine;

  @NonNull
  public final LinearLayout photosGroup;

  /**
   * Neither RecyclerView, photosRecycler nor reviewsRecycler, gets an adapter or layout manager in
   * this class.
   */
  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final TextView placeAdress;

  @NonNull
  public final View placeAdressLine;

  @NonNull
  public final TextView placeReviewRate;

  /**
   * A second LottieAnimationView, so any star display goes through animation progress rather than
   * a rating widget.
   */
  @NonNull
  public final LottieAnimationView placeReviewStars;

  @NonNull
  public final LinearLayout reviewsGroup;

  @NonNull
  public final RecyclerView reviewsRecycler;

  /**
   * The scroll container is the StickyNestedScrollView library type, not the platform
   * NestedScrollView.
   */
  @NonNull
  public final StickyNestedScrollView stickyScrollView;

  @NonNull
  public final LinearLayout taxiButtons;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout uberBorder;

  /**
   * Ride request button from the rides SDK, held as its concrete type so SDK-specific setup
   * methods can be called on it.
   */
  @NonNull
  public final RideRequestButton uberButton;

  @NonNull
  public final TextView webText;

  @NonNull
  public final View webTextLine;

  @NonNull
  public final TextView worktimeStatus;

  @NonNull
  public final View worktimeStatusLine;

  @Bindable
  protected MapSearchDetailViewModel mViewModel;

  /**
   * Takes 28 views in alphabetical field order, and subclasses must pass them in exactly this
   * order. Among the four plain View parameters, or among the TextViews, swapped arguments still
   * compile and put the wrong view in a field.
   */
  protected ActivityMapSearchDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, Button directions, ConstraintLayout header,
      LottieAnimationView loadingAnimation, FrameLayout lyftBorder, LyftButton lyftButton,
      LinearLayout main, TextView name, TextView phoneText, View phoneTextLine,
      LinearLayout photosGroup, RecyclerView photosRecycler, TextView placeAdress,
      View placeAdressLine, TextView placeReviewRate, LottieAnimationView placeReviewStars,
      LinearLayout reviewsGroup, RecyclerView reviewsRecycler, StickyNestedScrollView stickyScrollView,
      LinearLayout taxiButtons, TextView title, Toolbar toolbar, FrameLayout uberBorder,
      RideRequestButton uberButton, TextView webText, View webTextLine, TextView worktimeStatus,
      View worktimeStatusLine) {
    // The superclass gets the component, root and observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.directions = directions;
    this.header = header;
    this.loadingAnimation = loadingAnimation;
    this.lyftBorder = lyftBorder;
    this.lyftButton = lyftButton;
    this.main = main;
    this.name = name;
    this.phoneText = phoneText;
    this.phoneTextLine = phoneTextLine;
    this.photosGroup = photosGroup;
    this.photosRecycler = photosRecycler;
    this.placeAdress = placeAdress;
    this.placeAdressLine = placeAdressLine;
    this.placeReviewRate = placeReviewRate;
    this.placeReviewStars = placeReviewStars;
    this.reviewsGroup = reviewsGroup;
    this.reviewsRecycler = reviewsRecycler;
    this.stickyScrollView = stickyScrollView;
    this.taxiButtons = taxiButtons;
    this.title = title;
    this.toolbar = toolbar;
    this.uberBorder = uberBorder;
    this.uberButton = uberButton;
    this.webText = webText;
    this.webTextLine = webTextLine;
    this.worktimeStatus = worktimeStatus;
    this.worktimeStatusLine = worktimeStatusLine;
  }

  /**
   * Abstract so the subclass decides what else happens when the model is replaced.
   */
  public abstract void setViewModel(@Nullable MapSearchDetailViewModel viewModel);

  @Nullable
  public MapSearchDetailViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ActivityMapSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so no custom binding adapters are passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new hierarchy to root, while false uses root only for layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityMapSearchDetailBinding>inflateInternal(inflater, R.layout.activity_map_search_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the views detached, with no parent layout parameters applied.
    return ViewDataBinding.<ActivityMapSearchDetailBinding>inflateInternal(inflater, R.layout.activity_map_search_detail, null, false, component);
  }

  public static ActivityMapSearchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapSearchDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ActivityMapSearchDetailBinding)bind(component, view, R.layout.activity_map_search_detail);
  }
}
