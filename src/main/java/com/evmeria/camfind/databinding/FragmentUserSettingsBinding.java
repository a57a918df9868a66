/*
 * Declares handles to the views of the user settings layout and a bindable User slot, leaving the
 * writing of User values to a subclass through the abstract setData. The static inflate and bind
 * methods resolve R.layout.fragment_user_settings through the ViewDataBinding helpers, using
 * DataBindingUtil's default component unless one is passed in. The subclass constructor passes
 * each looked-up view, in parameter order, to the protected constructor, which stores it in a
 * public final field that callers can use directly.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.model.User;

public abstract class FragmentUserSettingsBinding extends ViewDataBinding {
  /**
   * Only the view handles are set here; no field below receives a User value in this type, since
   * setData is abstract.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView editAvatarButton;

  /**
   * Typed as LottieAnimationView so callers can use its animation controls directly.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TextView makeProfilePrivate;

  /**
   * makeProfilePrivateToggle and profileQrRecognitionToggle are SwitchCompat, so their checked
   * state is read or set through these fields; the similarly named TextViews beside them are
   * separate views.
   */
  @NonNull
  public final SwitchCompat makeProfilePrivateToggle;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * profileBio and profileUsername are editable AppCompatEditText fields; this type puts no text
   * in them.
   */
  @NonNull
  public final AppCompatEditText profileBio;

  @NonNull
  public final TextView profileChangeEmail;

  @NonNull
  public final TextView profileChangePassword;

  @NonNull
  public final ImageView profileChangeSearchFilter;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final TextView profileLanguage;

  @NonNull
  public final ImageView profileLanguageArrow;

  @NonNull
  public final TextView profileLanguageLabel;

  @NonNull
  public final TextView profileNotification;

  @NonNull
  public final TextView profilePassword;

  @NonNull
  public final TextView profileQrRecognition;

  @NonNull
  public final SwitchCompat profileQrRecognitionToggle;

  @NonNull
  public final TextView profileSearchFilter;

  @NonNull
  public final TextView profileSearchHistory;

  @NonNull
  public final AppCompatEditText profileUsername;

  @NonNull
  public final TextView profileVoiceSettings;

  @NonNull
  public final TextView rateApp;

  @NonNull
  public final TextView restartTutorial;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView title;

  /**
   * This is the androidx Toolbar, not the framework android.widget.Toolbar, so code that casts or
   * configures it must use the androidx type.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable slot for the User; it is set through the subclass's setData, returned by getData, and
   * stays null until then.
   */
  @Bindable
  protected User mData;

  /**
   * The concrete subclass must pass the views in exactly this order; two TextViews or two
   * SwitchCompats swapped in the call would compile yet wire the wrong view.
   */
  protected FragmentUserSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView cancel, TextView contactUs, TextView done,
      ImageView editAvatarButton, LottieAnimationView loadingAnimation, TextView logOut,
      TextView makeProfilePrivate, SwitchCompat makeProfilePrivateToggle, TextView privacyPolicy,
      AppCompatEditText profileBio, TextView profileChangeEmail, TextView profileChangePassword,
      ImageView profileChangeSearchFilter, TextView profileEmail, TextView profileLanguage,
      ImageView profileLanguageArrow, TextView profileLanguageLabel, TextView profileNotification,
      TextView profilePassword, TextView profileQrRecognition,
      SwitchCompat profileQrRecognitionToggle, TextView profileSearchFilter,
      TextView profileSearchHistory, AppCompatEditText profileUsername,
      TextView profileVoiceSettings, TextView rateApp, TextView restartTutorial,
      TextView termsOfService, TextView title, Toolbar toolbar) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cancel = cancel;
    this.contactUs = contactUs;
    this.done = done;
    this.editAvatarButton = editAvatarButton;
    this.loadingAnimation = loadingAnimation;
    this.logOut = logOut;
    this.makeProfilePrivate = makeProfilePrivate;
    this.makeProfilePrivateToggle = makeProfilePrivateToggle;
    this.privacyPolicy = privacyPolicy;
    this.profileBio = profileBio;
    this.profileChangeEmail = profileChangeEmail;
    this.profileChangePassword = profileChangePassword;
    this.profileChangeSearchFilter = profileChangeSearchFilter;
    this.profileEmail = profileEmail;
    this.profileLanguage = profileLanguage;
    this.profileLanguageArrow = profileLanguageArrow;
    this.profileLanguageLabel = profileLanguageLabel;
    this.profileNotification = profileNotification;
    this.profilePassword = profilePassword;
    this.profileQrRecognition = profileQrRecognition;
    this.profileQrRecognitionToggle = profileQrRecognitionToggle;
    this.profileSearchFilter = profileSearchFilter;
    this.profileSearchHistory = profileSearchHistory;
    this.profileUsername = profileUsername;
    this.profileVoiceSettings = profileVoiceSettings;
    this.rateApp = rateApp;
    this.restartTutorial = restartTutorial;
    this.termsOfService = termsOfService;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setData(@Nullable User data);

  @Nullable
  public User getData() {
    return mData;
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_settings and returns its binding; with
    // attachToRoot true, the view is also added to root.
    return ViewDataBinding.<FragmentUserSettingsBinding>inflateInternal(inflater, R.layout.fragment_user_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent without attaching, so the root view is created without parent layout
    // params.
    return ViewDataBinding.<FragmentUserSettingsBinding>inflateInternal(inflater, R.layout.fragment_user_settings, null, false, component);
  }

  @NonNull
  public static FragmentUserSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_user_settings; the cast assumes the view came
    // from that layout.
    return (FragmentUserSettingsBinding)bind(component, view, R.layout.fragment_user_settings);
  }
}
