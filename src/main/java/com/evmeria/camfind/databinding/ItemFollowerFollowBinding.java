/*
 * Declares the abstract binding for a follower row that holds an avatar and follow, following and
 * pending buttons, bound to a CamFindUser. Static factories inflate R.layout.item_follower_follow
 * or wrap an existing view. All of them reach ViewDataBinding.inflateInternal or bind with that
 * layout id, and the data binding library supplies the concrete subclass that implements setData.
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

public abstract class ItemFollowerFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Button follow;

  @NonNull
  public final Button following;

  @NonNull
  public final Button pending;

  /**
   * The bound user, which the subclass reads on each rebind. It is not observed, so edits inside
   * the user object appear only after setData or invalidateAll.
   */
  @Bindable
  protected CamFindUser mData;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observable fields.
   */
  protected ItemFollowerFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, Button follow, Button following, Button pending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.follow = follow;
    this.following = following;
    this.pending = pending;
  }

  /**
   * Null is accepted and leaves the avatar and username views bound to null.
   */
  public abstract void setData(@Nullable CamFindUser data);

  @Nullable
  public CamFindUser getData() {
    return mData;
  }

  @NonNull
  public static ItemFollowerFollowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the parent supplies layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowerFollowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null component is the DataBindingComponent passed to binding adapters.
    return ViewDataBinding.<ItemFollowerFollowBinding>inflateInternal(inflater, R.layout.item_follower_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowerFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFollowerFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFollowerFollowBinding>inflateInternal(inflater, R.layout.item_follower_follow, null, false, component);
  }

  public static ItemFollowerFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowerFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to this binding type.
    return (ItemFollowerFollowBinding)bind(component, view, R.layout.item_follower_follow);
  }
}
