/*
 * Concrete binding for the discovery post row. It maps the layout's views into slots, watches two
 * LiveData fields of the view model, and pushes post data into those views. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes the bits
 * under the lock and recomputes just the groups those bits select. Bits: 0x1 isLoading, 0x2 post,
 * 0x4 view model, 0x8 full refresh. The mask tested for each group decides which views a given
 * change reaches.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemCfPostDiscoverWithQBindingImpl extends ItemCfPostDiscoverWithQBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps views that have an id but no binding expression to slots 8 to 14 of the bindings array.
   * Slots 0 to 7 hold the root and the views with expressions, which are found by their binding
   * tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.category_list, 8);
    sViewsWithIds.put(R.id.question, 9);
    sViewsWithIds.put(R.id.share, 10);
    sViewsWithIds.put(R.id.question_layout, 11);
    sViewsWithIds.put(com.facebook.R.id.title, 12);
    sViewsWithIds.put(R.id.more, 13);
    sViewsWithIds.put(R.id.questions_recycler, 14);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemCfPostDiscoverWithQBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the number of slots, one more than the highest index used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ItemCfPostDiscoverWithQBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The first argument, 2, is the count of watched LiveData: isLoading in local slot 0 and post
    // in slot 1. Each view comes from its slot; for example, bindings[2] becomes avatar and
    // bindings[1] becomes image.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.jcminarro.roundkornerlayout.RoundKornerFrameLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the binding tags that mapping relied on, so the views' tags are free for other use.
    this.avatar.setTag(null);
    this.bookmarkCount.setTag(null);
    this.commentCount.setTag(null);
    this.image.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.postsTitle.setTag(null);
    this.username.setTag(null);
    this.viewCount.setTag(null);
    // Stores this binding on the root view so bind and DataBindingUtil.getBinding can find it
    // later.
    setRootTag(root);
    // Ensures the first pass fills every view, even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask tested in executeBindings, so all groups rebind. Overwriting
        // instead of OR-ing loses nothing, because 0x8 already selects every group.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * Stays true until executeBindings takes the flags and resets them to 0.
   */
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
    // 6 is the binding id of the viewModel variable. Any other id returns false so the caller
    // knows this binding has no such variable.
    if (6 == variableId) {
      setViewModel((com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 appears in all three masks (0xd, 0xc and 0xe), so a new view model refreshes loading
      // state, description and post views together.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    // Only schedules the pass, so several setter calls before it runs collapse into one
    // executeBindings.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for isLoading, 1 for post. A
    // true return tells the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelPost((androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindDiscoveryPost>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
    // fieldId 0 means the LiveData's value as a whole changed. Any other id sets no bit and
    // triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPost(androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindDiscoveryPost> ViewModelPost, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
    androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindDiscoveryPost> viewModelPost = null;
    boolean viewModelIsLoadingGetValueJavaLangBooleanFalse = false;
    com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel viewModel = mViewModel;
    java.lang.Boolean viewModelIsLoadingGetValue = null;
    boolean viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelIsLoadingGetValue = false;
    java.lang.String viewModelPostUsername = null;
    boolean viewModelPostIsPostBookmarked = false;
    android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableBookmarkCountContextViewModelPostIsPostBookmarkedViewModelPostGet = null;
    int viewModelPostCommentsCount = 0;
    java.lang.String postDescription = null;
    java.lang.String viewModelPostImageUrl = null;
    int viewModelPostBookmarksCount = 0;
    java.lang.String viewModelPostUserAvatar = null;
    com.evmeria.camfind.model.CamFindDiscoveryPost viewModelPostGet = null;
    int viewModelPostViewsCount = 0;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd covers isLoading, view model and full refresh. Example: a post change alone sets
        // 0x2, and 0x2 & 0xd is 0, so this block and the description block are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Points watch slot 0 at the current LiveData and drops any earlier one; with a
                // null view model the slot is cleared. LiveData changes are only delivered while
                // the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read ViewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(ViewModel.isLoading.getValue())
                viewModelIsLoadingGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);


                // read safeUnbox(ViewModel.isLoading.getValue()) ? false : true
                viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelIsLoadingGetValue = ((viewModelIsLoadingGetValueJavaLangBooleanFalse) ? (false) : (true));
        }
        // postDescription is read directly, not through LiveData. It changes on screen only when
        // the view model is set again or invalidateAll runs.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read ViewModel.postDescription
                    postDescription = viewModel.getPostDescription();
                }
        }
        // 0xe covers post, view model and full refresh, so one post change refreshes every count,
        // both images, the name and the bookmark icon.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.post
                    viewModelPost = viewModel.getPost();
                }
                // Same registration as slot 0, for the post LiveData in slot 1.
                updateLiveDataRegistration(1, viewModelPost);


                if (viewModelPost != null) {
                    // read ViewModel.post.getValue()
                    viewModelPostGet = viewModelPost.getValue();
                }


                // With no post value each field keeps its default: null strings, false and zero
                // counts.
                if (viewModelPostGet != null) {
                    // read ViewModel.post.getValue().user_avatar
                    viewModelPostUserAvatar = viewModelPostGet.getUser_avatar();
                    // read ViewModel.post.getValue().is_post_bookmarked
                    viewModelPostIsPostBookmarked = viewModelPostGet.is_post_bookmarked();
                    // read ViewModel.post.getValue().comments_count
                    viewModelPostCommentsCount = viewModelPostGet.getComments_count();
                    // read ViewModel.post.getValue().username
                    viewModelPostUsername = viewModelPostGet.getUsername();
                    // read ViewModel.post.getValue().views_count
                    viewModelPostViewsCount = viewModelPostGet.getViews_count();
                    // read ViewModel.post.getValue().bookmarks_count
                    viewModelPostBookmarksCount = viewModelPostGet.getBookmarks_count();
                    // read ViewModel.post.getValue().image_url
                    viewModelPostImageUrl = viewModelPostGet.getImage_url();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelPostIsPostBookmarked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read ViewModel.post.getValue().is_post_bookmarked ? @drawable/ic_discovery_post_bookmarked : @drawable/ic_discovery_post_bookmark
                androidxAppCompatResourcesGetDrawableBookmarkCountContextViewModelPostIsPostBookmarkedViewModelPostGet = ((viewModelPostIsPostBookmarked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(bookmarkCount.getContext(), R.drawable.ic_discovery_post_bookmarked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(bookmarkCount.getContext(), R.drawable.ic_discovery_post_bookmark)));
        }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {

        com.evmeria.camfind.utils.BindingAdaptersKt.setImageCircle(this.avatar, viewModelPostUserAvatar);
        // The icon follows is_post_bookmarked. With no post that flag stays false, so the
        // unbookmarked icon is shown.
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.bookmarkCount, androidxAppCompatResourcesGetDrawableBookmarkCountContextViewModelPostIsPostBookmarkedViewModelPostGet);
        com.evmeria.camfind.utils.BindingAdaptersKt.setIntText(this.bookmarkCount, viewModelPostBookmarksCount);
        com.evmeria.camfind.utils.BindingAdaptersKt.setIntText(this.commentCount, viewModelPostCommentsCount);
        com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl2(this.image, viewModelPostImageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelPostUsername);
        com.evmeria.camfind.utils.BindingAdaptersKt.setIntText(this.viewCount, viewModelPostViewsCount);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Enabled is the inverse of isLoading, so loading disables the bookmark button. A null
        // LiveData or null value unboxes to false, which leaves it enabled.
        this.bookmarkCount.setEnabled(viewModelIsLoadingGetValueJavaLangBooleanFalseViewModelIsLoadingGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // Runs for view model or full-refresh bits only, never for a LiveData change alone.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postsTitle, postDescription);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isLoading
      flag 1 (0x2L): viewModel.post
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.post.getValue().is_post_bookmarked ? ... : ...
      flag 5 (0x20L): viewModel.post.getValue().is_post_bookmarked ? ... : ...
    flag mapping end*/
}
