/*
 * Holds the typed references to every view in the fragment_recognition_image_result layout and the
 * ImageRecognitionResponse shown in it. Callers get an instance from one of the static inflate or
 * bind factories, which all lead to ViewDataBinding. Those factories return the concrete subclass
 * that finds the views, and its constructor passes them up to this class. After that, the caller
 * supplies data through setData. The view fields are final, so they are fixed for the life of the
 * binding, and mData is the only state that changes.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.model.ImageRecognitionResponse;
import com.evmeria.camfind.utils.RoundRectCornerImageView;

import me.didik.component.StickyNestedScrollView;

public abstract class FragmentRecognitionImageResultBinding extends ViewDataBinding {

  @NonNull
  public final TextView applyRefineButton;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ImageView buy;

  @NonNull
  public final TextView cancelRefineButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText editResult;

  @NonNull
  public final ImageView editResultButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final RoundRectCornerImageView image;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView map;

  @NonNull
  public final TextView moveToCollection;

  @NonNull
  public final Button postButton;

  @NonNull
  public final ConstraintLayout recognitionInformation;

  @NonNull
  public final LinearLayout recognitionSection;

  @NonNull
  public final ConstraintLayout refineResultSection;

  @NonNull
  public final ImageView reminder;

  @NonNull
  public final StickyNestedScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView similarPosts;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView video;

  @NonNull
  public final ImageView web;

  /**
   * Current response shown by the layout. It stays null until setData is called, and setData is
   * also the only place that writes it.
   */
  @Bindable
  protected ImageRecognitionResponse mData;

  /**
   * Takes views that the subclass has already found in the inflated tree, so no lookup happens
   * here. _localFieldCount tells the base class how many observable fields to track; the
   * implementation passes 0.
   */
  protected FragmentRecognitionImageResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView applyRefineButton, ImageView bookmark, ImageView buy,
      TextView cancelRefineButton, ImageView close, EditText editResult, ImageView editResultButton,
      LinearLayout header, View headerSeparator, RoundRectCornerImageView image, ImageView img,
      LottieAnimationView loadingAnimation, ImageView map, TextView moveToCollection, Button postButton,
      ConstraintLayout recognitionInformation, LinearLayout recognitionSection,
      ConstraintLayout refineResultSection, ImageView reminder, StickyNestedScrollView scrollView,
      ImageView share, ImageView similarPosts, TextView title, Toolbar toolbar, ImageView video,
      ImageView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyRefineButton = applyRefineButton;
    this.bookmark = bookmark;
    this.buy = buy;
    this.cancelRefineButton = cancelRefineButton;
    this.close = close;
    this.editResult = editResult;
    this.editResultButton = editResultButton;
    this.header = header;
    this.headerSeparator = headerSeparator;
    this.image = image;
    this.img = img;
    this.loadingAnimation = loadingAnimation;
    this.map = map;
    this.moveToCollection = moveToCollection;
    this.postButton = postButton;
    this.recognitionInformation = recognitionInformation;
    this.recognitionSection = recognitionSection;
    this.refineResultSection = refineResultSection;
    this.reminder = reminder;
    this.scrollView = scrollView;
    this.share = share;
    this.similarPosts = similarPosts;
    this.title = title;
    this.toolbar = toolbar;
    this.video = video;
    this.web = web;
  }

  /**
   * Left abstract so the implementation can mark its own dirty bit and schedule a rebind after
   * storing the value.
   */
  public abstract void setData(@Nullable ImageRecognitionResponse data);

  /**
   * Returns the stored value as is. It is null before the first setData call or after
   * setData(null).
   */
  @Nullable
  public ImageRecognitionResponse getData() {
    return mData;
  }

  /**
   * Uses the default binding component, so any adapters registered on DataBindingUtil apply. When
   * attachToRoot is false, root is used only for layout parameters.
   */
  @NonNull
  public static FragmentRecognitionImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRecognitionImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecognitionImageResultBinding>inflateInternal(inflater, R.layout.fragment_recognition_image_result, root, attachToRoot, component);
  }

  /**
   * Delegates with no parent, so the inflated root has no layout parameters from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentRecognitionImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRecognitionImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the behaviour of the single-argument inflate.
    return ViewDataBinding.<FragmentRecognitionImageResultBinding>inflateInternal(inflater, R.layout.fragment_recognition_image_result, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view should come
   * from fragment_recognition_image_result, because the result is cast to this type.
   */
  @NonNull
  public static FragmentRecognitionImageResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRecognitionImageResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class registered for this layout id, and the cast
    // relies on that class being a subclass of this one.
    return (FragmentRecognitionImageResultBinding)bind(component, view, R.layout.fragment_recognition_image_result);
  }
}
