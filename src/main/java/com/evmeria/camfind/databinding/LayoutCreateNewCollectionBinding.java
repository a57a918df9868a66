/*
 * Holds typed references to the views of the create-new-collection layout, plus the
 * BookmarksCollectionFragmentViewModel bound to them, and offers static entry points that inflate
 * R.layout.layout_create_new_collection or attach to a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one, and those hand the layout id to ViewDataBinding, which picks the
 * binding class for that layout. A subclass must implement setViewModel; this class only keeps the
 * model in mViewModel and returns it from getViewModel.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel;

public abstract class LayoutCreateNewCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText collectionName;

  @NonNull
  public final ConstraintLayout createContainer;

  @NonNull
  public final ImageView image;

  /**
   * The container type is RoundKornerFrameLayout rather than a platform view, so code using this
   * field needs that library on the classpath.
   */
  @NonNull
  public final RoundKornerFrameLayout imageContainer;

  @NonNull
  public final TextView nameYourCollection;

  @NonNull
  public final TextView saveButton;

  @Bindable
  protected BookmarksCollectionFragmentViewModel mViewModel;

  /**
   * The views arrive already found by the subclass, and _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected LayoutCreateNewCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, EditText collectionName,
      ConstraintLayout createContainer, ImageView image, RoundKornerFrameLayout imageContainer,
      TextView nameYourCollection, TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.collectionName = collectionName;
    this.createContainer = createContainer;
    this.image = image;
    this.imageContainer = imageContainer;
    this.nameYourCollection = nameYourCollection;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable BookmarksCollectionFragmentViewModel viewModel);

  @Nullable
  public BookmarksCollectionFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCreateNewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreateNewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCreateNewCollectionBinding>inflateInternal(inflater, R.layout.layout_create_new_collection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCreateNewCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreateNewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a view hierarchy itself.
    return ViewDataBinding.<LayoutCreateNewCollectionBinding>inflateInternal(inflater, R.layout.layout_create_new_collection, null, false, component);
  }

  public static LayoutCreateNewCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreateNewCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built, so view should be the root of a view inflated
    // from layout_create_new_collection for the cast to this type to hold.
    return (LayoutCreateNewCollectionBinding)bind(component, view, R.layout.layout_create_new_collection);
  }
}
