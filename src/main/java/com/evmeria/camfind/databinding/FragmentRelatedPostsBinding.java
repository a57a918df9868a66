/*
 * Holds the three views of the fragment_related_posts layout and the RelatedPostsFragmentViewModel
 * that feeds its list. The static factories inflate the layout or bind an existing view through
 * ViewDataBinding, which builds the concrete subclass. That subclass finds the views and passes
 * them to the protected constructor. The caller then supplies the view model through setViewModel,
 * and mViewModel is the only field that changes afterwards.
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
import com.evmeria.camfind.ui.main.postsearch.RelatedPostsFragmentViewModel;

public abstract class FragmentRelatedPostsBinding extends ViewDataBinding {

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView relatedPostsRecycler;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setViewModel is called. The implementation reads its relatedPostListAdapter
   * during each bind.
   */
  @Bindable
  protected RelatedPostsFragmentViewModel mViewModel;

  /**
   * The views come already resolved from the subclass's slot array. They are final, so each one is
   * fixed once the binding exists.
   */
  protected FragmentRelatedPostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView more, RecyclerView relatedPostsRecycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
    this.relatedPostsRecycler = relatedPostsRecycler;
    this.title = title;
  }

  /**
   * Abstract so the implementation can set its dirty bit and request a rebind along with storing
   * the value.
   */
  public abstract void setViewModel(@Nullable RelatedPostsFragmentViewModel viewModel);

  @Nullable
  public RelatedPostsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root supplies layout parameters and is the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentRelatedPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRelatedPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRelatedPostsBinding>inflateInternal(inflater, R.layout.fragment_related_posts, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false to the
   * longer form.
   */
  @NonNull
  public static FragmentRelatedPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRelatedPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRelatedPostsBinding>inflateInternal(inflater, R.layout.fragment_related_posts, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view must come from fragment_related_posts for the
   * cast to this type to hold.
   */
  @NonNull
  public static FragmentRelatedPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRelatedPostsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRelatedPostsBinding)bind(component, view, R.layout.fragment_related_posts);
  }
}
