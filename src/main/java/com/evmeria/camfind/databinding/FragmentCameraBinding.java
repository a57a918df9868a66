/*
 * Holds typed references to the views of the camera layout and exposes static inflate and bind
 * factories that hand the layout id to the data binding library. The views include the capture,
 * pick, flash, camera-switch and barcode controls, the camera preview with its focus and feedback
 * views, an overlay and a tab row. It declares no bindable variables, so the binding only gives
 * code direct access to the views, and the concrete subclass supplies each view through the
 * constructor.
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

import com.google.android.material.tabs.TabItem;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.CenteredTabLayout;
import com.evmeria.camfind.utils.camera.CameraOverlay;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FeedbackCircleView;
import io.fotoapparat.view.FocusView;

public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView barcodeCheck;

  @NonNull
  public final AppCompatImageView buttonMakePhoto;

  @NonNull
  public final AppCompatImageView buttonMakePhotoShadow;

  @NonNull
  public final AppCompatImageView buttonPickPhoto;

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

  @NonNull
  public final TabItem tabPrivate;

  @NonNull
  public final TabItem tabSearch;

  @NonNull
  public final CenteredTabLayout tabs;

  /**
   * Each reference is final and assigned once here; the subclass passes 0 for the observable field
   * count because nothing in this layout is observed.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView barcodeCheck, AppCompatImageView buttonMakePhoto,
      AppCompatImageView buttonMakePhotoShadow, AppCompatImageView buttonPickPhoto,
      CameraOverlay cameraOverlay, CameraView cameraView, FeedbackCircleView feedbackCircleView,
      AppCompatImageView flash, FocusView focusView, AppCompatImageView switchCamera,
      TabItem tabPrivate, TabItem tabSearch, CenteredTabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeCheck = barcodeCheck;
    this.buttonMakePhoto = buttonMakePhoto;
    this.buttonMakePhotoShadow = buttonMakePhotoShadow;
    this.buttonPickPhoto = buttonPickPhoto;
    this.cameraOverlay = cameraOverlay;
    this.cameraView = cameraView;
    this.feedbackCircleView = feedbackCircleView;
    this.flash = flash;
    this.focusView = focusView;
    this.switchCamera = switchCamera;
    this.tabPrivate = tabPrivate;
    this.tabSearch = tabSearch;
    this.tabs = tabs;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and ends in inflateInternal with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and the inflated view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_camera and returns the binding instance created for it.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is not attached anywhere, and its layout parameters come from
    // the caller's later placement.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding for the layout id; the cast holds only if the view came from
    // fragment_camera.
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
