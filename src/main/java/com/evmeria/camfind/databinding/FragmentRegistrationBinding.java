/*
 * Declares typed, non-null fields for each view of the sign-up screen, and static entry points
 * that produce an instance from fragment_registration. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view that is
 * already inflated. Callers reach the views only through these public final fields, which are set
 * once in the constructor. The object actually returned is the concrete subclass that the data
 * binding library picks for this layout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final TextView andText;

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
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextInputLayout nameEdit;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final TextInputLayout passEdit;

  @NonNull
  public final AppCompatEditText passEditText;

  @NonNull
  public final TextView privacyPolicyText;

  /**
   * This field is the ConstraintLayout named root in the layout. It is not the ViewGroup parameter
   * named root in the inflate overloads, which is the parent the layout is inflated into.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox termAndPrivacyCheck;

  @NonNull
  public final TextView termAndPrivacyText;

  @NonNull
  public final TextView termText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView useSocialText;

  /**
   * The constructor is protected so that only a subclass built by the data binding library's
   * mapper creates instances. Its view arguments must come in exactly this order, because the
   * subclass passes them positionally.
   */
  protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView andText, ImageView back, Button buttonFacebook, Button buttonSignUp,
      Button buttonTwitter, TextInputLayout emailEdit, AppCompatEditText emailEditText,
      LottieAnimationView loadingAnimation, TextView login, TextInputLayout nameEdit,
      AppCompatEditText nameEditText, TextInputLayout passEdit, AppCompatEditText passEditText,
      TextView privacyPolicyText, ConstraintLayout root, CheckBox termAndPrivacyCheck,
      TextView termAndPrivacyText, TextView termText, TextView title, Toolbar toolbar,
      TextView useSocialText) {
    // _localFieldCount sizes the base class's table of observed fields, so it must match the
    // number of observables the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.andText = andText;
    this.back = back;
    this.buttonFacebook = buttonFacebook;
    this.buttonSignUp = buttonSignUp;
    this.buttonTwitter = buttonTwitter;
    this.emailEdit = emailEdit;
    this.emailEditText = emailEditText;
    this.loadingAnimation = loadingAnimation;
    this.login = login;
    this.nameEdit = nameEdit;
    this.nameEditText = nameEditText;
    this.passEdit = passEdit;
    this.passEditText = passEditText;
    this.privacyPolicyText = privacyPolicyText;
    this.root = root;
    this.termAndPrivacyCheck = termAndPrivacyCheck;
    this.termAndPrivacyText = termAndPrivacyText;
    this.termText = termText;
    this.title = title;
    this.toolbar = toolbar;
    this.useSocialText = useSocialText;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so custom binding adapters set through DataBindingUtil
    // apply here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root as the layout parent and attachToRoot to the inflater. With attachToRoot false,
    // the parent only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // someone adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, which matches the one-argument overload.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_registration layout that still carries its
   * binding tag. Wrapping it this way does not inflate anything new.
   */
  public static FragmentRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.fragment_registration, so it returns
    // the binding type for that layout.
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }
}
