/*
 * Holds typed references to the ten views of the fragment_custom_place layout. These are a toolbar
 * with title, cancel and save texts, a name label and input, an address label with an
 * AutoCompleteTextView, and two image views for setting and clearing the location. inflate builds
 * these views from the layout resource and bind wraps a tree that already exists; either way the
 * protected constructor assigns the fields. There is no bindable variable, so the behaviour of
 * these views is wired by whoever holds the binding.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public abstract class FragmentCustomPlaceBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView address;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clearLocation;

  @NonNull
  public final ImageView defineLocation;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments arrive in the order a subclass extracts them. Swapping two views of the same type,
   * such as cancel and save, would still compile but would bind the wrong widget.
   */
  protected FragmentCustomPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView address, TextView addressText, TextView cancel, ImageView clearLocation,
      ImageView defineLocation, EditText name, TextView nameText, TextView save, TextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressText = addressText;
    this.cancel = cancel;
    this.clearLocation = clearLocation;
    this.defineLocation = defineLocation;
    this.name = name;
    this.nameText = nameText;
    this.save = save;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCustomPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component for the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Creates fragment_custom_place. parent gives the layout parameters and, if attachToParent is
    // true, also receives the root.
    return ViewDataBinding.<FragmentCustomPlaceBinding>inflateInternal(inflater, R.layout.fragment_custom_place, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCustomPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays detached.
    return ViewDataBinding.<FragmentCustomPlaceBinding>inflateInternal(inflater, R.layout.fragment_custom_place, null, false, component);
  }

  public static FragmentCustomPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding for an existing fragment_custom_place view to this type.
    return (FragmentCustomPlaceBinding)bind(component, view, R.layout.fragment_custom_place);
  }
}
