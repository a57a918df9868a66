/*
 * Provides a data binding for the interests screen, holding its button, grid and two text views
 * plus a bindable InterestsViewModel. The concrete subclass passes the located views to the
 * protected constructor and implements setViewModel; getViewModel reads the same field back.
 * Instances come from the inflate overloads or from bind on an existing view. The overloads
 * without a component use DataBindingUtil's default and forward to the deprecated ones, which pass
 * R.layout.activity_interests to ViewDataBinding.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.login.InterestsViewModel;

public abstract class ActivityInterestsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonDone;
  /**
   * A GridView rather than a RecyclerView, so any content is supplied through a ListAdapter.
   */
  @NonNull
  public final android.widget.GridView categoryList;
  @NonNull
  public final android.widget.TextView subtitle;
  @NonNull
  public final android.widget.TextView title;
  @Bindable
  protected InterestsViewModel mViewModel;
  /**
   * View arguments follow the fields in alphabetical order. subtitle and title are both TextView,
   * so swapping them would still compile.
   */
  protected ActivityInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDone, GridView categoryList, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.categoryList = categoryList;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Abstract so the subclass decides what else must happen when the model is replaced.
   */
  public abstract void setViewModel(@Nullable InterestsViewModel viewModel);

  @Nullable
  public InterestsViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ActivityInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new hierarchy to root, while false uses root only for layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityInterestsBinding>inflateInternal(inflater, R.layout.activity_interests, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the views detached, with no parent layout parameters applied.
    return ViewDataBinding.<ActivityInterestsBinding>inflateInternal(inflater, R.layout.activity_interests, null, false, component);
  }

  public static ActivityInterestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInterestsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ActivityInterestsBinding)bind(component, view, R.layout.activity_interests);
  }
}
