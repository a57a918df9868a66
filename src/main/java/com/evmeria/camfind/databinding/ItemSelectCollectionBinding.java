/*
 * Declares the typed binding for the item_select_collection layout. It exposes a
 * RoundKornerFrameLayout as bookmarkCollection, a TextView as collectionName and an ImageView as
 * image, plus a bindable BookmarksCollectionViewModel whose setter is abstract. The static inflate
 * and bind methods build or attach an instance. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which hand the layout id to
 * ViewDataBinding.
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
import com.evmeria.camfind.ui.bookmarks.BookmarksCollectionViewModel;

public abstract class ItemSelectCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RoundKornerFrameLayout bookmarkCollection;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final ImageView image;

  @Bindable
  protected BookmarksCollectionViewModel mViewModel;

  protected ItemSelectCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundKornerFrameLayout bookmarkCollection, TextView collectionName, ImageView image) {
    // _localFieldCount is passed through to ViewDataBinding as the number of observable fields the
    // concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkCollection = bookmarkCollection;
    this.collectionName = collectionName;
    this.image = image;
  }

  /**
   * A subclass must store the value in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable BookmarksCollectionViewModel viewModel);

  @Nullable
  public BookmarksCollectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemSelectCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against root, attaching only when attachToRoot is true, and returns the binding for
    // the layout.
    return ViewDataBinding.<ItemSelectCollectionBinding>inflateInternal(inflater, R.layout.item_select_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemSelectCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ItemSelectCollectionBinding>inflateInternal(inflater, R.layout.item_select_collection, null, false, component);
  }

  public static ItemSelectCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemSelectCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_select_collection.
    return (ItemSelectCollectionBinding)bind(component, view, R.layout.item_select_collection);
  }
}
