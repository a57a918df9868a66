/*
 * Binds the layout_create_new_folder layout to a ScoopsFoldersFragmentViewModel. It holds the back
 * image, the folder-name field and the save button found in the inflated view, and it keeps the
 * view model that the subclass's setViewModel stores in mViewModel. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id,
 * passing DataBindingUtil's default component when the caller gives none. The data binding library
 * then returns the concrete binding for that layout, so callers never construct one.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.scoops.ScoopsFoldersFragmentViewModel;

public abstract class LayoutCreateNewFolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText folderName;

  @NonNull
  public final TextView saveButton;

  /**
   * Written only by the subclass's setViewModel, and read back as is by getViewModel; it is null
   * until a view model is set.
   */
  @Bindable
  protected ScoopsFoldersFragmentViewModel mViewModel;

  /**
   * The three views arrive already found and cast by the subclass constructor; _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  protected LayoutCreateNewFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText folderName, TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.folderName = folderName;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable ScoopsFoldersFragmentViewModel viewModel);

  @Nullable
  public ScoopsFoldersFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCreateNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands off to the four-argument overload; per
    // LayoutInflater, root supplies layout parameters and becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreateNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this binding to layout_create_new_folder; inflating any other
    // layout here would not give a view tree with these views.
    return ViewDataBinding.<LayoutCreateNewFolderBinding>inflateInternal(inflater, R.layout.layout_create_new_folder, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCreateNewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreateNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root carries no layout
    // parameters from a container.
    return ViewDataBinding.<LayoutCreateNewFolderBinding>inflateInternal(inflater, R.layout.layout_create_new_folder, null, false, component);
  }

  public static LayoutCreateNewFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreateNewFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view; the cast relies
    // on that choice matching this layout.
    return (LayoutCreateNewFolderBinding)bind(component, view, R.layout.layout_create_new_folder);
  }
}
