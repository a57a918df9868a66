/*
 * Gives typed access to the image-folder screen: delete and move buttons, an empty-state group of
 * image, title and subtitle, the image RecyclerView and the selection action bar, plus a bindable
 * ImageFolderFragmentViewModel. A subclass finds the views in the layout, passes them to the
 * constructor and implements setViewModel. The static inflate and bind overloads all go through
 * ViewDataBinding with R.layout.fragment_image_folder. The ones without a component argument pass
 * DataBindingUtil's default component.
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

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.scoops.ImageFolderFragmentViewModel;

public abstract class FragmentImageFolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView moveButton;

  @NonNull
  public final ImageView noScoopsImage;

  @NonNull
  public final TextView noScoopsSubtitle;

  @NonNull
  public final TextView noScoopsTitle;

  @NonNull
  public final ConstraintLayout scoopsEmpty;

  @NonNull
  public final RecyclerView scoopsImageList;

  @NonNull
  public final LinearLayout selectedActionContainer;

  @Bindable
  protected ImageFolderFragmentViewModel mViewModel;

  /**
   * Views arrive already cast by the subclass, so the argument order there must match this
   * parameter order exactly. Subtitle comes before title here.
   */
  protected FragmentImageFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteButton, TextView moveButton, ImageView noScoopsImage,
      TextView noScoopsSubtitle, TextView noScoopsTitle, ConstraintLayout scoopsEmpty,
      RecyclerView scoopsImageList, LinearLayout selectedActionContainer) {
    // The local field count sizes how many observable values the subclass can register by slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.moveButton = moveButton;
    this.noScoopsImage = noScoopsImage;
    this.noScoopsSubtitle = noScoopsSubtitle;
    this.noScoopsTitle = noScoopsTitle;
    this.scoopsEmpty = scoopsEmpty;
    this.scoopsImageList = scoopsImageList;
    this.selectedActionContainer = selectedActionContainer;
  }

  /**
   * The implementing subclass records the model and marks bindings dirty, so the views update on
   * the next binding pass.
   */
  public abstract void setViewModel(@Nullable ImageFolderFragmentViewModel viewModel);

  @Nullable
  public ImageFolderFragmentViewModel getViewModel() {
    // Returns null until a model has been set, or after null was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentImageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentImageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; a null root means it is only
    // inflated.
    return ViewDataBinding.<FragmentImageFolderBinding>inflateInternal(inflater, R.layout.fragment_image_folder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentImageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root.
    return ViewDataBinding.<FragmentImageFolderBinding>inflateInternal(inflater, R.layout.fragment_image_folder, null, false, component);
  }

  public static FragmentImageFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentImageFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_image_folder; the cast assumes the lookup
    // returns this type.
    return (FragmentImageFolderBinding)bind(component, view, R.layout.fragment_image_folder);
  }
}
