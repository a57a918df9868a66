/*
 * Gives typed access to the views of fragment_search_posts that carry ids: a results RecyclerView
 * and an empty-state ConstraintLayout with its placeholder image, title and text. Callers get an
 * instance from inflate, which inflates R.layout.fragment_search_posts through
 * ViewDataBinding.inflateInternal, or from bind, which attaches to a tree already inflated from
 * that layout. The overloads that take no component fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones, so every route ends at one of two library calls. The view
 * fields are final and are set only by the protected constructor.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeria.camfind.R;

public abstract class FragmentSearchPostsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final TextView placeholderTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two placeholder TextViews share a type, so a subclass that passed them in swapped order
   * would still compile but expose each view under the other's name.
   */
  protected FragmentSearchPostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLayout, ImageView placeholderImage, TextView placeholderText,
      TextView placeholderTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.placeholderImage = placeholderImage;
    this.placeholderText = placeholderText;
    this.placeholderTitle = placeholderTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding refers to the layout's own views whether or not they were attached to
    // root.
    return ViewDataBinding.<FragmentSearchPostsBinding>inflateInternal(inflater, R.layout.fragment_search_posts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent, leaving the caller to add the root view to a
    // container.
    return ViewDataBinding.<FragmentSearchPostsBinding>inflateInternal(inflater, R.layout.fragment_search_posts, null, false, component);
  }

  public static FragmentSearchPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchPostsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for fragment_search_posts returning this binding type.
    return (FragmentSearchPostsBinding)bind(component, view, R.layout.fragment_search_posts);
  }
}
