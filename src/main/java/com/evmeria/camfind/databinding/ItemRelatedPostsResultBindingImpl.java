/*
 * Implements the related-post list item binding: it maps four views from the layout and fills the
 * author and name texts and the rounded image from the CamFindPost inside the view model's post
 * LiveData. Changes reach the views through mDirtyFlags, a bitmask guarded by synchronized(this).
 * setViewModel, LiveData notifications via onFieldChange, and invalidateAll set bits before
 * requesting a rebind. executeBindings takes and clears the mask, re-registers the post LiveData
 * in local field slot 0, and writes the post's username, search_result and image_url to the views.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRelatedPostsResultBindingImpl extends ItemRelatedPostsResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemRelatedPostsResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are filled with no includes or id lookups: 0 is the root LinearLayout, 1 the
    // image, 2 the author and 3 the name, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemRelatedPostsResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's order: author, image, name. The count 1 covers
    // the post LiveData watched as local field 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (com.evmeria.camfind.utils.RoundRectCornerImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.author.setTag(null);
    this.image.setTag(null);
    // The root has no field in the base class, so it is held privately only to clear its tag.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    // Starts with a full invalidation so the views are written once even without a model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with 0x4, which still satisfies the 0x7 test and forces every view
        // to be recomputed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work until executeBindings clears the mask. The field's all-ones initial
        // value also counts.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 6 maps to setViewModel and matches the id passed to notifyPropertyChanged. Other
    // ids are rejected with false.
    if (6 == variableId) {
      setViewModel((com.evmeria.camfind.ui.main.postsearch.RelatedPostViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evmeria.camfind.ui.main.postsearch.RelatedPostViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the model itself, so the next pass rereads getPost and moves the LiveData
      // registration to the new holder.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPost((androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindPost>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPost(androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindPost> ViewModelPost, int fieldId) {
    // Only fieldId 0 sets the post bit. Returning true asks the base class to rebind.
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
    // Reading and resetting in one locked step keeps changes that arrive mid-pass for the
    // following rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evmeria.camfind.ui.main.postsearch.RelatedPostViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindPost> viewModelPost = null;
    java.lang.String viewModelPostImageUrl = null;
    java.lang.String viewModelPostSearchResult = null;
    com.evmeria.camfind.model.CamFindPost viewModelPostGetValue = null;
    java.lang.String viewModelPostUsername = null;

    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
              // read viewModel.getPost()
              viewModelPost = viewModel.getPost();
            }
            // When there is no model, null is passed here, which unregisters the previous post
            // LiveData.
            updateLiveDataRegistration(0, viewModelPost);


            if (viewModelPost != null) {
              // read viewModel.getPost().getValue()
              viewModelPostGetValue = viewModelPost.getValue();
            }


            // A null post leaves username, URL and search result null, so both texts are set to
            // null and setImageUrl gets null.
            if (viewModelPostGetValue != null) {
              // read viewModel.getPost().getValue().getUsername()
              viewModelPostUsername = viewModelPostGetValue.getUsername();
              // read viewModel.getPost().getValue().getImage_url()
              viewModelPostImageUrl = viewModelPostGetValue.getImage_url();
              // read viewModel.getPost().getValue().getSearch_result()
              viewModelPostSearchResult = viewModelPostGetValue.getSearch_result();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      this.author.setText(viewModelPostUsername);
      // Uses setImageUrl, the same adapter as the related-image item, unlike the activity
      // variant's setImageUrl2.
      com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelPostImageUrl);
      this.name.setText(viewModelPostSearchResult);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.post
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
