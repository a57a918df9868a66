/*
 * Holds the views and the bound WebSearchViewModel for fragment_web_search: a more TextView, the
 * result RecyclerView and the protected mViewModel field that getViewModel returns. setViewModel
 * is abstract, leaving the concrete subclass to record the model and trigger a rebind. The static
 * inflate and bind overloads create or attach a binding for R.layout.fragment_web_search, and the
 * ones without a component supply DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.websearch.WebSearchViewModel;

public abstract class FragmentWebSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView webResultRecycler;

  /**
   * mViewModel stays null until setViewModel runs, and getViewModel returns it unchecked, so
   * callers must handle null.
   */
  @Bindable
  protected WebSearchViewModel mViewModel;

  protected FragmentWebSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView more, RecyclerView webResultRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
    this.webResultRecycler = webResultRecycler;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel reads that field.
   */
  public abstract void setViewModel(@Nullable WebSearchViewModel viewModel);

  @Nullable
  public WebSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the tree detached regardless of attachToRoot.
    return ViewDataBinding.<FragmentWebSearchBinding>inflateInternal(inflater, R.layout.fragment_web_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentWebSearchBinding>inflateInternal(inflater, R.layout.fragment_web_search, null, false, component);
  }

  public static FragmentWebSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for fragment_web_search before the cast.
    return (FragmentWebSearchBinding)bind(component, view, R.layout.fragment_web_search);
  }
}
