/*
 * Gives typed access to the 19 views of the recognition layout, including its ConstraintLayout
 * root. It also holds one CameraUploadViewModel variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_recognition, and the overloads without a
 * component pass DataBindingUtil's default. bind instead wraps a view that is already inflated. A
 * concrete subclass supplies the views through the protected constructor and implements
 * setViewModel, while getViewModel returns whatever mViewModel last held.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.recognition.CameraUploadViewModel;

public abstract class FragmentRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  /**
   * The seven Guideline fields are ConstraintLayout positioning references; they hold no content
   * of their own.
   */
  @NonNull
  public final Guideline guidelineImageFinishBottom;

  @NonNull
  public final Guideline guidelineImageFinishEnd;

  @NonNull
  public final Guideline guidelineImageFinishStart;

  @NonNull
  public final Guideline guidelineRoundedImageEnd;

  @NonNull
  public final Guideline guidelineRoundedImageStart;

  @NonNull
  public final Guideline guidelineTitleShowed;

  @NonNull
  public final Guideline guidelineTitleStart;

  @NonNull
  public final LottieAnimationView identifyAnimation;

  @NonNull
  public final FrameLayout identifyImage;

  /**
   * The layout root; the subclass takes it from slot 0 of its binding array.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textIdentifyResult;

  @NonNull
  public final TextView textSimilarObject1;

  @NonNull
  public final TextView textSimilarObject2;

  @NonNull
  public final TextView textSimilarObject3;

  @NonNull
  public final TextView textSimilarObject4;

  @NonNull
  public final TextView title;

  /**
   * This stays null until setViewModel is called; nothing in this class reads it except
   * getViewModel.
   */
  @Bindable
  protected CameraUploadViewModel mViewModel;

  /**
   * The argument order follows the field order, and the subclass picks each argument from the slot
   * its view id maps to.
   */
  protected FragmentRecognitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonCancel, Guideline guidelineImageFinishBottom,
      Guideline guidelineImageFinishEnd, Guideline guidelineImageFinishStart,
      Guideline guidelineRoundedImageEnd, Guideline guidelineRoundedImageStart,
      Guideline guidelineTitleShowed, Guideline guidelineTitleStart,
      LottieAnimationView identifyAnimation, FrameLayout identifyImage,
      ConstraintLayout main, ImageView photo,
      TextView subtitle, TextView textIdentifyResult, TextView textSimilarObject1,
      TextView textSimilarObject2, TextView textSimilarObject3, TextView textSimilarObject4,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.guidelineImageFinishBottom = guidelineImageFinishBottom;
    this.guidelineImageFinishEnd = guidelineImageFinishEnd;
    this.guidelineImageFinishStart = guidelineImageFinishStart;
    this.guidelineRoundedImageEnd = guidelineRoundedImageEnd;
    this.guidelineRoundedImageStart = guidelineRoundedImageStart;
    this.guidelineTitleShowed = guidelineTitleShowed;
    this.guidelineTitleStart = guidelineTitleStart;
    this.identifyAnimation = identifyAnimation;
    this.identifyImage = identifyImage;
    this.main = main;
    this.photo = photo;
    this.subtitle = subtitle;
    this.textIdentifyResult = textIdentifyResult;
    this.textSimilarObject1 = textSimilarObject1;
    this.textSimilarObject2 = textSimilarObject2;
    this.textSimilarObject3 = textSimilarObject3;
    this.textSimilarObject4 = textSimilarObject4;
    this.title = title;
  }

  /**
   * The subclass only stores the model here and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable CameraUploadViewModel ViewModel);

  @Nullable
  public CameraUploadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentRecognitionBinding>inflateInternal(inflater, R.layout.fragment_recognition, null, false, component);
  }

  @NonNull
  public static FragmentRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentRecognitionBinding>inflateInternal(inflater, R.layout.fragment_recognition, root, attachToRoot, component);
  }

  public static FragmentRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_recognition.
    return (FragmentRecognitionBinding)bind(component, view, R.layout.fragment_recognition);
  }
}
