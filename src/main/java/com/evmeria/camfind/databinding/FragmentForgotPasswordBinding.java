/*
 * Gives typed access to the password-reset layout: the back image, the reset button, the e-mail
 * TextInputLayout and its inner AppCompatEditText, the loading animation, and a ConstraintLayout
 * stored in the field named root. Instances come from the inflate overloads for
 * R.layout.fragment_forgot_password or from bind on an existing root. Overloads without a
 * component argument use the default component.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_forgot_password: the e-mail field, the button and the loading animation.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button buttonForgotPassword;

  /**
   * The outer TextInputLayout wrapping emailEditText. Hints and error display belong to this
   * wrapper, and the typed text belongs to the inner field.
   */
  @NonNull
  public final TextInputLayout emailEdit;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * This field holds a view inside the layout. The inflate parameter also called root is the
   * parent ViewGroup, a different object.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The concrete subclass passes the six views in this order after resolving them from the
   * inflated tree.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, Button buttonForgotPassword, TextInputLayout emailEdit,
      AppCompatEditText emailEditText, LottieAnimationView loadingAnimation,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.buttonForgotPassword = buttonForgotPassword;
    this.emailEdit = emailEdit;
    this.emailEditText = emailEditText;
    this.loadingAnimation = loadingAnimation;
    this.root = root;
  }

  /**
   * Here root is the prospective parent: with attachToRoot true the layout is added to it, and
   * with false it only supplies layout parameters.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment. Adding the view to a container is left to the
   * caller.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  /**
   * The view must be this layout's root for the cast in the component variant to hold.
   */
  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
