/*
 * Declares the view references and the view-model slot for the bookmark collections layout, and
 * offers static inflate and bind entry points. Every entry point passes that layout's resource id
 * to the data binding library. The concrete subclass supplies the five views through the
 * constructor and implements setViewModel, while getViewModel returns whatever was last set,
 * possibly null. The overloads without a component argument use the library's default component,
 * and the overloads that take one are deprecated.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel;

public abstract class FragmentBookmarksCollectionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final ConstraintLayout collectionsEmpty;

  @NonNull
  public final ImageView noCollectionsImage;

  @NonNull
  public final TextView noCollectionsSubtitle;

  @NonNull
  public final TextView noCollectionsTitle;

  /**
   * Bindable property read by the getter below; the subclass assigns it in setViewModel and
   * announces the change.
   */
  @Bindable
  protected BookmarksCollectionFragmentViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the subclass passes 1.
   */
  protected FragmentBookmarksCollectionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView collectionList, ConstraintLayout collectionsEmpty,
      ImageView noCollectionsImage, TextView noCollectionsSubtitle, TextView noCollectionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionList = collectionList;
    this.collectionsEmpty = collectionsEmpty;
    this.noCollectionsImage = noCollectionsImage;
    this.noCollectionsSubtitle = noCollectionsSubtitle;
    this.noCollectionsTitle = noCollectionsTitle;
  }

  public abstract void setViewModel(@Nullable BookmarksCollectionFragmentViewModel viewModel);

  @Nullable
  public BookmarksCollectionFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookmarksCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and ends in inflateInternal with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookmarksCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument form of LayoutInflater: the parent supplies layout parameters,
    // and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_bookmarks_collections and returns the binding instance
    // created for it.
    return ViewDataBinding.<FragmentBookmarksCollectionsBinding>inflateInternal(inflater, R.layout.fragment_bookmarks_collections, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookmarksCollectionsBinding>inflateInternal(inflater, R.layout.fragment_bookmarks_collections, null, false, component);
  }

  @NonNull
  public static FragmentBookmarksCollectionsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksCollectionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for the layout id; the cast holds only if the view came
    // from fragment_bookmarks_collections.
    return (FragmentBookmarksCollectionsBinding)bind(component, view, R.layout.fragment_bookmarks_collections);
  }
}
