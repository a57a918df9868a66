/*
 * Holds the views of the item_album layout and one bindable FolderItem. Callers get an instance
 * from an inflate overload, which inflates R.layout.item_album, or from bind, which wraps a view
 * already inflated from that layout. Both routes go through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed. ItemAlbumBindingImpl implements
 * setItem and writes the item into the layout's text views, while previewImage is left for the
 * caller to fill.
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
import com.evmeria.camfind.ui.reminders.library.FolderItem;

public abstract class ItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  /**
   * Last item given to setItem; it is null until one is set, and getItem returns it unchanged.
   */
  @Bindable
  protected FolderItem mItem;

  protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
  }

  public abstract void setItem(@Nullable FolderItem item);

  @Nullable
  public FolderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot behave as with LayoutInflater, so true
    // adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root takes no layout params from a container and is not
    // attached to anything.
    return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, null, false, component);
  }

  public static ItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_album, since the layout id passed here is
    // fixed.
    return (ItemAlbumBinding)bind(component, view, R.layout.item_album);
  }
}
