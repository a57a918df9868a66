/*
 * Declares the typed binding for the share-post layout and the static ways to obtain one. The
 * inflate overloads build a new view tree from R.layout.activity_share_post, and the bind
 * overloads wrap a view that already holds that layout. The forms without a component pass
 * DataBindingUtil's default component to the forms that take one, which do the work through
 * ViewDataBinding.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

/**
 * Binding for activity_share_post. The layout holds only the navigation host fragment, so there are
 * no view fields.
 */
public abstract class ActivitySharePostBinding extends ViewDataBinding {
  protected ActivitySharePostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go unchanged to the layout inflater, so with attachToRoot false the
    // new view takes layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySharePostBinding>inflateInternal(inflater, R.layout.activity_share_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching mean the inflated root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivitySharePostBinding>inflateInternal(inflater, R.layout.activity_share_post, null, false, component);
  }

  public static ActivitySharePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharePostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view, and the result
    // is cast to this type.
    return (ActivitySharePostBinding)bind(component, view, R.layout.activity_share_post);
  }
}
