/*
 * Provides a data binding for the followers and following screen, with one final field per named
 * view in R.layout.activity_followers_following. A subclass locates the views and passes them to
 * the protected constructor, which stores each one once. Callers get an instance from the static
 * inflate overloads or from bind on an existing view. The overloads without a component fill in
 * DataBindingUtil's default one and forward to the deprecated overloads, which pass the layout id
 * to ViewDataBinding.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;

public abstract class ActivityFollowersFollowingBinding extends ViewDataBinding {
    /**
     * Every view field is final and set only in the constructor, so it refers to the same view for
     * the binding's whole life.
     */
    @NonNull
    public final android.widget.ImageView back;
    /**
     * Two ConstraintLayout containers kept apart from the lists, with a matched set of placeholder
     * image, title and text views (suffixes none and 2).
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyFollowers;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyFollowing;
    /**
     * One of two RecyclerViews in this layout; the other is searchRecycler. This class sets no
     * adapter on either.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView followingFollowersRecycler;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @NonNull
    public final android.widget.ImageView placeholderImage;
    @NonNull
    public final android.widget.ImageView placeholderImage2;
    @NonNull
    public final android.widget.TextView placeholderText;
    @NonNull
    public final android.widget.TextView placeholderText2;
    @NonNull
    public final android.widget.TextView placeholderTitle;
    @NonNull
    public final android.widget.TextView placeholderTitle2;
    /**
     * The search box sits in searchCard, so a caller can toggle the card and its SearchView
     * together.
     */
    @NonNull
    public final androidx.cardview.widget.CardView searchCard;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchRecycler;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
  /**
   * Parameters follow the fields in alphabetical order, and subclasses must pass their casts in
   * exactly this order. Swapping two arguments of different types fails to compile. Swapping two
   * of the same type, such as placeholderText and placeholderTitle, compiles silently and puts
   * views in the wrong fields.
   */
  protected ActivityFollowersFollowingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ConstraintLayout emptyFollowers,
      ConstraintLayout emptyFollowing, RecyclerView followingFollowersRecycler,
      LottieAnimationView loadingAnimation, ImageView placeholderImage,
      ImageView placeholderImage2, TextView placeholderText, TextView placeholderText2,
      TextView placeholderTitle, TextView placeholderTitle2, CardView searchCard,
      RecyclerView searchRecycler, SearchView searchView, TextView title, Toolbar toolbar) {
    // _localFieldCount is the number of observable fields a subclass watches; it must be set
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.emptyFollowers = emptyFollowers;
    this.emptyFollowing = emptyFollowing;
    this.followingFollowersRecycler = followingFollowersRecycler;
    this.loadingAnimation = loadingAnimation;
    this.placeholderImage = placeholderImage;
    this.placeholderImage2 = placeholderImage2;
    this.placeholderText = placeholderText;
    this.placeholderText2 = placeholderText2;
    this.placeholderTitle = placeholderTitle;
    this.placeholderTitle2 = placeholderTitle2;
    this.searchCard = searchCard;
    this.searchRecycler = searchRecycler;
    this.searchView = searchView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFollowersFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so no custom binding adapters are passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowersFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new hierarchy to root, while false uses root only for layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityFollowersFollowingBinding>inflateInternal(inflater, R.layout.activity_followers_following, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowersFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowersFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the views detached, with no parent layout parameters applied.
    return ViewDataBinding.<ActivityFollowersFollowingBinding>inflateInternal(inflater, R.layout.activity_followers_following, null, false, component);
  }

  public static ActivityFollowersFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowersFollowingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ActivityFollowersFollowingBinding)bind(component, view, R.layout.activity_followers_following);
  }
}
