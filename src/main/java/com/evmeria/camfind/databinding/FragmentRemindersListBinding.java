/*
 * Holds the views of the fragment_reminders_list layout: one list plus two empty-state groups,
 * each made of a container, image, title and subtitle. It also holds the ReminderViewModel they
 * are bound to. The static inflate and bind factories go through ViewDataBinding, which creates
 * the concrete subclass. That subclass resolves the views and passes them to the protected
 * constructor. The view fields are then fixed, and only mViewModel changes, through setViewModel.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.reminders.ReminderViewModel;

public abstract class FragmentRemindersListBinding extends ViewDataBinding {

  /**
   * Container for the empty state whose names begin with noPast. The next three fields are its
   * image, subtitle and title.
   */
  @NonNull
  public final ConstraintLayout noPast;

  @NonNull
  public final ImageView noPastImage;

  @NonNull
  public final TextView noPastSubtitle;

  @NonNull
  public final TextView noPastTitle;

  /**
   * Container for the second empty state. Its fields use the spelling noUpcomming, which has to
   * match the view ids that produced them.
   */
  @NonNull
  public final ConstraintLayout noUpcomming;

  @NonNull
  public final ImageView noUpcommingImage;

  @NonNull
  public final TextView noUpcommingSubtitle;

  @NonNull
  public final TextView noUpcommingTitle;

  @NonNull
  public final RecyclerView remindersList;

  /**
   * Stays null until setViewModel runs, and getViewModel returns it unchanged.
   */
  @Bindable
  protected ReminderViewModel mViewModel;

  /**
   * The nine views arrive already found in the inflated tree, in the same order as the parameters.
   * _localFieldCount goes to the base class for observable-field tracking.
   */
  protected FragmentRemindersListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout noPast, ImageView noPastImage,
      TextView noPastSubtitle, TextView noPastTitle, ConstraintLayout noUpcomming,
      ImageView noUpcommingImage, TextView noUpcommingSubtitle, TextView noUpcommingTitle,
      RecyclerView remindersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noPast = noPast;
    this.noPastImage = noPastImage;
    this.noPastSubtitle = noPastSubtitle;
    this.noPastTitle = noPastTitle;
    this.noUpcomming = noUpcomming;
    this.noUpcommingImage = noUpcommingImage;
    this.noUpcommingSubtitle = noUpcommingSubtitle;
    this.noUpcommingTitle = noUpcommingTitle;
    this.remindersList = remindersList;
  }

  /**
   * Abstract so the implementation controls how storing the view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ReminderViewModel viewModel);

  @Nullable
  public ReminderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. root provides layout parameters and becomes the
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentRemindersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemindersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemindersListBinding>inflateInternal(inflater, R.layout.fragment_reminders_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as calling the longer form with null and false.
   */
  @NonNull
  public static FragmentRemindersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemindersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemindersListBinding>inflateInternal(inflater, R.layout.fragment_reminders_list, null, false, component);
  }

  /**
   * Binds an existing view tree. The view must come from fragment_reminders_list, because the
   * result is cast to this type.
   */
  @NonNull
  public static FragmentRemindersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRemindersListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRemindersListBinding)bind(component, view, R.layout.fragment_reminders_list);
  }
}
