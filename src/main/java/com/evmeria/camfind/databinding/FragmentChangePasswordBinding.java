/*
 * Holds the change-password screen's views as final fields: cancel and save texts, the new and
 * repeated password fields, and a loading animation. The overloads that take no component use
 * DataBindingUtil's default one. They forward to the overloads that pass
 * R.layout.fragment_change_password to ViewDataBinding.inflateInternal, and bind wraps an existing
 * tree the same way. The concrete class created for the layout supplies the views through the
 * protected constructor.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;

/**
 * Binding for fragment_change_password: the two password fields, the toolbar buttons and the
 * loading animation.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * newPasswordEdit and repeatPasswordEdit share a type, so the field name is all that tells the
   * two entries apart.
   */
  @NonNull
  public final EditText newPasswordEdit;

  @NonNull
  public final EditText repeatPasswordEdit;

  @NonNull
  public final TextView save;

  /**
   * Parameters follow alphabetical field order, not layout order, and subclasses must pass views
   * in that order.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, LottieAnimationView loadingAnimation,
      EditText newPasswordEdit, EditText repeatPasswordEdit, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.loadingAnimation = loadingAnimation;
    this.newPasswordEdit = newPasswordEdit;
    this.repeatPasswordEdit = repeatPasswordEdit;
    this.save = save;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the inflated tree is not added
   * to it.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view should be the root of a fragment_change_password
   * tree.
   */
  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
