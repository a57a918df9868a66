/*
 * Declares typed handles for the move-to-folder dialog: the two included folder layouts as child
 * bindings, plus the error text. It also provides static factories that inflate or bind
 * dialog_fragment_move_to_folder. Unlike the collection dialog it declares no view model variable,
 * so callers work only through the handles. Overloads without a component use DataBindingUtil's
 * default component and delegate to the component-taking versions.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public abstract class DialogFragmentMoveToFolderBinding extends ViewDataBinding {
  /**
   * Child binding for the included create-new-folder layout; its views are reached through it.
   */
  @NonNull
  public final LayoutCreateNewFolderBinding createNewFolder;

  @NonNull
  public final TextView error;

  /**
   * Child binding for the included choose-folder layout.
   */
  @NonNull
  public final LayoutChooseFolderBinding foldersContainer;

  protected DialogFragmentMoveToFolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCreateNewFolderBinding createNewFolder, TextView error,
      LayoutChooseFolderBinding foldersContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createNewFolder = createNewFolder;
    this.error = error;
    this.foldersContainer = foldersContainer;
  }

  @NonNull
  public static DialogFragmentMoveToFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentMoveToFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, as with LayoutInflater.
    return ViewDataBinding.<DialogFragmentMoveToFolderBinding>inflateInternal(inflater, R.layout.dialog_fragment_move_to_folder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentMoveToFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentMoveToFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates with no parent and without attaching.
    return ViewDataBinding.<DialogFragmentMoveToFolderBinding>inflateInternal(inflater, R.layout.dialog_fragment_move_to_folder, null, false, component);
  }

  public static DialogFragmentMoveToFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentMoveToFolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of a dialog_fragment_move_to_folder layout.
    return (DialogFragmentMoveToFolderBinding)bind(component, view, R.layout.dialog_fragment_move_to_folder);
  }
}
