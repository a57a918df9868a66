/*
 * Gives typed access to the related-image search layout: a results RecyclerView, a "more" TextView
 * and a title TextView, plus a bindable ListSearchRelatedImageViewModel. A subclass provides the
 * views found in the layout and implements setViewModel. The static inflate and bind overloads all
 * go through ViewDataBinding with R.layout.fragment_list_search_related_image. The overloads
 * without a component argument pass DataBindingUtil's default component.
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
import com.evmeria.camfind.ui.main.imagesearch.ListSearchRelatedImageViewModel;

public abstract class FragmentListSearchRelatedImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imagesResultRecycler;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  @Bindable
  protected ListSearchRelatedImageViewModel mViewModel;

  /**
   * Views come in already cast, and the subclass must pass them as recycler, more, then title.
   */
  protected FragmentListSearchRelatedImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView imagesResultRecycler, TextView more, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagesResultRecycler = imagesResultRecycler;
    this.more = more;
    this.title = title;
  }

  /**
   * The implementing subclass stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ListSearchRelatedImageViewModel viewModel);

  @Nullable
  public ListSearchRelatedImageViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentListSearchRelatedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentListSearchRelatedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; a null root only inflates.
    return ViewDataBinding.<FragmentListSearchRelatedImageBinding>inflateInternal(inflater, R.layout.fragment_list_search_related_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListSearchRelatedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentListSearchRelatedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root.
    return ViewDataBinding.<FragmentListSearchRelatedImageBinding>inflateInternal(inflater, R.layout.fragment_list_search_related_image, null, false, component);
  }

  public static FragmentListSearchRelatedImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentListSearchRelatedImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from fragment_list_search_related_image; the cast assumes the
    // lookup returns this type.
    return (FragmentListSearchRelatedImageBinding)bind(component, view, R.layout.fragment_list_search_related_image);
  }
}
