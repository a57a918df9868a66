/*
 * Describes the fragment_collection_actions layout, exposing a collection name input, an error
 * text, a name label and a loading animation, along with a bindable MainBookmarksViewModel. The
 * static inflate and bind methods create or locate the views and end in the protected constructor.
 * The view model is stored in mViewModel and the subclass implements setViewModel. In the concrete
 * binding, that model's loading state decides whether the loading animation is shown.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.bookmarks.MainBookmarksViewModel;

public abstract class FragmentCollectionActionsBinding extends ViewDataBinding {
  @NonNull
  public final EditText collectionName;

  @NonNull
  public final TextView error;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView name;

  @Bindable
  protected MainBookmarksViewModel mViewModel;

  /**
   * The concrete subclass passes 1 for _localFieldCount, which gives one observable slot for the
   * view model's loading LiveData.
   */
  protected FragmentCollectionActionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText collectionName, TextView error,
      LottieAnimationView loadingAnimation, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionName = collectionName;
    this.error = error;
    this.loadingAnimation = loadingAnimation;
    this.name = name;
  }

  /**
   * Must write mViewModel and schedule a rebind for the loading animation to follow the new model.
   */
  public abstract void setViewModel(@Nullable MainBookmarksViewModel viewModel);

  @Nullable
  public MainBookmarksViewModel getViewModel() {
    // Null until a view model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentCollectionActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_collection_actions into parent. With attachToParent false, parent is used
    // only for layout parameters.
    return ViewDataBinding.<FragmentCollectionActionsBinding>inflateInternal(inflater, R.layout.fragment_collection_actions, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCollectionActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<FragmentCollectionActionsBinding>inflateInternal(inflater, R.layout.fragment_collection_actions, null, false, component);
  }

  public static FragmentCollectionActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_collection_actions view and casts the result to this
    // type.
    return (FragmentCollectionActionsBinding)bind(component, view, R.layout.fragment_collection_actions);
  }
}
