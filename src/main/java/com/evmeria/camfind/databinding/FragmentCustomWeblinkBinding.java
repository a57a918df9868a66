/*
 * Gives typed access to the four views of the custom web-link layout: the cancel and save text
 * views, the paste button and the editable address field. Callers get an instance from an inflate
 * overload, which inflates R.layout.fragment_custom_weblink, or from bind on a root that is
 * already inflated. Each overload without a component argument passes the default component to its
 * twin that takes one.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

/**
 * Binding for fragment_custom_weblink: the address field and its buttons.
 */
public abstract class FragmentCustomWeblinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final Button pasteFromClipboard;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText webAddress;

  /**
   * Only the concrete subclass calls this. It finds the four views in the inflated tree and passes
   * them in, while the superclass keeps the root view and the count of observed fields.
   */
  protected FragmentCustomWeblinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, Button pasteFromClipboard, TextView save, EditText webAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.pasteFromClipboard = pasteFromClipboard;
    this.save = save;
    this.webAddress = webAddress;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentCustomWeblinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomWeblinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomWeblinkBinding>inflateInternal(inflater, R.layout.fragment_custom_weblink, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so adding the returned root to a container is left
   * to the caller.
   */
  @NonNull
  public static FragmentCustomWeblinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomWeblinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomWeblinkBinding>inflateInternal(inflater, R.layout.fragment_custom_weblink, null, false, component);
  }

  /**
   * Expects the root view of this layout. The cast in the component variant relies on the view
   * having been inflated from this layout id.
   */
  public static FragmentCustomWeblinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomWeblinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCustomWeblinkBinding)bind(component, view, R.layout.fragment_custom_weblink);
  }
}
