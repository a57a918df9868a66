/*
 * Holds typed references to the views of the choose-collection layout, plus the
 * BookmarksCollectionFragmentViewModel bound to them, and offers static entry points that either
 * inflate that layout or attach to a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 * Those overloads hand R.layout.layout_choose_collection to ViewDataBinding, which picks the
 * binding class for that layout. Subclasses supply setViewModel; this class only stores the model
 * in mViewModel and returns it from getViewModel.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class LayoutChooseCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout collectionEmpty;

  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView moveToCollection;

  @NonNull
  public final TextView newCollection;

  @NonNull
  public final TextView noCollectionsSubtitle;

  @NonNull
  public final TextView noCollectionsTitle;

  @Bindable
  protected BookmarksCollectionFragmentViewModel mViewModel;

  /**
   * The views arrive already found by the subclass; _localFieldCount is how many observable fields
   * the subclass tracks, and LayoutChooseCollectionBindingImpl passes 2.
   */
  protected LayoutChooseCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, ConstraintLayout collectionEmpty, RecyclerView collectionList,
      View divider, TextView moveToCollection, TextView newCollection,
      TextView noCollectionsSubtitle, TextView noCollectionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.collectionEmpty = collectionEmpty;
    this.collectionList = collectionList;
    this.divider = divider;
    this.moveToCollection = moveToCollection;
    this.newCollection = newCollection;
    this.noCollectionsSubtitle = noCollectionsSubtitle;
    this.noCollectionsTitle = noCollectionsTitle;
  }

  public abstract void setViewModel(@Nullable BookmarksCollectionFragmentViewModel viewModel);

  @Nullable
  public BookmarksCollectionFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutChooseCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChooseCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChooseCollectionBinding>inflateInternal(inflater, R.layout.layout_choose_collection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChooseCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChooseCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no layout
    // parameters from a parent and must be added to a hierarchy by the caller.
    return ViewDataBinding.<LayoutChooseCollectionBinding>inflateInternal(inflater, R.layout.layout_choose_collection, null, false, component);
  }

  public static LayoutChooseCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding is built, so view should be the root of a
    // view inflated from layout_choose_collection for the cast to this type to hold.
    return (LayoutChooseCollectionBinding)bind(component, view, R.layout.layout_choose_collection);
  }
}
