/*
 * Concrete binding for the follower row with follow buttons. It maps the layout's views into six
 * slots and shows the user's avatar and username. setData and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes the bits under the lock and writes
 * both views whenever any bit is set. The three buttons get no bound values here.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemFollowerFollowBindingImpl extends ItemFollowerFollowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The buttons have ids but no expressions, so they take fixed slots 3 to 5. The root, avatar
    // and username view hold slots 0 to 2 through their binding tags.
    sViewsWithIds.put(R.id.follow, 3);
    sViewsWithIds.put(R.id.following, 4);
    sViewsWithIds.put(R.id.pending, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemFollowerFollowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots, one more than the highest index used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemFollowerFollowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 watched fields, so onFieldChange is never given anything to handle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        );
    // Clears the binding tags once mapping is done.
    this.avatar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Ensures the first pass fills both views before any user is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; together with 0x1 it makes up the only mask used, 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the binding id of the data variable; any other id returns false.
    if (1 == variableId) {
      setData((com.evmeria.camfind.model.CamFindUser) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.evmeria.camfind.model.CamFindUser Data) {
    this.mData = Data;
    synchronized(this) {
      // Sets 0x1, which falls inside the 0x3 mask, so the next pass rewrites the avatar and the
      // name.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData or observable fields are registered, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps a concurrent setData from being lost; its bit lands in the
      // next pass.
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataAvatarUrl = null;
    com.evmeria.camfind.model.CamFindUser Data = mData;
    java.lang.String dataUsername = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves both values null, so the avatar adapter gets a null URL and
                // the name text is cleared.
                if (Data != null) {
                    // read Data.avatarUrl
                    androidxDatabindingViewDataBindingSafeUnboxDataAvatarUrl = Data.getAvatar_url();
                    // read Data.username
                    dataUsername = Data.getUsername();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // Both views are always written together, because one mask guards them.
        com.evmeria.camfind.utils.BindingAdaptersKt.setImageCircle(this.avatar, androidxDatabindingViewDataBindingSafeUnboxDataAvatarUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataUsername);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Data
      flag 1 (0x2L): null
    flag mapping end*/
}
