/*
 * Declares the views of the activity_reminders_post layout for a post screen, including the
 * toolbar, action icons, a sticky scroll view, a recognition section, a loading animation and a
 * comments button. It has no view model or other bindable variable, so callers only reach views
 * through its final fields. The static inflate and bind methods all resolve to the
 * activity_reminders_post layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.utils.RoundRectCornerImageView;

import me.didik.component.StickyNestedScrollView;

/**
 * The 21 public fields are the only state. Each is set once in the constructor and never
 * reassigned.
 */
public abstract class ActivityRemindersPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ImageView buy;

  @NonNull
  public final Button commentsButton;

  @NonNull
  public final LinearLayout header;

  /**
   * The image field uses the app's RoundRectCornerImageView type, so whatever is passed in this
   * position must be that view class.
   */
  @NonNull
  public final RoundRectCornerImageView image;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView link;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView map;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView postInfo;

  @NonNull
  public final ImageView question;

  @NonNull
  public final ConstraintLayout recognitionSection;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView similarPosts;

  /**
   * The scroll container is a StickyNestedScrollView, so code that needs its scrolling behaviour
   * must use that type rather than a plain ScrollView.
   */
  @NonNull
  public final StickyNestedScrollView stickyScrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView video;

  @NonNull
  public final ImageView web;

  /**
   * The view parameters follow the alphabetical order of the field names, from back through web. A
   * subclass has to supply its looked-up views in that same order, one argument for each of the 21
   * fields.
   */
  protected ActivityRemindersPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView bookmark, ImageView buy, Button commentsButton, LinearLayout header,
      RoundRectCornerImageView image, ImageView img, ImageView link,
      LottieAnimationView loadingAnimation, ImageView map, ImageView more, TextView postInfo,
      ImageView question, ConstraintLayout recognitionSection, ImageView share,
      ImageView similarPosts, StickyNestedScrollView stickyScrollView, TextView title,
      Toolbar toolbar, ImageView video, ImageView web) {
    // _localFieldCount goes unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bookmark = bookmark;
    this.buy = buy;
    this.commentsButton = commentsButton;
    this.header = header;
    this.image = image;
    this.img = img;
    this.link = link;
    this.loadingAnimation = loadingAnimation;
    this.map = map;
    this.more = more;
    this.postInfo = postInfo;
    this.question = question;
    this.recognitionSection = recognitionSection;
    this.share = share;
    this.similarPosts = similarPosts;
    this.stickyScrollView = stickyScrollView;
    this.title = title;
    this.toolbar = toolbar;
    this.video = video;
    this.web = web;
  }

  @NonNull
  public static ActivityRemindersPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindersPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated layout its parameters and becomes its parent only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityRemindersPostBinding>inflateInternal(inflater, R.layout.activity_reminders_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemindersPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindersPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and is not attached, so its root carries no parent layout
    // parameters.
    return ViewDataBinding.<ActivityRemindersPostBinding>inflateInternal(inflater, R.layout.activity_reminders_post, null, false, component);
  }

  public static ActivityRemindersPostBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindersPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_reminders_post layout.
    return (ActivityRemindersPostBinding)bind(component, view, R.layout.activity_reminders_post);
  }
}
