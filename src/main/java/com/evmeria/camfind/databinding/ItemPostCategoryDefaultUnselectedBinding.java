/*
 * Holds the views of item_post_category_default_unselected: a rounded-corner image, a line view
 * and a text view, exposed as public final fields. Instances come from the inflate overloads,
 * which inflate that layout resource, or from bind on a view already inflated from it. Overloads
 * without a component pass DataBindingUtil's default component. The layout binds no variables, so
 * these fields are the only way for code to change what it shows.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.utils.RoundRectCornerImageView;

public abstract class ItemPostCategoryDefaultUnselectedBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectCornerImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final TextView text;

  /**
   * The local field count is passed through to ViewDataBinding. The concrete subclass passes 0
   * because it observes nothing.
   */
  protected ItemPostCategoryDefaultUnselectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectCornerImageView image, View line, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.line = line;
    this.text = text;
  }

  @NonNull
  public static ItemPostCategoryDefaultUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true the inflated view is added to root,
    // and with false root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostCategoryDefaultUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every instance from this path has the same three
    // views.
    return ViewDataBinding.<ItemPostCategoryDefaultUnselectedBinding>inflateInternal(inflater, R.layout.item_post_category_default_unselected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostCategoryDefaultUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostCategoryDefaultUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so the caller must add the root view
    // to a container itself.
    return ViewDataBinding.<ItemPostCategoryDefaultUnselectedBinding>inflateInternal(inflater, R.layout.item_post_category_default_unselected, null, false, component);
  }

  public static ItemPostCategoryDefaultUnselectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostCategoryDefaultUnselectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this view is of this type, as it is when the view
    // came from this layout.
    return (ItemPostCategoryDefaultUnselectedBinding)bind(component, view, R.layout.item_post_category_default_unselected);
  }
}
