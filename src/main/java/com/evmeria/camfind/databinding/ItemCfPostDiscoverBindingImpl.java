/*
 * Binds a discovery feed item to a DiscoveryFeedAdapterModel. It shows the post's avatar, image,
 * author, counts and bookmark icon, plus the model's description, and it sets whether the bookmark
 * count is enabled. Two LiveData values, isLoading and post, are watched in local slots 0 and 1.
 * The description is a plain value, read only when the model is replaced or everything is
 * invalidated. Each change sets a bit in mDirtyFlags and requests a rebind; executeBindings then
 * re-reads only the inputs whose bits are set and updates only their views.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemCfPostDiscoverBindingImpl extends ItemCfPostDiscoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // question and share get slots 8 and 9 by view id. Slots 0 to 7 hold the root and the
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.question, 8);
        sViewsWithIds.put(R.id.share, 9);
    }

    public ItemCfPostDiscoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCfPostDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: root layout 0, image 1, avatar 2, username 3,
        // postsTitle 4, bookmarkCount 5, commentCount 6, viewCount 7. A local field count of 2
        // gives one observer slot each to isLoading and post.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.jcminarro.roundkornerlayout.RoundKornerFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // question and share were found by id and are not touched here.
        this.avatar.setTag(null);
        this.bookmarkCount.setTag(null);
        this.categoryList.setTag(null);
        this.commentCount.setTag(null);
        this.image.setTag(null);
        this.postsTitle.setTag(null);
        this.username.setTag(null);
        this.viewCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes every mask in executeBindings (0xd, 0xe, 0xc), so the first
                // pass fills every bound view even without a model.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the viewModel variable id
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel) variable);
        }
        else {
            // Unknown ids return false to tell the caller that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read isLoading, post and the description from the new
            // model and move the LiveData observers to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls: 0 for isLoading, 1 for post. Other
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPost((androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindDiscoveryPost>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 raises the bit and returns true to request a rebind; any other id returns
        // false. The post handler below does the same with bit 0x2.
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
            // Copying and clearing under the lock means that a change arriving mid-pass sets a new
            // bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingBoolean0 = false;
        com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel viewModel = mViewModel;
        boolean postIs_post_bookmarked = false;
        int postCommentsCount = 0;
        android.graphics.drawable.Drawable bookmarkCountDrawable = null;
        com.evmeria.camfind.model.CamFindDiscoveryPost postValue = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindDiscoveryPost> viewModelPost = null;
        java.lang.String postUser_avatar = null;
        java.lang.String stringValue = null;
        java.lang.String postUsername = null;
        int postViews_count = 0;
        int postBookmarks_count = 0;
        java.lang.String postImage_url = null;

        // Example: isLoading turning true gives dirtyFlags 0x1, so only the 0xd branch runs. The
        // bookmark count is disabled while the post views keep their values.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.isLoading
                    viewModelIsLoading = (viewModel != null) ? viewModel.isLoading() : null;
                    // Slot 0 now watches this model's isLoading, or nothing when the model or its
                    // LiveData is null.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    // If the LiveData or its value is null, safeUnbox gives false, so the negation
                    // leaves the bookmark count enabled.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read !viewModel.isLoading.getValue()
                    viewModelIsLoadingBoolean0 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.post
                    viewModelPost = (viewModel != null) ? viewModel.getPost() : null;
                    updateLiveDataRegistration(1, viewModelPost);


                    if (viewModelPost != null) {
                        // read viewModel.post.getValue()
                        postValue = viewModelPost.getValue();
                    }


                    // With a null post every count stays 0, every string stays null and bookmarked
                    // stays false. The views then show zeros, empty text and the unbookmarked
                    // icon.
                    if (postValue != null) {
                        // read viewModel.post.getValue().getUser_avatar()
                        postUser_avatar = postValue.getUser_avatar();
                        // read viewModel.post.getValue().is_post_bookmarked()
                        postIs_post_bookmarked = postValue.is_post_bookmarked();
                        // read viewModel.post.getValue().getComments_count()
                        postCommentsCount = postValue.getComments_count();
                        // read viewModel.post.getValue().getUsername()
                        postUsername = postValue.getUsername();
                        // read viewModel.post.getValue().getViews_count()
                        postViews_count = postValue.getViews_count();
                        // read viewModel.post.getValue().getBookmarks_count()
                        postBookmarks_count = postValue.getBookmarks_count();
                        // read viewModel.post.getValue().getImage_url()
                        postImage_url = postValue.getImage_url();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(postIs_post_bookmarked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.post.getValue().is_post_bookmarked() ? @drawable/ic_discovery_post_bookmarked : @drawable/ic_discovery_post_bookmark
                bookmarkCountDrawable = postIs_post_bookmarked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(bookmarkCount.getContext(), R.drawable.ic_discovery_post_bookmarked) : androidx.appcompat.content.res.AppCompatResources.getDrawable(bookmarkCount.getContext(), R.drawable.ic_discovery_post_bookmark);
            }
            // The description is not LiveData, so it refreshes only on setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.postDescription
                    stringValue = viewModel.getPostDescription();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The bookmark count is enabled only when isLoading is not true.
            this.bookmarkCount.setEnabled(viewModelIsLoadingBoolean0);
        }
        // All seven post-derived updates share mask 0xe, so a new post value refreshes them
        // together. The bookmark icon follows is_post_bookmarked and is loaded with the bookmark
        // count's own context.
        if ((dirtyFlags & 0xeL) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setImageCircle(this.avatar, postUser_avatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.bookmarkCount, bookmarkCountDrawable);
            com.evmeria.camfind.utils.BindingAdaptersKt.setIntText(this.bookmarkCount, postBookmarks_count);
            com.evmeria.camfind.utils.BindingAdaptersKt.setIntText(this.commentCount, postCommentsCount);
            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl2(this.image, postImage_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, postUsername);
            com.evmeria.camfind.utils.BindingAdaptersKt.setIntText(this.viewCount, postViews_count);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // postsTitle shows the model's post description, not a field of the post itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postsTitle, stringValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.post
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.post.getValue().is_post_bookmarked() ? @drawable/ic_discovery_post_bookmarked : @drawable/ic_discovery_post_bookmark
        flag 5 (0x20L): viewModel.post.getValue().is_post_bookmarked() ? @drawable/ic_discovery_post_bookmarked : @drawable/ic_discovery_post_bookmark
    flag mapping end*/
}
