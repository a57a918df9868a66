/*
 * Declares the binding for a selectable folder row: public handles to its name text, image and
 * rounded frame views, the bound folder view model, and static factories that inflate the
 * item_select_folder layout or bind an existing view. Subclasses supply setViewModel and the
 * update logic; this class only stores what it receives.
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

import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.scoops.ScoopsFolderViewModel;

public abstract class ItemSelectFolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundKornerFrameLayout scoopFolder;

  @Bindable
  protected ScoopsFolderViewModel mViewModel;

  /**
   * The view references come from the subclass's mapped binding array; _localFieldCount tells the
   * base class how many observable fields the subclass will watch.
   */
  protected ItemSelectFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView folderName, ImageView image, RoundKornerFrameLayout scoopFolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderName = folderName;
    this.image = image;
    this.scoopFolder = scoopFolder;
  }

  public abstract void setViewModel(@Nullable ScoopsFolderViewModel viewModel);

  @Nullable
  public ScoopsFolderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent and forward
    // to the variant that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectFolderBinding>inflateInternal(inflater, R.layout.item_select_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the row detached, with no layout params taken from a
    // container.
    return ViewDataBinding.<ItemSelectFolderBinding>inflateInternal(inflater, R.layout.item_select_folder, null, false, component);
  }

  public static ItemSelectFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_select_folder, since bind looks up
    // the binding for that layout id.
    return (ItemSelectFolderBinding)bind(component, view, R.layout.item_select_folder);
  }
}
