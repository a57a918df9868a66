/*
 * Holds typed references to every view of the login layout; the constructor fills them once and
 * they are never reassigned. The class also offers static factories that inflate the layout or
 * bind an existing view. No view model or bindable property is declared, so the binding only gives
 * the calling screen direct access to its fields, buttons, check box and loading animation. Each
 * factory delegates to inflateInternal or the base bind with R.layout.fragment_login, passing the
 * default component when the caller supplies none.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Binding for fragment_login: the sign-in fields and buttons, the terms check and the loading
 * animation.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button buttonFacebook;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final Button buttonTwitter;

  @NonNull
  public final TextInputLayout emailEdit;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextInputLayout passEdit;

  @NonNull
  public final AppCompatEditText passEditText;

  @NonNull
  public final TextView privacyPolicyText;

  /**
   * Holds the layout's top ConstraintLayout. It is separate from the parent ViewGroup parameter
   * that the inflate methods below also call root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sign;

  @NonNull
  public final CheckBox termAndPrivacyCheck;

  @NonNull
  public final TextView termText;

  /**
   * This parameter order must match the argument order in the subclass constructor. Several
   * parameters share a type, such as the three buttons, so if the two orders drifted apart the
   * views would be swapped without any error.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button buttonFacebook, Button buttonSignUp, Button buttonTwitter,
      TextInputLayout emailEdit, AppCompatEditText emailEditText, TextView forgotPassword,
      LottieAnimationView loadingAnimation, TextInputLayout passEdit,
      AppCompatEditText passEditText, TextView privacyPolicyText, ConstraintLayout root,
      TextView sign, CheckBox termAndPrivacyCheck, TextView termText) {
    // _localFieldCount is the number of observed fields the subclass registers; the login subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.buttonFacebook = buttonFacebook;
    this.buttonSignUp = buttonSignUp;
    this.buttonTwitter = buttonTwitter;
    this.emailEdit = emailEdit;
    this.emailEditText = emailEditText;
    this.forgotPassword = forgotPassword;
    this.loadingAnimation = loadingAnimation;
    this.passEdit = passEdit;
    this.passEditText = passEditText;
    this.privacyPolicyText = privacyPolicyText;
    this.root = root;
    this.sign = sign;
    this.termAndPrivacyCheck = termAndPrivacyCheck;
    this.termText = termText;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and attachToRoot decides whether the inflated
    // tree is added to it.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so no parent layout params are
    // applied.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_login layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
