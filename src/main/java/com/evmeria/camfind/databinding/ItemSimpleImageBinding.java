/*
 * Declares the binding for a row that shows one image file: a public handle to the image view, the
 * bound File item, and static factories that inflate item_simple_image or bind an existing view.
 * Subclasses implement setItem and turn the item into what the image view displays.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

import java.io.File;

public abstract class ItemSimpleImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected File mItem;

  protected ItemSimpleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    // This is the only view passed in; the subclass takes it from the mapped binding array.
    this.image = image;
  }

  public abstract void setItem(@Nullable File item);

  @Nullable
  public File getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with the item_simple_image layout id,
    // differing only in the parent, the attach flag and the component.
    return ViewDataBinding.<ItemSimpleImageBinding>inflateInternal(inflater, R.layout.item_simple_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleImageBinding>inflateInternal(inflater, R.layout.item_simple_image, null, false, component);
  }

  public static ItemSimpleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to item_simple_image.
    return (ItemSimpleImageBinding)bind(component, view, R.layout.item_simple_image);
  }
}
