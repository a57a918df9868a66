/*
 * Holds typed references to the six views of the bookmark list item and the three bindable inputs
 * that drive them: a BookmarksViewModel, a MutableLiveData<Boolean> selection-mode flag and a
 * MutableLiveData of a SparseArray of per-position selection flags. Callers get an instance from
 * the inflate overloads, which inflate R.layout.item_bookmarks, or from bind on an already
 * inflated view, and then pass the inputs in through the setters. The getters only return the last
 * value passed in. Pushing values into the views is left to the concrete subclass that implements
 * the setters.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.bookmarks.BookmarksViewModel;

public abstract class ItemBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookmarkButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView scoopImageItem;

  @NonNull
  public final TextView searchResult;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView username;

  @Bindable
  protected BookmarksViewModel mViewModel;

  @Bindable
  protected MutableLiveData<Boolean> mSelectionMode;

  /**
   * Keyed by item position. The subclass reads the entry for the view model's position, and a
   * missing key counts as not selected.
   */
  @Bindable
  protected MutableLiveData<SparseArray<Boolean>> mSelectedArray;

  /**
   * _localFieldCount sizes the base class's table of observed LiveData slots, and the subclass
   * registers slots 0 through _localFieldCount - 1.
   */
  protected ItemBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookmarkButton, ImageView image, CardView scoopImageItem, TextView searchResult,
      ImageView shadow, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkButton = bookmarkButton;
    this.image = image;
    this.scoopImageItem = scoopImageItem;
    this.searchResult = searchResult;
    this.shadow = shadow;
    this.username = username;
  }

  public abstract void setViewModel(@Nullable BookmarksViewModel viewModel);

  @Nullable
  public BookmarksViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSelectionMode(@Nullable MutableLiveData<Boolean> selectionMode);

  @Nullable
  public MutableLiveData<Boolean> getSelectionMode() {
    return mSelectionMode;
  }

  public abstract void setSelectedArray(@Nullable MutableLiveData<SparseArray<Boolean>> selectedArray);

  @Nullable
  public MutableLiveData<SparseArray<Boolean>> getSelectedArray() {
    return mSelectedArray;
  }

  @NonNull
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookmarksBinding>inflateInternal(inflater, R.layout.item_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller has to attach getRoot() to
    // a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookmarksBinding>inflateInternal(inflater, R.layout.item_bookmarks, null, false, component);
  }

  /**
   * Returns the binding for a view that was already inflated from R.layout.item_bookmarks, using
   * the default binding component.
   */
  public static ItemBookmarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookmarksBinding)bind(component, view, R.layout.item_bookmarks);
  }
}
