/*
 * Declares the view handles and the User variable for the search-filter layout. The layout has six
 * labels, each paired with a SwitchCompat, a toolbar with cancel, save and title texts, and a
 * Lottie loading animation. Subclasses supply the views through the constructor and implement
 * setData. The static inflate and bind methods all resolve to fragment_searching_filter, and the
 * shorter overloads fill in DataBindingUtil's default component.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.model.User;

public abstract class FragmentSearchingFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView buySimilar;

  @NonNull
  public final SwitchCompat buySimilarToggle;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView localResults;

  @NonNull
  public final SwitchCompat localResultsToggle;

  @NonNull
  public final TextView relatedImages;

  @NonNull
  public final SwitchCompat relatedImagesToggle;

  @NonNull
  public final TextView relatedPosts;

  @NonNull
  public final SwitchCompat relatedPostsToggle;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView videos;

  @NonNull
  public final SwitchCompat videosToggle;

  @NonNull
  public final TextView webSearch;

  @NonNull
  public final SwitchCompat webSearchToggle;

  /**
   * The bound user whose capture result settings drive the switches; null until setData is called,
   * and getData returns it as stored.
   */
  @Bindable
  protected User mData;

  /**
   * Views arrive by position and are stored as given, so a subclass must pass them in exactly this
   * order; two neighbouring TextViews could be swapped without any cast failing.
   */
  protected FragmentSearchingFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buySimilar, SwitchCompat buySimilarToggle, TextView cancel,
      LottieAnimationView loadingAnimation, TextView localResults, SwitchCompat localResultsToggle,
      TextView relatedImages, SwitchCompat relatedImagesToggle, TextView relatedPosts,
      SwitchCompat relatedPostsToggle, TextView save, TextView title, Toolbar toolbar,
      TextView videos, SwitchCompat videosToggle, TextView webSearch,
      SwitchCompat webSearchToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buySimilar = buySimilar;
    this.buySimilarToggle = buySimilarToggle;
    this.cancel = cancel;
    this.loadingAnimation = loadingAnimation;
    this.localResults = localResults;
    this.localResultsToggle = localResultsToggle;
    this.relatedImages = relatedImages;
    this.relatedImagesToggle = relatedImagesToggle;
    this.relatedPosts = relatedPosts;
    this.relatedPostsToggle = relatedPostsToggle;
    this.save = save;
    this.title = title;
    this.toolbar = toolbar;
    this.videos = videos;
    this.videosToggle = videosToggle;
    this.webSearch = webSearch;
    this.webSearchToggle = webSearchToggle;
  }

  /**
   * The implementation stores the value in mData and schedules a rebind, so the switches follow
   * the new user; null is allowed.
   */
  public abstract void setData(@Nullable User data);

  @Nullable
  public User getData() {
    return mData;
  }

  @NonNull
  public static FragmentSearchingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; when attachToRoot is true the inflated layout is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_searching_filter and returns the binding built for it,
    // cast to this type.
    return (FragmentSearchingFilterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_searching_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and has no parent layout params.
    return (FragmentSearchingFilterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_searching_filter, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentSearchingFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchingFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build for the view; the result is cast to
    // this type.
    return (FragmentSearchingFilterBinding)bind(component, view, R.layout.fragment_searching_filter);
  }
}
