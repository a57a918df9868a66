/*
 * Binds the post-detail layout to a PostActivityViewModel. The layout's views are mapped into a
 * 28-slot array and handed to ActivityPostBinding. The model's isLoading and getPost LiveData are
 * observed as local fields 0 and 1. Each source of change sets its own bit in mDirtyFlags: 0x1 for
 * loading, 0x2 for the post, 0x4 for a new model, 0x8 for invalidateAll. executeBindings combines
 * these bits to refresh only the affected views: the loading animation's visibility, or the
 * bookmark icon and the three post texts.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ActivityPostBindingImpl extends ActivityPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots 6 to 27. Slots 0 to 5 hold the root and the five views
        // updated from the model, which are located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.post_info, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.more, 10);
        sViewsWithIds.put(R.id.sticky_scroll_view, 11);
        sViewsWithIds.put(R.id.recognition_section, 12);
        sViewsWithIds.put(com.facebook.R.id.image, 13);
        sViewsWithIds.put(R.id.question, 14);
        sViewsWithIds.put(R.id.link, 15);
        sViewsWithIds.put(R.id.avatar, 16);
        sViewsWithIds.put(R.id.post_date, 17);
        sViewsWithIds.put(R.id.comments_area, 18);
        sViewsWithIds.put(R.id.comments_button, 19);
        sViewsWithIds.put(R.id.header, 20);
        sViewsWithIds.put(R.id.buy, 21);
        sViewsWithIds.put(R.id.img, 22);
        sViewsWithIds.put(R.id.map, 23);
        sViewsWithIds.put(R.id.video, 24);
        sViewsWithIds.put(R.id.web, 25);
        sViewsWithIds.put(R.id.similar_posts, 26);
        sViewsWithIds.put(R.id.moveToCollection, 27);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // value: viewModel.isLoading()
    private static final int VIEW_LOCALFIELD_0 = 0;
    // value: viewModel.getPost()
    private static final int VIEW_LOCALFIELD_1 = 1;

    public ActivityPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: index 0 is the root, 1 to 5 are tagged views, and 6 to 27 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two local-field slots used for the loading and post LiveData. Each
        // cast picks the slot matching the superclass parameter order; for example, bookmark is
        // slot 1 and title is slot 2.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.evmeria.camfind.utils.RoundRectCornerImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[26]
            , (me.didik.component.StickyNestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            );
        // Clears the tags on the root and the five bound views after mapping has used them.
        this.bookmark.setTag(null);
        this.loadingAnimation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postContent.setTag(null);
        this.title.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, which falls inside both the 0xd and 0xe masks, so the first pass
        // refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both 0xd and 0xe, forcing a full rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 matches the id notified by setViewModel. Other ids return false and change nothing.
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.postactivity.PostActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmeria.camfind.ui.postactivity.PostActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks: a new model re-reads both LiveData sources and
            // re-registers observers for them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change to its handler by the slot the LiveData was registered in
        // during executeBindings.
        switch (localFieldId) {
            case VIEW_LOCALFIELD_0 :
                {
                    // Slot 0 was registered with the isLoading LiveData, so the cast matches what
                    // was stored.
                    return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
                }
            case VIEW_LOCALFIELD_1 :
                {
                    return onChangeViewModelPost((androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindPost>) object, fieldId);
                }
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            // the whole value changed
            case 0: {
                synchronized(this) {
                        // fieldId 0 means the LiveData's whole value changed; 0x1 lies only in the
                        // 0xd mask, so only the loading visibility is refreshed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPost(androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindPost> ViewModelPost, int fieldId) {
        switch (fieldId) {
            // the whole value changed
            case 0: {
                synchronized(this) {
                        // 0x2 lies only in the 0xe mask. For example, a new post with loading
                        // unchanged yields dirty 0x2: 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only
                        // the bookmark icon and the texts are updated.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so changes reported mid-pass
            // are kept for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPostUsername = null;
        com.evmeria.camfind.ui.postactivity.PostActivityViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.String viewModelPostSearchResult = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPostContent = null;
        com.evmeria.camfind.model.CamFindPost viewModelPostGetValue = null;
        android.graphics.drawable.Drawable bookmarkAndroidDrawableIcBookmarkSelectedBookmarkAndroidDrawableIcBookmarkUnselected = null;
        androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindPost> viewModelPost = null;
        boolean postIsPost_bookmarked = false;


        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the loading value changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registering in slot 0 keeps this LiveData observed, so its next value reaches
                // onFieldChange with local field 0.
                updateLiveDataRegistration(VIEW_LOCALFIELD_0, viewModelIsLoading);

                // read viewModel.isLoading().getValue()
                boolean viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoadingGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe is 0x2 | 0x4 | 0x8, the post-related counterpart of 0xd.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPost()
                    viewModelPost = viewModel.getPost();
                }
                updateLiveDataRegistration(VIEW_LOCALFIELD_1, viewModelPost);

                if (viewModelPost != null) {
                    // read viewModel.getPost().getValue()
                    viewModelPostGetValue = viewModelPost.getValue();
                }

                // With no post, the three texts stay null and the bookmark flag stays false, so
                // the unselected icon is shown.
                if (viewModelPostGetValue != null) {
                    viewModelPostSearchResult = viewModelPostGetValue.getSearch_result();
                    postIsPost_bookmarked = viewModelPostGetValue.is_post_bookmarked();
                    viewModelPostUsername = viewModelPostGetValue.getUsername();
                    viewModelPostContent = viewModelPostGetValue.getContent();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(postIsPost_bookmarked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // The drawable is resolved from the bookmark view's own context, using the
                // selected icon only when the post reports it is bookmarked.
                bookmarkAndroidDrawableIcBookmarkSelectedBookmarkAndroidDrawableIcBookmarkUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(bookmark.getContext(), postIsPost_bookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Every view in this block is written whenever any 0xe bit is set, even if only one of
            // its values changed.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bookmark, bookmarkAndroidDrawableIcBookmarkSelectedBookmarkAndroidDrawableIcBookmarkUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postContent, viewModelPostContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelPostSearchResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelPostUsername);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the visibility computed above, VISIBLE when loading and otherwise GONE.
            this.loadingAnimation.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel.getPost()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): post is not bookmarked
        flag 5 (0x20L): post is bookmarked
        flag 6 (0x40L): viewModel.isLoading() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isLoading() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
