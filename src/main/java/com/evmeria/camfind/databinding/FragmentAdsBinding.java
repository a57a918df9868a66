/*
 * Declares typed handles to the views in fragment_ads (card, texts, image and layout containers)
 * and a slot for an AdsFragmentViewModel. It also provides static factories that inflate or bind
 * that layout. The handles are set once in the constructor. Subclasses write the view model in
 * setViewModel, and getViewModel reads it. Overloads without a component pass DataBindingUtil's
 * default component to the component-taking ones.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.ads.AdsFragmentViewModel;

public abstract class FragmentAdsBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout uberBorder;

  @NonNull
  public final TextView url;

  /**
   * Null until a subclass's setViewModel stores a view model.
   */
  @Bindable
  protected AdsFragmentViewModel mViewModel;

  /**
   * The view arguments come in alphabetical order by name, and each is stored in the field of the
   * same name.
   */
  protected FragmentAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView description, ImageView image, ConstraintLayout parentConstraint,
      TextView title, FrameLayout uberBorder, TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.description = description;
    this.image = image;
    this.parentConstraint = parentConstraint;
    this.title = title;
    this.uberBorder = uberBorder;
    this.url = url;
  }

  public abstract void setViewModel(@Nullable AdsFragmentViewModel viewModel);

  @Nullable
  public AdsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentAdsBinding>inflateInternal(inflater, R.layout.fragment_ads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentAdsBinding>inflateInternal(inflater, R.layout.fragment_ads, null, false, component);
  }

  public static FragmentAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_ads layout.
    return (FragmentAdsBinding)bind(component, view, R.layout.fragment_ads);
  }
}
