/*
 * Implements the related-image item binding: it locates the layout's two views, then keeps the
 * image in step with the URL LiveData exposed by the view model. State lives in mDirtyFlags, a
 * bitmask guarded by synchronized(this). setViewModel, LiveData changes reported through
 * onFieldChange, and invalidateAll set bits and request a rebind. executeBindings takes and clears
 * the mask, rereads the model and calls setImageUrl. The single LiveData slot, local field 0, is
 * re-registered on every pass, so a replaced model or URL holder is no longer observed.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRelatedImagesResultBindingImpl extends ItemRelatedImagesResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemRelatedImagesResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array with no includes or id lookups: slot 0 receives the root
    // ConstraintLayout and slot 1 the image, as the casts below expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemRelatedImagesResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 1 reserves one observed-field slot, the URL LiveData that executeBindings
    // registers as local field 0.
    super(bindingComponent, root, 1
        , (com.evmeria.camfind.utils.RoundRectCornerImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Tags used to locate views are cleared after mapping, and setRootTag links the root view back
    // to this binding.
    this.image.setTag(null);
    this.parentConstraint.setTag(null);
    setRootTag(root);
    // Starts with a full rebind so the image is set even before any model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask rather than ORing into it. 0x4 alone still passes the 0x7 test in
        // executeBindings, so every bound value is recomputed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any change is waiting for executeBindings, including the all-ones initial
        // value that exists before the constructor's invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 6 is the only one accepted, and setViewModel passes the same id to
    // notifyPropertyChanged. Any other id returns false and leaves state untouched, and a value of
    // the wrong type fails the cast.
    if (6 == variableId) {
      setViewModel((com.evmeria.camfind.ui.main.imagesearch.SearchRelatedImageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evmeria.camfind.ui.main.imagesearch.SearchRelatedImageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the model slot dirty. The next rebind then rereads getUrl and moves the LiveData
      // registration to the new model's holder.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGetUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGetUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetUrl, int fieldId) {
    // Only fieldId 0 marks the URL dirty and returns true, which lets the base class request a
    // rebind. Other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and cleared under one lock, so a change arriving during this pass sets
    // fresh bits and causes another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evmeria.camfind.ui.main.imagesearch.SearchRelatedImageViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetUrl = null;
    java.lang.String viewModelGetUrlGetValue = null;

    // Example: after setViewModel, dirtyFlags is 0x2 and 0x2 & 0x7 is nonzero, so the URL is
    // reread. With a null model, the holder and URL stay null, the registration is dropped and
    // setImageUrl receives null.
    if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                  // read viewModel.getUrl()
                  viewModelGetUrl = viewModel.getUrl();
                }
            updateLiveDataRegistration(0, viewModelGetUrl);


                if (viewModelGetUrl != null) {
                  // read viewModel.getUrl().getValue()
                  viewModelGetUrlGetValue = viewModelGetUrl.getValue();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs on every pass where any bit is set, including passes where the URL is null.
      com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelGetUrlGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.getUrl()
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
