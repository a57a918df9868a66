/*
 * Implements the related-post activity item binding: it maps the layout's eight views and fills
 * the two text views, the bookmark and the image from the CamFindPost held in the view model's
 * post LiveData. setViewModel, LiveData changes routed through onFieldChange, and invalidateAll
 * each set a bit in mDirtyFlags under synchronized(this) and request a rebind. executeBindings
 * then takes and clears the bits, re-registers the post LiveData as local field 0 and pushes the
 * post's fields into the views. The three views found by id are held but not written by
 * executeBindings.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemRelatedPostsActivityResultBindingImpl extends ItemRelatedPostsActivityResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without binding tags are found by id: parentConstraint goes to slot 5, question to
    // slot 6 and shadow to slot 7 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parentConstraint, 5);
    sViewsWithIds.put(R.id.question, 6);
    sViewsWithIds.put(R.id.shadow, 7);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ItemRelatedPostsActivityResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots are filled. Slot 0 is the root CardView; slots 1 to 4 are the image, bookmark,
    // author and name views that carry bindings; slots 5 to 7 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemRelatedPostsActivityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are reordered to the base constructor's alphabetical parameters, taking slots 3,
    // 2, 1, 4, 5, 6 and 7. The count 1 reserves the single LiveData slot.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        );
    // Tags are cleared only on the views found through binding tags; the id-mapped views are left
    // alone.
    this.author.setTag(null);
    this.bookmark.setTag(null);
    this.image.setTag(null);
    // The root CardView has no field in the base class, so this private field keeps it only to
    // clear its tag.
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes the 0x7 check in executeBindings, so the next pass recomputes every
        // view.
        mDirtyFlags = 0x4L;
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
    // Only variable id 6 is handled, and setViewModel passes the same id to notifyPropertyChanged.
    // Other ids return false.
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
    // Only fieldId 0 marks the post dirty. Returning true lets the base class request a rebind.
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
    // Taking and clearing the flags together means a change during the pass sets new bits for
    // another rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evmeria.camfind.ui.main.postsearch.RelatedPostViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindPost> viewModelPost = null;
    java.lang.String viewModelPostImageUrl = null;
    java.lang.String viewModelPostSearchResult = null;
    com.evmeria.camfind.model.CamFindPost viewModelPostGetValue = null;
    boolean viewModelPostIsPostBookmark = false;
    java.lang.String viewModelPostUsername = null;

    // All three bits trigger the same full recompute. For example, 0x1 from a new post value
    // rereads the post and every view it feeds.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
              // read viewModel.getPost()
              viewModelPost = viewModel.getPost();
            }
            // Called even when viewModelPost is null, which drops any observer left on a previous
            // model's LiveData.
            updateLiveDataRegistration(0, viewModelPost);


            if (viewModelPost != null) {
              // read viewModel.getPost().getValue()
              viewModelPostGetValue = viewModelPost.getValue();
            }


            // With no post, both texts are set to null, the image URL is null, and the bookmark is
            // unselected because the boolean keeps its false default.
            if (viewModelPostGetValue != null) {
              // read viewModel.getPost().getValue().getImage_url()
              viewModelPostImageUrl = viewModelPostGetValue.getImage_url();
              // read viewModel.getPost().getValue().getSearch_result()
              viewModelPostSearchResult = viewModelPostGetValue.getSearch_result();
              // read viewModel.getPost().getValue().is_post_bookmarked()
              viewModelPostIsPostBookmark = viewModelPostGetValue.is_post_bookmarked();
              // read viewModel.getPost().getValue().getUsername()
              viewModelPostUsername = viewModelPostGetValue.getUsername();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      this.author.setText(viewModelPostUsername);
      // The bookmark flag is shown through the view's selected state.
      this.bookmark.setSelected(viewModelPostIsPostBookmark);
      // This layout's image goes through setImageUrl2, while the other item bindings here use
      // setImageUrl.
      com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl2(this.image, viewModelPostImageUrl);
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
