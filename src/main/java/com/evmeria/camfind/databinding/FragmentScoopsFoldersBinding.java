/*
 * Declares the scoops folder screen's binding. It has one public view, the folder RecyclerView,
 * and a bindable view model slot. setViewModel is left to the concrete subclass, which stores into
 * mViewModel and schedules a rebind, and getViewModel simply returns that field. The inflate and
 * bind overloads all resolve through R.layout.fragment_scoops_folders, so the object they return
 * is the subclass made for that layout.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.scoops.ScoopsFoldersFragmentViewModel;

public abstract class FragmentScoopsFoldersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView scoopsImageList;

  @Bindable
  protected ScoopsFoldersFragmentViewModel mViewModel;

  protected FragmentScoopsFoldersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView scoopsImageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoopsImageList = scoopsImageList;
  }

  /**
   * Implementations must store the value and request a rebind so that the list adapter and
   * empty-state visibility are refreshed.
   */
  public abstract void setViewModel(@Nullable ScoopsFoldersFragmentViewModel viewModel);

  @Nullable
  public ScoopsFoldersFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScoopsFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that app-wide binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScoopsFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to the root parent. With false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.<FragmentScoopsFoldersBinding>inflateInternal(inflater, R.layout.fragment_scoops_folders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScoopsFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScoopsFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScoopsFoldersBinding>inflateInternal(inflater, R.layout.fragment_scoops_folders, null, false, component);
  }

  public static FragmentScoopsFoldersBinding bind(@NonNull View view) {
    // The view must be an inflated fragment_scoops_folders root that still carries its binding
    // tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScoopsFoldersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScoopsFoldersBinding)bind(component, view, R.layout.fragment_scoops_folders);
  }
}
