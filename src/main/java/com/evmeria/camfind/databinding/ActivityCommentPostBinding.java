/*
 * Abstract base for a data binding over the activity_comment_post layout. It holds final
 * references to sixteen views, from the toolbar and post header to the comment input row, plus a
 * bindable CommentPostListViewModel slot. Static factories either inflate that layout, with or
 * without a parent, or bind an existing view. Each factory routes to the inherited inflateInternal
 * or bind with the same layout id. The subclass's executeBindings decides which views receive
 * data.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.postactivity.CommentPostListViewModel;

public abstract class ActivityCommentPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView commentPostActivityRecycler;

  @NonNull
  public final ImageView commentatorAvatar;

  @NonNull
  public final Button commentatorButtonPost;

  @NonNull
  public final ConstraintLayout commentatorLayout;

  @NonNull
  public final AppCompatEditText commentatorText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final ConstraintLayout postDescription;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView username;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View webTextLine;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as stored.
   */
  @Bindable
  protected CommentPostListViewModel mViewModel;

  /**
   * Parameters follow field-name order, and the subclass must match that order when it passes
   * views from its bindings array.
   */
  protected ActivityCommentPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView back, RecyclerView commentPostActivityRecycler,
      ImageView commentatorAvatar, Button commentatorButtonPost,
      ConstraintLayout commentatorLayout, AppCompatEditText commentatorText,
      LottieAnimationView loadingAnimation, TextView postContent, TextView postDate,
      ConstraintLayout postDescription, NestedScrollView scrollView, TextView title,
      Toolbar toolbar, TextView username, View webTextLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.back = back;
    this.commentPostActivityRecycler = commentPostActivityRecycler;
    this.commentatorAvatar = commentatorAvatar;
    this.commentatorButtonPost = commentatorButtonPost;
    this.commentatorLayout = commentatorLayout;
    this.commentatorText = commentatorText;
    this.loadingAnimation = loadingAnimation;
    this.postContent = postContent;
    this.postDate = postDate;
    this.postDescription = postDescription;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbar = toolbar;
    this.username = username;
    this.webTextLine = webTextLine;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable CommentPostListViewModel viewModel);

  @Nullable
  public CommentPostListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCommentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityCommentPostBinding>inflateInternal(inflater, R.layout.activity_comment_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so nothing is attached and no container supplies layout parameters.
    return ViewDataBinding.<ActivityCommentPostBinding>inflateInternal(inflater, R.layout.activity_comment_post, null, false, component);
  }

  public static ActivityCommentPostBinding bind(@NonNull View view) {
    // Single-argument form for when no custom component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentPostBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from activity_comment_post.
    return (ActivityCommentPostBinding)bind(component, view, R.layout.activity_comment_post);
  }
}
