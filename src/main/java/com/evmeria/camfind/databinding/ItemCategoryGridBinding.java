/*
 * Declares the view references of the category grid item layout and the static ways to obtain a
 * binding for it. The six final fields are filled once by the constructor from views found in the
 * inflated layout, and they are never reassigned. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_category_grid, and each bind overload wraps a
 * view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evmeria.camfind.R;

public abstract class ItemCategoryGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final MaterialCardView categoryList;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ImageView selectedShape;

  @NonNull
  public final View selectedTransparent;

  @NonNull
  public final View unselectedTransparent;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch, and it is handed
   * straight to ViewDataBinding.
   */
  protected ItemCategoryGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryImage, MaterialCardView categoryList, TextView categoryText,
      ImageView selectedShape, View selectedTransparent, View unselectedTransparent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.categoryList = categoryList;
    this.categoryText = categoryText;
    this.selectedShape = selectedShape;
    this.selectedTransparent = selectedTransparent;
    this.unselectedTransparent = unselectedTransparent;
  }

  @NonNull
  public static ItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; the four-argument form lets a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_category_grid, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<ItemCategoryGridBinding>inflateInternal(inflater, R.layout.item_category_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_category_grid, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ItemCategoryGridBinding>inflateInternal(inflater, R.layout.item_category_grid, null, false, component);
  }

  public static ItemCategoryGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemCategoryGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for the view, and the
    // result is cast to this type.
    return (ItemCategoryGridBinding)bind(component, view, R.layout.item_category_grid);
  }
}
