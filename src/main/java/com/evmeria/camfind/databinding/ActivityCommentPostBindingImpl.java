/*
 * Concrete binding for the comment post layout. It gathers seventeen views from the inflated tree.
 * Each bind pass reads the view model's post and comment adapter, writes the post's content and
 * username into two text views, and gives the adapter to the recycler. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under a lock before it touches the views.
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

public class ActivityCommentPostBindingImpl extends ActivityCommentPostBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Id-to-slot map for slots 4 to 16; slots 0 to 3 (root, username, content text, recycler) have
    // no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evmeria.camfind.R.id.toolbar, 4);
    sViewsWithIds.put(com.evmeria.camfind.R.id.back, 5);
    sViewsWithIds.put(R.id.title, 6);
    // scroll view
    sViewsWithIds.put(com.evmeria.camfind.R.id.scroll_view, 7);
    sViewsWithIds.put(com.evmeria.camfind.R.id.post_description, 8);
    sViewsWithIds.put(com.evmeria.camfind.R.id.avatar, 9);
    sViewsWithIds.put(com.evmeria.camfind.R.id.post_date, 10);
    sViewsWithIds.put(com.evmeria.camfind.R.id.web_text_line, 11);
    sViewsWithIds.put(com.evmeria.camfind.R.id.commentator_layout, 12);
    sViewsWithIds.put(com.evmeria.camfind.R.id.commentator_avatar, 13);
    sViewsWithIds.put(com.evmeria.camfind.R.id.commentator_button_post, 14);
    sViewsWithIds.put(com.evmeria.camfind.R.id.commentator_text, 15);
    sViewsWithIds.put(com.evmeria.camfind.R.id.loading_animation, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityCommentPostBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seventeen slots, 0 through 16, matching the highest index in the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityCommentPostBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass's field order, not slot order: avatar is slot 9, back is
    // slot 5, and so on.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.Button) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
        , (com.airbnb.lottie.LottieAnimationView) bindings[16]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[11]
        );
    // The four views without id entries have their tags cleared after mapping.
    this.commentPostActivityRecycler.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.postContent.setTag(null);
    this.username.setTag(null);
    setRootTag(root);
    // Starts with bit 0x2 set, so the first pass binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the whole mask; 0x2 alone still passes the 0x3 check in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // True while any bit is set, including between setViewModel and the next pass.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.evmeria.camfind.ui.postactivity.CommentPostListViewModel) variable);
    }
    else {
      // Unknown variable ids return false without touching the binding.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evmeria.camfind.ui.postactivity.CommentPostListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 records a view model change; the requestRebind below schedules the pass that reads
      // it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable local fields are registered, so nothing is handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy, then zero, inside the lock, so a setViewModel arriving mid-pass leaves its bit set
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evmeria.camfind.ui.postactivity.CommentPostListViewModel viewModel = mViewModel;
    java.lang.String viewModelPostUsername = null;
    java.lang.String viewModelPostContent = null;
    com.evmeria.camfind.model.CamFindPost viewModelPost = null;
    com.evmeria.camfind.ui.postactivity.CommentPostListAdapter viewModelCommentPostListAdapter = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the post and the adapter null.
                if (viewModel != null) {
                    // read viewModel.post
                    viewModelPost = viewModel.getPost();
                    // read viewModel.commentPostListAdapter
                    viewModelCommentPostListAdapter = viewModel.getCommentPostListAdapter();
                }


                // Example: a model whose getPost() returns null still has its adapter bound, while
                // content and username stay null.
                if (viewModelPost != null) {
                    // read viewModel.post.content
                    viewModelPostContent = viewModelPost.getContent();
                    // read viewModel.post.username
                    viewModelPostUsername = viewModelPost.getUsername();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.commentPostActivityRecycler, viewModelCommentPostListAdapter);
        // Each text is written on every pass that sees bit 0x1 or 0x2, even when its value is
        // null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postContent, viewModelPostContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelPostUsername);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
