/*
 * Binds a discovery feed card to a DiscoveryFeedAdapterModel. The isLoading LiveData controls
 * whether the bookmark is enabled, and the post LiveData supplies the bookmark's selected state,
 * the image URL, the search result text and the username. Two observer slots watch those fields,
 * and their handlers and setViewModel set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under lock and updates the enabled state apart from
 * the post-driven views, so a loading change leaves the post views alone and a post change leaves
 * the enabled state alone.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemQuestionBindingImpl extends ItemQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // card, question and shadow have ids but no bound values, so they are found by id into
        // slots 5 to 7.
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.question, 6);
        sViewsWithIds.put(R.id.shadow, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Four bits per the flag mapping at the end: the two LiveData fields, the view model, and 0x8
     * for a full refresh; -1L lasts only until invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, image 1, bookmark 2, username 3 and the search result TextView 4
        // found by binding tags, then the id-only views 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observed slots: 0 for isLoading and 1 for post.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.bookmark.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The search result TextView has no public field, so this private reference is how
        // executeBindings reaches it.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both 0xd and 0xe, so one full refresh re-reads both LiveData
                // fields.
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
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new or null view model re-reads isLoading and post and
            // moves both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isLoading and slot 1 is post, matching updateLiveDataRegistration below; a
        // true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPost((androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindDiscoveryPost>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // fieldId 0 is what a LiveData observer reports on any change; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPost(androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindDiscoveryPost> ViewModelPost, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Taking and clearing the bits together under the lock keeps a change that arrives
            // during the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        java.lang.String viewModelPostImageUrl = null;
        java.lang.String viewModelPostSearchResult = null;
        androidx.lifecycle.MutableLiveData<com.evmeria.camfind.model.CamFindDiscoveryPost> viewModelPost = null;
        boolean viewModelPostIsPostBookmarked = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        com.evmeria.camfind.model.CamFindDiscoveryPost viewModelPostGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel viewModel = mViewModel;
        java.lang.String viewModelPostUsername = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the isLoading bit 0x1 plus 0x4 and 0x8; a post-only change (0x2) skips this
            // branch and leaves the bookmark's enabled state untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    // safeUnbox turns a null value into false, so a missing view model or an unset
                    // isLoading gives enabled = !false = true, while a true value disables the
                    // bookmark.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.post
                            viewModelPost = viewModel.getPost();
                        }
                        // Slot 1 observes the post LiveData; with null it just drops the previous
                        // observer.
                        updateLiveDataRegistration(1, viewModelPost);


                        if (viewModelPost != null) {
                            // read viewModel.post.getValue()
                            viewModelPostGetValue = viewModelPost.getValue();
                        }


                        // With no post value, the four fields keep their defaults: null strings
                        // and a bookmark selected state of false.
                        if (viewModelPostGetValue != null) {
                            // read viewModel.post.getValue().image_url
                            viewModelPostImageUrl = viewModelPostGetValue.getImage_url();
                            // read viewModel.post.getValue().search_result
                            viewModelPostSearchResult = viewModelPostGetValue.getSearch_result();
                            // read viewModel.post.getValue().is_post_bookmarked
                            viewModelPostIsPostBookmarked = viewModelPostGetValue.is_post_bookmarked();
                            // read viewModel.post.getValue().username
                            viewModelPostUsername = viewModelPostGetValue.getUsername();
                        }
            }
        }
        // The bookmark is enabled only when isLoading is not true: a true value gives false, while
        // false or null gives true.
        if ((dirtyFlags & 0xdL) != 0) {

            this.bookmark.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading);
        }
        // All four post-driven views are written together whenever post, the view model or a full
        // refresh is dirty, even if only one field of the post differs.
        if ((dirtyFlags & 0xeL) != 0) {

            this.bookmark.setSelected(viewModelPostIsPostBookmarked);
            com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelPostImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPostSearchResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelPostUsername);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.post
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
