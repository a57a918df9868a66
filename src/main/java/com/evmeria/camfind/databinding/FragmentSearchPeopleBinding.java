/*
 * Exposes the two views of the fragment_search_people layout that carry ids, an empty-state
 * ConstraintLayout and a RecyclerView, as final fields, and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those
 * counterparts end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_search_people. The concrete subclass supplies the view instances through the
 * protected constructor.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.camfind.R;

public abstract class FragmentSearchPeopleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both view fields are assigned only here, and _localFieldCount is handed to the superclass
   * unchanged.
   */
  protected FragmentSearchPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSearchPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the inflated tree is returned detached;
    // with a non-null root and true, the tree is added to root.
    return ViewDataBinding.<FragmentSearchPeopleBinding>inflateInternal(inflater, R.layout.fragment_search_people, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return ViewDataBinding.<FragmentSearchPeopleBinding>inflateInternal(inflater, R.layout.fragment_search_people, null, false, component);
  }

  public static FragmentSearchPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the lookup pick the binding for fragment_search_people before the
    // cast narrows it.
    return (FragmentSearchPeopleBinding)bind(component, view, R.layout.fragment_search_people);
  }
}
