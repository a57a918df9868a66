/*
 * Gives typed access to the container view of the recognition image result layout, with static
 * factories that inflate that layout or bind an existing view. The binding declares no variables,
 * so nothing is bound into the views. The two non-deprecated entry points supply the default
 * binding component and defer to deprecated overloads. Those overloads call inflateInternal or
 * bind with R.layout.activity_recognition_image_result.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public abstract class ActivityRecognitionImageResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * The container reference comes from the subclass's bindings array and is final afterwards.
   */
  protected ActivityRecognitionImageResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityRecognitionImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecognitionImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree becomes a child of root.
    return ViewDataBinding.<ActivityRecognitionImageResultBinding>inflateInternal(inflater, R.layout.activity_recognition_image_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecognitionImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecognitionImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters applied.
    return ViewDataBinding.<ActivityRecognitionImageResultBinding>inflateInternal(inflater, R.layout.activity_recognition_image_result, null, false, component);
  }

  public static ActivityRecognitionImageResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecognitionImageResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an activity_recognition_image_result layout.
    return (ActivityRecognitionImageResultBinding)bind(component, view, R.layout.activity_recognition_image_result);
  }
}
