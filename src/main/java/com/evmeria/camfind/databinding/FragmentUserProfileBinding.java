/*
 * Declares handles to the views of the user profile layout and a bindable User slot, leaving the
 * writing of values to a subclass. Callers get an instance through inflate or bind, which go
 * through the ViewDataBinding helpers with R.layout.fragment_user_profile and the default binding
 * component unless one is passed in. FragmentUserProfileBindingImpl looks the views up by index
 * and passes them to the protected constructor, which stores each in a public final field. After
 * that, setData stores the User and the next bind pass pushes its fields into the views, while
 * getData returns the last value stored.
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
import com.evmeria.camfind.model.User;

public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  /**
   * Receives the circular image loaded from the User's avatar_url by
   * FragmentUserProfileBindingImpl.
   */
  @NonNull
  public final ImageView avatar;

  /**
   * followersCount, followingCount and postsCount show follower_count, follow_count and
   * posts_count through setIntText; the label fields beside them get no value from the binding.
   */
  @NonNull
  public final TextView followersCount;

  @NonNull
  public final TextView followersLabel;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final TextView followingLabel;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView postsCount;

  @NonNull
  public final TextView postsLabel;

  @NonNull
  public final ImageView settings;

  /**
   * Shows the User's bio; username shows its username.
   */
  @NonNull
  public final TextView textBio;

  /**
   * Six ConstraintLayout rows (posts, bookmarks, scoops, reminders, history, invite) each come
   * with an icon, title and subtitle view, and none of them is bound to User data.
   */
  @NonNull
  public final ConstraintLayout userBookmarks;

  @NonNull
  public final ImageView userBookmarksIcon;

  @NonNull
  public final TextView userBookmarksSubtitle;

  @NonNull
  public final TextView userBookmarksTitle;

  @NonNull
  public final ConstraintLayout userHistory;

  @NonNull
  public final ImageView userHistoryIcon;

  @NonNull
  public final TextView userHistorySubtitle;

  @NonNull
  public final TextView userHistoryTitle;

  @NonNull
  public final ConstraintLayout userInvite;

  @NonNull
  public final ImageView userInviteIcon;

  @NonNull
  public final TextView userInviteSubtitle;

  @NonNull
  public final TextView userInviteTitle;

  @NonNull
  public final ConstraintLayout userPosts;

  @NonNull
  public final ImageView userPostsIcon;

  @NonNull
  public final TextView userPostsSubtitle;

  @NonNull
  public final TextView userPostsTitle;

  @NonNull
  public final ConstraintLayout userReminders;

  @NonNull
  public final ImageView userRemindersIcon;

  @NonNull
  public final TextView userRemindersSubtitle;

  @NonNull
  public final TextView userRemindersTitle;

  @NonNull
  public final ConstraintLayout userScoops;

  @NonNull
  public final ImageView userScoopsIcon;

  @NonNull
  public final TextView userScoopsSubtitle;

  @NonNull
  public final TextView userScoopsTitle;

  @NonNull
  public final TextView username;

  @Bindable
  protected User mData;

  /**
   * FragmentUserProfileBindingImpl passes bindings entries in exactly this parameter order;
   * swapping two parameters of the same type would still compile but wire the wrong view.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView followersCount, TextView followersLabel, TextView followingCount,
      TextView followingLabel, View line, View line2, TextView postsCount, TextView postsLabel,
      ImageView settings, TextView textBio, ConstraintLayout userBookmarks,
      ImageView userBookmarksIcon, TextView userBookmarksSubtitle, TextView userBookmarksTitle,
      ConstraintLayout userHistory, ImageView userHistoryIcon, TextView userHistorySubtitle,
      TextView userHistoryTitle, ConstraintLayout userInvite, ImageView userInviteIcon,
      TextView userInviteSubtitle, TextView userInviteTitle, ConstraintLayout userPosts,
      ImageView userPostsIcon, TextView userPostsSubtitle, TextView userPostsTitle,
      ConstraintLayout userReminders, ImageView userRemindersIcon, TextView userRemindersSubtitle,
      TextView userRemindersTitle, ConstraintLayout userScoops, ImageView userScoopsIcon,
      TextView userScoopsSubtitle, TextView userScoopsTitle, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.followersCount = followersCount;
    this.followersLabel = followersLabel;
    this.followingCount = followingCount;
    this.followingLabel = followingLabel;
    this.line = line;
    this.line2 = line2;
    this.postsCount = postsCount;
    this.postsLabel = postsLabel;
    this.settings = settings;
    this.textBio = textBio;
    this.userBookmarks = userBookmarks;
    this.userBookmarksIcon = userBookmarksIcon;
    this.userBookmarksSubtitle = userBookmarksSubtitle;
    this.userBookmarksTitle = userBookmarksTitle;
    this.userHistory = userHistory;
    this.userHistoryIcon = userHistoryIcon;
    this.userHistorySubtitle = userHistorySubtitle;
    this.userHistoryTitle = userHistoryTitle;
    this.userInvite = userInvite;
    this.userInviteIcon = userInviteIcon;
    this.userInviteSubtitle = userInviteSubtitle;
    this.userInviteTitle = userInviteTitle;
    this.userPosts = userPosts;
    this.userPostsIcon = userPostsIcon;
    this.userPostsSubtitle = userPostsSubtitle;
    this.userPostsTitle = userPostsTitle;
    this.userReminders = userReminders;
    this.userRemindersIcon = userRemindersIcon;
    this.userRemindersSubtitle = userRemindersSubtitle;
    this.userRemindersTitle = userRemindersTitle;
    this.userScoops = userScoops;
    this.userScoopsIcon = userScoopsIcon;
    this.userScoopsSubtitle = userScoopsSubtitle;
    this.userScoopsTitle = userScoopsTitle;
    this.username = username;
  }

  /**
   * FragmentUserProfileBindingImpl stores the User, marks it dirty and requests a rebind; with
   * null, the next pass writes null strings and zero counts.
   */
  public abstract void setData(@Nullable User data);

  @Nullable
  public User getData() {
    return mData;
  }

  /**
   * Delegates with the app-wide default component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; root, if given, also supplies its
   * layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the root view gets no parent layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_user_profile instead of making a new one; the cast
   * assumes the view came from that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
