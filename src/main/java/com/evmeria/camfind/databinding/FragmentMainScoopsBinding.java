/*
 * Gives typed access to the views of the fragment_main_scoops layout and holds the
 * MainScoopViewModel those views display. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this one layout id. The concrete subclass
 * supplies setViewModel and the logic that copies view model data into the views. Callers inflate
 * or bind first, then set the view model, so the subclass can start observing its LiveData.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.scoops.MainScoopViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentMainScoopsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the views the subclass located in the
   * inflated hierarchy, so callers read them directly instead of calling findViewById.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout scoopFolderContainer;

  @NonNull
  public final TabLayout tabsScoops;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerScoops;

  /**
   * Written only through the subclass's setViewModel, so it is null until a view model has been
   * set.
   */
  @Bindable
  protected MainScoopViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources it may track; the subclass
   * passes 2, one per LiveData it watches.
   */
  protected FragmentMainScoopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, TextView cancel, View divider, FrameLayout scoopFolderContainer,
      TabLayout tabsScoops, TextView title, Toolbar toolbar, ViewPager viewPagerScoops) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cancel = cancel;
    this.divider = divider;
    this.scoopFolderContainer = scoopFolderContainer;
    this.tabsScoops = tabsScoops;
    this.title = title;
    this.toolbar = toolbar;
    this.viewPagerScoops = viewPagerScoops;
  }

  /**
   * Abstract so the subclass can also mark its dirty flags and schedule a rebind whenever the
   * model is replaced.
   */
  public abstract void setViewModel(@Nullable MainScoopViewModel viewModel);

  @Nullable
  public MainScoopViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * is not added to it.
   */
  @NonNull
  public static FragmentMainScoopsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainScoopsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainScoopsBinding>inflateInternal(inflater, R.layout.fragment_main_scoops, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentMainScoopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainScoopsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainScoopsBinding>inflateInternal(inflater, R.layout.fragment_main_scoops, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_main_scoops; it uses the default binding
   * component.
   */
  public static FragmentMainScoopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainScoopsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainScoopsBinding)bind(component, view, R.layout.fragment_main_scoops);
  }
}
