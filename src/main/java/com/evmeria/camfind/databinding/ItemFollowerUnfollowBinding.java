/*
 * Declares the abstract binding for a follower row that holds an avatar and a single following
 * button, bound to a CamFindUser. Static factories inflate R.layout.item_follower_unfollow or wrap
 * an existing view. Each one reaches ViewDataBinding.inflateInternal or bind with that layout id,
 * and the concrete subclass implements setData.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.model.CamFindUser;

public abstract class ItemFollowerUnfollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Button following;

  /**
   * The bound user, which the subclass reads on each rebind. Edits inside it appear only after
   * setData or invalidateAll, because it is not observed.
   */
  @Bindable
  protected CamFindUser mData;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing observable is watched.
   */
  protected ItemFollowerUnfollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, Button following) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.following = following;
  }

  /**
   * Null is accepted and binds null to the avatar URL and the name text.
   */
  public abstract void setData(@Nullable CamFindUser data);

  @Nullable
  public CamFindUser getData() {
    return mData;
  }

  @NonNull
  public static ItemFollowerUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the parent provides layout params even if
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowerUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null component is handed to binding adapters as the DataBindingComponent.
    return ViewDataBinding.<ItemFollowerUnfollowBinding>inflateInternal(inflater, R.layout.item_follower_unfollow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowerUnfollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root receives no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowerUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFollowerUnfollowBinding>inflateInternal(inflater, R.layout.item_follower_unfollow, null, false, component);
  }

  public static ItemFollowerUnfollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowerUnfollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to this binding type.
    return (ItemFollowerUnfollowBinding)bind(component, view, R.layout.item_follower_unfollow);
  }
}
