/*
 * Gives typed access to the folder-actions layout's name field and the text view that shows its
 * error. Instances come from the inflate overloads for R.layout.fragment_folder_actions or from
 * bind on a root that is already inflated. Overloads without a component argument forward with the
 * default component.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

/**
 * Binding for fragment_folder_actions: the folder name field and its error text.
 */
public abstract class FragmentFolderActionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView error;

  @NonNull
  public final EditText folderName;

  /**
   * The concrete subclass passes the error text and the name field after resolving them from the
   * inflated tree.
   */
  protected FragmentFolderActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView error, EditText folderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.folderName = folderName;
  }

  /**
   * With attachToRoot true the layout joins root. Otherwise root only provides layout parameters.
   */
  @NonNull
  public static FragmentFolderActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFolderActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFolderActionsBinding>inflateInternal(inflater, R.layout.fragment_folder_actions, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller inserts the view itself.
   */
  @NonNull
  public static FragmentFolderActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFolderActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFolderActionsBinding>inflateInternal(inflater, R.layout.fragment_folder_actions, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the component variant casts the result to
   * this class.
   */
  public static FragmentFolderActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFolderActionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFolderActionsBinding)bind(component, view, R.layout.fragment_folder_actions);
  }
}
