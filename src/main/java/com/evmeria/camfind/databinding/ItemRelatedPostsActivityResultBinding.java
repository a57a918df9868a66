/*
 * Exposes the seven views of the related-post activity item layout and the RelatedPostViewModel
 * behind them, and creates instances from that layout. Every inflate and bind overload ends in the
 * library's inflateInternal or bind with R.layout.item_related_posts_activity_result. Overloads
 * without a component argument pass DataBindingUtil's default component. View references are
 * assigned once in the constructor. The model is held in mViewModel and changed only through the
 * abstract setViewModel, which a subclass implements.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.postsearch.RelatedPostViewModel;

public abstract class ItemRelatedPostsActivityResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final ImageView question;

  @NonNull
  public final ImageView shadow;

  /**
   * Null until setViewModel runs. getViewModel returns this field as is.
   */
  @Bindable
  protected RelatedPostViewModel mViewModel;

  /**
   * The view parameters are in alphabetical order rather than layout order, so a subclass must
   * pass its mapped views to match these parameter names.
   */
  protected ItemRelatedPostsActivityResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, ImageView bookmark, ImageView image, TextView name,
      ConstraintLayout parentConstraint, ImageView question, ImageView shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bookmark = bookmark;
    this.image = image;
    this.name = name;
    this.parentConstraint = parentConstraint;
    this.question = question;
    this.shadow = shadow;
  }

  public abstract void setViewModel(@Nullable RelatedPostViewModel viewModel);

  @Nullable
  public RelatedPostViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view itself.
   */
  @NonNull
  public static ItemRelatedPostsActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedPostsActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedPostsActivityResultBinding>inflateInternal(inflater, R.layout.item_related_posts_activity_result, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the view is built unattached and layout parameters on its root are not
   * resolved against a container.
   */
  @NonNull
  public static ItemRelatedPostsActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedPostsActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedPostsActivityResultBinding>inflateInternal(inflater, R.layout.item_related_posts_activity_result, null, false, component);
  }

  /**
   * Expects the root view of an already inflated item_related_posts_activity_result layout. The
   * result is cast to this type.
   */
  @NonNull
  public static ItemRelatedPostsActivityResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedPostsActivityResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRelatedPostsActivityResultBinding)bind(component, view, R.layout.item_related_posts_activity_result);
  }
}
