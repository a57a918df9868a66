/*
 * Declares handles for the share-post form layout. It has a toolbar with cancel, title and next
 * texts, an image with a name, a description input, location and web link texts each with a basket
 * image, and plain separator Views. It also holds a SharePostViewModel, set through the abstract
 * setViewModel and read through getViewModel. The static inflate and bind methods all target
 * fragment_share_post, and the short overloads use DataBindingUtil's default component.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.sharepost.SharePostViewModel;

public abstract class FragmentSharePostBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextInputEditText description;

  /**
   * Typed only as View, so these separators offer just the base View methods.
   */
  @NonNull
  public final View descriptionLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView locationBasket;

  @NonNull
  public final View locationLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView next;

  @NonNull
  public final View placeAddressLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView weblink;

  @NonNull
  public final ImageView weblinkBasket;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected SharePostViewModel mViewModel;

  /**
   * Fields are assigned in parameter order, so the implementing class must supply the views in
   * exactly this sequence.
   */
  protected FragmentSharePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextInputEditText description, View descriptionLine, ImageView image,
      TextView location, ImageView locationBasket, View locationLine, TextView name, TextView next,
      View placeAddressLine, TextView title, Toolbar toolbar, TextView weblink,
      ImageView weblinkBasket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.description = description;
    this.descriptionLine = descriptionLine;
    this.image = image;
    this.location = location;
    this.locationBasket = locationBasket;
    this.locationLine = locationLine;
    this.name = name;
    this.next = next;
    this.placeAddressLine = placeAddressLine;
    this.title = title;
    this.toolbar = toolbar;
    this.weblink = weblink;
    this.weblinkBasket = weblinkBasket;
  }

  /**
   * The implementation decides what storing the model triggers; the base class only exposes it
   * through getViewModel.
   */
  public abstract void setViewModel(@Nullable SharePostViewModel viewModel);

  @Nullable
  public SharePostViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the inflated form is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_share_post and returns its binding, cast to this type.
    return (FragmentSharePostBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_share_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned detached.
    return (FragmentSharePostBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_share_post, null, false, component);
  }

  public static FragmentSharePostBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSharePostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view before the cast.
    return (FragmentSharePostBinding)bind(component, view, R.layout.fragment_share_post);
  }
}
