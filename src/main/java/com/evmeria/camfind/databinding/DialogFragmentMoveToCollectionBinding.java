/*
 * Declares typed view handles and a view model slot for the move-to-collection dialog layout, plus
 * static factories that inflate or bind that layout. The overloads without a component argument
 * fetch DataBindingUtil's default component and delegate to the component-taking versions. Those
 * versions name the layout resource and cast the result. Subclasses supply setViewModel and the
 * binding logic.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel;

public abstract class DialogFragmentMoveToCollectionBinding extends ViewDataBinding {
  /**
   * Child binding for the included choose-collection layout, not a plain view, so its views are
   * reached through it.
   */
  @NonNull
  public final LayoutChooseCollectionBinding collectionContainer;

  /**
   * Child binding for the included create-new-collection layout.
   */
  @NonNull
  public final LayoutCreateNewCollectionBinding createNewCollection;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView successMove;

  /**
   * Holds the view model. Subclasses write it in setViewModel and getViewModel reads it back; it
   * is null until set.
   */
  @Bindable
  protected BookmarksCollectionFragmentViewModel mViewModel;

  protected DialogFragmentMoveToCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutChooseCollectionBinding collectionContainer,
      LayoutCreateNewCollectionBinding createNewCollection, TextView error, TextView successMove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionContainer = collectionContainer;
    this.createNewCollection = createNewCollection;
    this.error = error;
    this.successMove = successMove;
  }

  public abstract void setViewModel(@Nullable BookmarksCollectionFragmentViewModel viewModel);

  @Nullable
  public BookmarksCollectionFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentMoveToCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentMoveToCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's usual meaning: when attachToRoot is true, the
    // inflated layout is added to root.
    return ViewDataBinding.<DialogFragmentMoveToCollectionBinding>inflateInternal(inflater, R.layout.dialog_fragment_move_to_collection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentMoveToCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentMoveToCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates with no parent and without attaching.
    return ViewDataBinding.<DialogFragmentMoveToCollectionBinding>inflateInternal(inflater, R.layout.dialog_fragment_move_to_collection, null, false, component);
  }

  public static DialogFragmentMoveToCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentMoveToCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of a dialog_fragment_move_to_collection layout.
    return (DialogFragmentMoveToCollectionBinding)bind(component, view, R.layout.dialog_fragment_move_to_collection);
  }
}
