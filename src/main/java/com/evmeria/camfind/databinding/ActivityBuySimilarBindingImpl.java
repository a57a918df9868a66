/*
 * Concrete binding for the buy-similar layout. It collects seven views from the inflated tree and
 * tracks pending work in a two-bit dirty mask. On each bind pass it hands the view model's list
 * adapter to the recycler. Setting the view model or invalidating sets a bit and requests a
 * rebind, and executeBindings later consumes the mask.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.evmeria.camfind.BR;

public class ActivityBuySimilarBindingImpl extends ActivityBuySimilarBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; slots 0 and 1, the root and the recycler, have
    // no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evmeria.camfind.R.id.toolbar, 2);
    sViewsWithIds.put(com.evmeria.camfind.R.id.back, 3);
    sViewsWithIds.put(com.evmeria.camfind.R.id.filter, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(com.evmeria.camfind.R.id.loading_animation, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityBuySimilarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 is the root, 1 the recycler, and 2 to 6 come from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityBuySimilarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // Tags on the recycler and root are cleared once those views have been mapped.
    this.buySimilarResultRecycler.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the 0x2 bit and requests the first bind, replacing the all-ones initial value of
    // mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending 0x1 is dropped; the 0x3 mask in executeBindings
      // treats both bits alike.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.evmeria.camfind.ui.main.buysimilarsearch.BuySimilarActivityViewModel) variable);
    }
    else {
      // Any id other than BR.viewModel is rejected with false, and nothing changes.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evmeria.camfind.ui.main.buysimilarsearch.BuySimilarActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model as changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change made during this pass sets a fresh bit and
      // requests another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evmeria.camfind.ui.main.buysimilarsearch.BuySimilarActivityViewModel viewModel = mViewModel;
    com.evmeria.camfind.ui.main.buysimilarsearch.BuySimilarActivityListAdapter viewModelBuySimilarActivityListAdapter = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.buySimilarActivityListAdapter
                    viewModelBuySimilarActivityListAdapter = viewModel.getBuySimilarActivityListAdapter();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null view model, the adapter passed here is null.
        com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.buySimilarResultRecycler, viewModelBuySimilarActivityListAdapter);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
