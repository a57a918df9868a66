/*
 * Exposes the five views of a permission request screen as final fields set by the protected
 * constructor: an image, a title, a description and two buttons. The static inflate overloads
 * either take a binding component or fetch DataBindingUtil's default one. They then hand
 * R.layout.fragment_base_request_permission to ViewDataBinding.inflateInternal, and bind wraps an
 * already inflated view the same way. The shared library code picks the concrete class for the
 * layout, which maps the views and calls this constructor.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

/**
 * Binding for fragment_base_request_permission: the picture, texts and two buttons of a permission
 * request.
 */
public abstract class FragmentBaseRequestPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * firstButton and secondButton share a type, so only the field chosen tells them apart.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView title;

  /**
   * Views come in alphabetical order of field name rather than layout order, and a subclass has to
   * pass them in exactly this order.
   */
  protected FragmentBaseRequestPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, Button firstButton, ImageView image,
      Button secondButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.firstButton = firstButton;
    this.image = image;
    this.secondButton = secondButton;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the inflated tree is not added
   * to it.
   */
  @NonNull
  public static FragmentBaseRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseRequestPermissionBinding>inflateInternal(inflater, R.layout.fragment_base_request_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseRequestPermissionBinding>inflateInternal(inflater, R.layout.fragment_base_request_permission, null, false, component);
  }

  public static FragmentBaseRequestPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view should be the root of a
   * fragment_base_request_permission tree.
   */
  @Deprecated
  public static FragmentBaseRequestPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseRequestPermissionBinding)bind(component, view, R.layout.fragment_base_request_permission);
  }
}
