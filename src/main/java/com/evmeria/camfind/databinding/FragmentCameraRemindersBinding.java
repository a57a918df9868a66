/*
 * Gives typed access to the seven views of the fragment_camera_reminders layout: the camera
 * preview, its focus and feedback views, an overlay, and three image buttons. The static inflate
 * methods build the layout through ViewDataBinding.inflateInternal, and the bind methods attach to
 * a layout that is already inflated; both reach the protected constructor, which stores each view
 * in a final field. Overloads without a component use DataBindingUtil's default component. No
 * bindable variable is declared, so callers drive these views only through the fields.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.utils.camera.CameraOverlay;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FeedbackCircleView;
import io.fotoapparat.view.FocusView;

public abstract class FragmentCameraRemindersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonMakePhoto;

  @NonNull
  public final CameraOverlay cameraOverlay;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FeedbackCircleView feedbackCircleView;

  @NonNull
  public final AppCompatImageView flash;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final AppCompatImageView switchCamera;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass will register. The
   * views arrive in the order listed and are stored as given, once, in final fields.
   */
  protected FragmentCameraRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonMakePhoto, CameraOverlay cameraOverlay, CameraView cameraView,
      FeedbackCircleView feedbackCircleView, AppCompatImageView flash, FocusView focusView,
      AppCompatImageView switchCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMakePhoto = buttonMakePhoto;
    this.cameraOverlay = cameraOverlay;
    this.cameraView = cameraView;
    this.feedbackCircleView = feedbackCircleView;
    this.flash = flash;
    this.focusView = focusView;
    this.switchCamera = switchCamera;
  }

  @NonNull
  public static FragmentCameraRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component, so both paths use one
    // layout id.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_camera_reminders under parent. When attachToParent is false,
    // parent only supplies layout parameters for the root.
    return ViewDataBinding.<FragmentCameraRemindersBinding>inflateInternal(inflater, R.layout.fragment_camera_reminders, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCameraRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is created detached and its layout parameters
    // are not resolved against any container.
    return ViewDataBinding.<FragmentCameraRemindersBinding>inflateInternal(inflater, R.layout.fragment_camera_reminders, null, false, component);
  }

  public static FragmentCameraRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that already holds this layout. The cast assumes the view
    // was inflated from fragment_camera_reminders.
    return (FragmentCameraRemindersBinding)bind(component, view, R.layout.fragment_camera_reminders);
  }
}
