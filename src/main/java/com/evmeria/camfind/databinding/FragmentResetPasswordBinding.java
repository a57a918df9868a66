/*
 * Declares typed, non-null fields for the set-new-password screen and static factories that
 * inflate or wrap fragment_reset_password. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads attach to a view
 * that is already inflated. The protected constructor stores the views that a library-created
 * subclass passes in, in a fixed order. Callers then read the two password fields, the button, the
 * back icon and the loading animation directly through these fields.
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

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button buttonSetNewPass;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextInputLayout passEdit;

  @NonNull
  public final AppCompatEditText passEditText;

  @NonNull
  public final AppCompatEditText passEditTextConfirm;

  /**
   * This field holds the layout's top ConstraintLayout. It is separate from the ViewGroup parent
   * that the inflate overloads also call root.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The subclass passes views by position, so this parameter order must match how it reads its
   * bindings array.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button buttonSetNewPass, LottieAnimationView loadingAnimation,
      TextInputLayout passEdit, AppCompatEditText passEditText,
      AppCompatEditText passEditTextConfirm, ConstraintLayout root) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.buttonSetNewPass = buttonSetNewPass;
    this.loadingAnimation = loadingAnimation;
    this.passEdit = passEdit;
    this.passEditText = passEditText;
    this.passEditTextConfirm = passEditTextConfirm;
    this.root = root;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so globally registered binding adapters take part.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view is added to the parent depends on attachToRoot. With false, the parent
    // is used only for layout parameters.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload inflates the layout without any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    // The view has to be the root of a fragment_reset_password layout that still carries its
    // binding tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.fragment_reset_password, so the cast gets this layout's
    // binding type.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
