/*
 * Holds typed references to the views of the choose-folder layout, plus the
 * ScoopsFoldersFragmentViewModel bound to them, and offers static entry points that inflate
 * R.layout.layout_choose_folder or attach to a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one, and those hand the layout id to ViewDataBinding. Subclasses supply setViewModel; this
 * class keeps the model in mViewModel and returns it from getViewModel.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.scoops.ScoopsFoldersFragmentViewModel;

public abstract class LayoutChooseFolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView moveToFolder;

  @NonNull
  public final TextView newFolder;

  @NonNull
  public final TextView noScoopsSubtitle;

  @NonNull
  public final TextView noScoopsTitle;

  @NonNull
  public final ConstraintLayout scoopsEmpty;

  @NonNull
  public final RecyclerView scoopsImageList;

  @Bindable
  protected ScoopsFoldersFragmentViewModel mViewModel;

  /**
   * The views arrive already found by the subclass; LayoutChooseFolderBindingImpl passes 1 as
   * _localFieldCount because it observes only emptyVisible.
   */
  protected LayoutChooseFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, View divider, TextView moveToFolder, TextView newFolder,
      TextView noScoopsSubtitle, TextView noScoopsTitle, ConstraintLayout scoopsEmpty,
      RecyclerView scoopsImageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.moveToFolder = moveToFolder;
    this.newFolder = newFolder;
    this.noScoopsSubtitle = noScoopsSubtitle;
    this.noScoopsTitle = noScoopsTitle;
    this.scoopsEmpty = scoopsEmpty;
    this.scoopsImageList = scoopsImageList;
  }

  public abstract void setViewModel(@Nullable ScoopsFoldersFragmentViewModel viewModel);

  @Nullable
  public ScoopsFoldersFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutChooseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChooseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChooseFolderBinding>inflateInternal(inflater, R.layout.layout_choose_folder, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChooseFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChooseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a view hierarchy itself.
    return ViewDataBinding.<LayoutChooseFolderBinding>inflateInternal(inflater, R.layout.layout_choose_folder, null, false, component);
  }

  public static LayoutChooseFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so view should be the root of a view inflated
    // from layout_choose_folder for the cast to hold.
    return (LayoutChooseFolderBinding)bind(component, view, R.layout.layout_choose_folder);
  }
}
