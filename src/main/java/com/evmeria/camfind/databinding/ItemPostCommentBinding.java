/*
 * Holds the views of item_post_comment: two image views, answerMark and avatar, and three text
 * views for the content, date and username, plus one bindable CommentPostViewModel. Instances come
 * from the inflate overloads, which inflate that layout, or from bind on a view already inflated
 * from it. The overloads without a component use DataBindingUtil's default one. setViewModel is
 * abstract, and getViewModel returns whatever mViewModel currently holds, which is null until a
 * subclass stores a value.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.postactivity.CommentPostViewModel;

public abstract class ItemPostCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView answerMark;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final TextView username;

  /**
   * The field is protected, so only the binding class and its subclasses can write it; callers
   * read it through getViewModel.
   */
  @Bindable
  protected CommentPostViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name; the local field count is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ItemPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView answerMark, ImageView avatar, TextView postContent, TextView postDate,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerMark = answerMark;
    this.avatar = avatar;
    this.postContent = postContent;
    this.postDate = postDate;
    this.username = username;
  }

  /**
   * Abstract, so the layout's concrete binding decides how a new view model reaches the views;
   * null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable CommentPostViewModel viewModel);

  @Nullable
  public CommentPostViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true the inflated comment view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostCommentBinding>inflateInternal(inflater, R.layout.item_post_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the caller must place it,
    // for example in a list.
    return ViewDataBinding.<ItemPostCommentBinding>inflateInternal(inflater, R.layout.item_post_comment, null, false, component);
  }

  public static ItemPostCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_post_comment, the layout id given here.
    return (ItemPostCommentBinding)bind(component, view, R.layout.item_post_comment);
  }
}
