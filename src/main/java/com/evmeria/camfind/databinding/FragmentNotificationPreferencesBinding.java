/*
 * Gives typed access to the twelve views of the notification preferences layout and holds one User
 * variable, `data`. The notification settings of that User drive three switches. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_notification_preferences. bind instead wraps a view that already exists. A
 * concrete subclass supplies the views through the protected constructor and implements setData,
 * while getData only returns whatever mData last held.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.model.User;

public abstract class FragmentNotificationPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView myPersonalNotification;

  @NonNull
  public final SwitchCompat myPersonalNotificationToggle;

  @NonNull
  public final TextView newPosts;

  @NonNull
  public final SwitchCompat newPostsToggle;

  @NonNull
  public final TextView notificationSystemSettings;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView system;

  @NonNull
  public final SwitchCompat systemToggle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backing field for the `data` variable; it stays null until setData runs, which is why getData
   * is marked nullable.
   */
  @Bindable
  protected User mData;

  /**
   * The arguments arrive in the order the subclass reads them from its binding slots; each view is
   * stored once and the final fields never change afterwards.
   */
  protected FragmentNotificationPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, LottieAnimationView loadingAnimation,
      TextView myPersonalNotification, SwitchCompat myPersonalNotificationToggle,
      TextView newPosts, SwitchCompat newPostsToggle, TextView notificationSystemSettings,
      TextView save, TextView system, SwitchCompat systemToggle, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.loadingAnimation = loadingAnimation;
    this.myPersonalNotification = myPersonalNotification;
    this.myPersonalNotificationToggle = myPersonalNotificationToggle;
    this.newPosts = newPosts;
    this.newPostsToggle = newPostsToggle;
    this.notificationSystemSettings = notificationSystemSettings;
    this.save = save;
    this.system = system;
    this.systemToggle = systemToggle;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the user, marks it dirty and requests a rebind, so the switches update on
   * the next binding pass rather than at once.
   */
  public abstract void setData(@Nullable User Data);

  @Nullable
  public User getData() {
    return mData;
  }

  @NonNull
  public static FragmentNotificationPreferencesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that uses the default binding component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationPreferencesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any container,
    // so the caller must attach it.
    return ViewDataBinding.<FragmentNotificationPreferencesBinding>inflateInternal(inflater, R.layout.fragment_notification_preferences, null, false, component);
  }

  @NonNull
  public static FragmentNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the parent-aware overload below, but with DataBindingUtil's default component filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentNotificationPreferencesBinding>inflateInternal(inflater, R.layout.fragment_notification_preferences, root, attachToRoot, component);
  }

  public static FragmentNotificationPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationPreferencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from
    // R.layout.fragment_notification_preferences; the binding found for that layout is this type.
    return (FragmentNotificationPreferencesBinding)bind(component, view, R.layout.fragment_notification_preferences);
  }
}
