/*
 * Exposes the bookmarks screen's eight views as final fields and carries a bindable view model.
 * getViewModel reads mViewModel, while setViewModel is left to the concrete class. The static
 * inflate overloads fetch DataBindingUtil's default component when none is given and pass
 * R.layout.fragment_bookmarks to ViewDataBinding.inflateInternal; bind wraps an existing tree. The
 * library creates the concrete binding, which supplies the views through the protected
 * constructor.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.bookmarks.BookmarksFragmentViewModel;

/**
 * Binding for fragment_bookmarks. The list, the empty view and the selection bar follow the view
 * model.
 */
public abstract class FragmentBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookmarkList;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView moveBookmarkButton;

  @NonNull
  public final ImageView noCollectionsImage;

  @NonNull
  public final TextView noCollectionsSubtitle;

  @NonNull
  public final TextView noCollectionsTitle;

  /**
   * A ConstraintLayout rather than a single view, so setting its visibility shows or hides
   * everything inside it as one group.
   */
  @NonNull
  public final ConstraintLayout scoopsEmpty;

  @NonNull
  public final LinearLayout selectedActionContainer;

  /**
   * Protected so the concrete class can keep what setViewModel receives; it stays null until then.
   */
  @Bindable
  protected BookmarksFragmentViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, not layout order, and subclasses must pass views
   * in that order.
   */
  protected FragmentBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookmarkList, LottieAnimationView loadingAnimation, TextView moveBookmarkButton,
      ImageView noCollectionsImage, TextView noCollectionsSubtitle, TextView noCollectionsTitle,
      ConstraintLayout scoopsEmpty, LinearLayout selectedActionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkList = bookmarkList;
    this.loadingAnimation = loadingAnimation;
    this.moveBookmarkButton = moveBookmarkButton;
    this.noCollectionsImage = noCollectionsImage;
    this.noCollectionsSubtitle = noCollectionsSubtitle;
    this.noCollectionsTitle = noCollectionsTitle;
    this.scoopsEmpty = scoopsEmpty;
    this.selectedActionContainer = selectedActionContainer;
  }

  public abstract void setViewModel(@Nullable BookmarksFragmentViewModel viewModel);

  /**
   * Returns null before any view model has been stored.
   */
  @Nullable
  public BookmarksFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the inflated tree is not added
   * to it.
   */
  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookmarksBinding>inflateInternal(inflater, R.layout.fragment_bookmarks, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookmarksBinding>inflateInternal(inflater, R.layout.fragment_bookmarks, null, false, component);
  }

  public static FragmentBookmarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view should be the root of a fragment_bookmarks tree.
   */
  @Deprecated
  public static FragmentBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookmarksBinding)bind(component, view, R.layout.fragment_bookmarks);
  }
}
