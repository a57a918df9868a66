/*
 * Declares the bookmarks screen's binding: six views exposed as final fields, a bindable
 * view-model slot whose setter the subclass provides, and static factories that inflate
 * fragment_main_bookmarks or attach to an existing view. The subclass uses the view model to drive
 * the toolbar texts, the action and cancel drawables and the visibility of the collection
 * container. The tabs and the pager are only exposed for the calling code to set up.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.bookmarks.MainBookmarksViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_main_bookmarks. The toolbar texts and the collection frame follow the view
 * model's state.
 */
public abstract class FragmentMainBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout bookmarksCollectionContainer;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TabLayout tabsScoops;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPagerScoops;

  /**
   * Stays null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected MainBookmarksViewModel mViewModel;

  protected FragmentMainBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, FrameLayout bookmarksCollectionContainer, TextView cancel,
      TabLayout tabsScoops, TextView title, ViewPager viewPagerScoops) {
    // The subclass passes 2 here, one observer slot for each of the two LiveData values it
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.bookmarksCollectionContainer = bookmarksCollectionContainer;
    this.cancel = cancel;
    this.tabsScoops = tabsScoops;
    this.title = title;
    this.viewPagerScoops = viewPagerScoops;
  }

  /**
   * The subclass implements this; its version also marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MainBookmarksViewModel viewModel);

  @Nullable
  public MainBookmarksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and attachToRoot decides whether the inflated
    // tree is added to it.
    return ViewDataBinding.<FragmentMainBookmarksBinding>inflateInternal(inflater, R.layout.fragment_main_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentMainBookmarksBinding>inflateInternal(inflater, R.layout.fragment_main_bookmarks, null, false, component);
  }

  public static FragmentMainBookmarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_main_bookmarks layout.
    return (FragmentMainBookmarksBinding)bind(component, view, R.layout.fragment_main_bookmarks);
  }
}
