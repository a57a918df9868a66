/*
 * Holds typed references to the four views of the bookmark collection item (the count text, the
 * rounded container, the name text and the image) and one bindable BookmarksCollectionViewModel.
 * Instances come from the inflate overloads, which inflate R.layout.item_bookmarks_collection, or
 * from bind on an already inflated view. The concrete subclass implements setViewModel and copies
 * the view model's data into the views.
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

public abstract class ItemBookmarksCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookmarksCount;

  /**
   * Root view of the layout, at index 0 in the view array the subclass builds.
   */
  @NonNull
  public final RoundKornerFrameLayout collectionItemContainer;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final ImageView image;

  /**
   * Read back through getViewModel, which returns null until a view model has been stored here.
   */
  @Bindable
  protected BookmarksCollectionViewModel mViewModel;

  protected ItemBookmarksCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookmarksCount,
      RoundKornerFrameLayout collectionItemContainer, TextView collectionName, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarksCount = bookmarksCount;
    this.collectionItemContainer = collectionItemContainer;
    this.collectionName = collectionName;
    this.image = image;
  }

  /**
   * Abstract because the subclass must also mark its views dirty and schedule a rebind when the
   * view model changes.
   */
  public abstract void setViewModel(@Nullable BookmarksCollectionViewModel viewModel);

  @Nullable
  public BookmarksCollectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBookmarksCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarksCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument goes straight to inflateInternal. The overloads without it pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ItemBookmarksCollectionBinding>inflateInternal(inflater, R.layout.item_bookmarks_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookmarksCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarksCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach getRoot() to a parent
    // itself.
    return ViewDataBinding.<ItemBookmarksCollectionBinding>inflateInternal(inflater, R.layout.item_bookmarks_collection, null, false, component);
  }

  public static ItemBookmarksCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookmarksCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookmarksCollectionBinding)bind(component, view, R.layout.item_bookmarks_collection);
  }
}
