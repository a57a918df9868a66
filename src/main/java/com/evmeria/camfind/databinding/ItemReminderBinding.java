/*
 * Exposes the title, description, time label and image views of the reminder item layout and the
 * CamFindReminder they display, and creates instances from that layout. All inflate and bind
 * overloads end in the library's inflateInternal or bind with R.layout.item_reminder. They use
 * DataBindingUtil's default component unless one is passed. The four view references are set once
 * by the constructor. The reminder is changed only through the abstract setReminder, which is left
 * to a subclass.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.model.CamFindReminder;

public abstract class ItemReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView reminderDescription;

  @NonNull
  public final ImageView reminderImage;

  @NonNull
  public final TextView reminderTimeLabel;

  @NonNull
  public final TextView reminderTitle;

  /**
   * Null until setReminder is called. getReminder returns it directly.
   */
  @Bindable
  protected CamFindReminder mReminder;

  /**
   * View parameters follow alphabetical order, so a subclass must pass its mapped views in this
   * order.
   */
  protected ItemReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reminderDescription, ImageView reminderImage, TextView reminderTimeLabel,
      TextView reminderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reminderDescription = reminderDescription;
    this.reminderImage = reminderImage;
    this.reminderTimeLabel = reminderTimeLabel;
    this.reminderTitle = reminderTitle;
  }

  public abstract void setReminder(@Nullable CamFindReminder reminder);

  @Nullable
  public CamFindReminder getReminder() {
    return mReminder;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReminderBinding>inflateInternal(inflater, R.layout.item_reminder, root, attachToRoot, component);
  }

  /**
   * Builds the item with no parent, unattached, using the default component.
   */
  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReminderBinding>inflateInternal(inflater, R.layout.item_reminder, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_reminder layout. The result is cast to this
   * type.
   */
  @NonNull
  public static ItemReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReminderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReminderBinding)bind(component, view, R.layout.item_reminder);
  }
}
