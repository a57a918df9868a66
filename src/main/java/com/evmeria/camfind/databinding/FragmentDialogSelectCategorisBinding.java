/*
 * Gives typed access to the two views of the category-selection dialog layout: the back image and
 * the RecyclerView that lists categories. An instance comes from an inflate overload, which
 * inflates R.layout.fragment_dialog_select_categoris, or from bind on an existing root. Overloads
 * without a component argument forward to the component variants with the default component.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.camfind.R;

/**
 * Binding for fragment_dialog_select_categoris: the category list and the back button.
 */
public abstract class FragmentDialogSelectCategorisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView categoriesList;

  /**
   * The concrete subclass calls this with the views it found during mapping. The superclass stores
   * the root and the observed-field count.
   */
  protected FragmentDialogSelectCategorisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, RecyclerView categoriesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.categoriesList = categoriesList;
  }

  /**
   * When attachToRoot is true the inflated layout becomes a child of root. Otherwise root only
   * provides layout parameters.
   */
  @NonNull
  public static FragmentDialogSelectCategorisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSelectCategorisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSelectCategorisBinding>inflateInternal(inflater, R.layout.fragment_dialog_select_categoris, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attachment, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static FragmentDialogSelectCategorisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSelectCategorisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSelectCategorisBinding>inflateInternal(inflater, R.layout.fragment_dialog_select_categoris, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the component variant casts the result to
   * this class.
   */
  public static FragmentDialogSelectCategorisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogSelectCategorisBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogSelectCategorisBinding)bind(component, view, R.layout.fragment_dialog_select_categoris);
  }
}
