/*
 * Connects the profile-page layout to a user record and a profile view model. The constructor
 * looks up every view once. setData and setViewModel store a value and set a dirty bit, and
 * executeBindings later pushes only the parts whose bits are set into the views. mDirtyFlags is
 * the shared state; setters set bits and executeBindings reads and clears them, both under the
 * object's lock. The user drives the avatar, counts, bio and name, while the view model supplies
 * only the posts list adapter.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ActivityProfilePageBindingImpl extends ActivityProfilePageBinding {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each plain view id to its slot in the bindings array: slots 8 to 27 hold views
        // found by id, while slots 0 to 7 hold the root and the views that carry binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmeria.camfind.R.id.toolbar, 8);
        sViewsWithIds.put(com.evmeria.camfind.R.id.back, 9);
        sViewsWithIds.put(com.evmeria.camfind.R.id.following, 10);
        sViewsWithIds.put(com.evmeria.camfind.R.id.follow, 11);
        sViewsWithIds.put(R.id.pending, 12);
        sViewsWithIds.put(R.id.coordinator, 13);
        sViewsWithIds.put(R.id.user, 14);
        sViewsWithIds.put(com.evmeria.camfind.R.id.following_label, 15);
        sViewsWithIds.put(com.evmeria.camfind.R.id.followers_label, 16);
        sViewsWithIds.put(com.evmeria.camfind.R.id.posts_label, 17);
        sViewsWithIds.put(com.evmeria.camfind.R.id.placeholder_view, 18);
        sViewsWithIds.put(com.evmeria.camfind.R.id.user_posts_empty, 19);
        sViewsWithIds.put(R.id.no_posts_image, 20);
        sViewsWithIds.put(R.id.no_post_title, 21);
        sViewsWithIds.put(R.id.no_post_subtitle, 22);
        sViewsWithIds.put(com.evmeria.camfind.R.id.private_account_placeholder, 23);
        sViewsWithIds.put(R.id.private_account_image, 24);
        sViewsWithIds.put(R.id.private_account_title, 25);
        sViewsWithIds.put(R.id.private_account_subtitle, 26);
        sViewsWithIds.put(com.evmeria.camfind.R.id.loading_animation, 27);
    }
    /**
     * Root layout, captured from slot 0 so its lookup tag can be cleared like the other bound
     * views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills a 28-slot array, so every index used
     * below and in the map above must stay below 28.
     */
    public ActivityProfilePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityProfilePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable field is watched; each cast must
        // match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.Button) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[2]
            );
        // Views found by tag during mapBindings have that tag reset to null once they are
        // captured.
        this.avatar.setTag(null);
        this.followersCount.setTag(null);
        this.followingCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postsCount.setTag(null);
        this.postsRecycler.setTag(null);
        this.textBio.setTag(null);
        this.username.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit: it falls inside both the 0x5 mask (user fields) and
                // the 0x6 mask (adapter), so the next pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by numeric variable id: 1 goes to setData and 6 to setViewModel, the same ids those
     * setters pass to notifyPropertyChanged. Any other id returns false, so a caller can tell the
     * variable does not belong to this layout; a value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.evmeria.camfind.model.CamFindUser) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.users.ProfilePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.evmeria.camfind.model.CamFindUser Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x5 mask, so a new user rebinds the profile text and
            // avatar but leaves the recycler adapter alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evmeria.camfind.ui.users.ProfilePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x6 mask, so swapping the view model only reassigns
            // the posts adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags in one locked step; a setter that runs while views are being
        // updated sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFollower_countToString = null;
        java.lang.String dataFollow_countToString = null;
        java.lang.String dataAvatar_url = null;
        com.evmeria.camfind.model.CamFindUser data = mData;
        java.lang.String dataUsername = null;
        java.lang.Long dataFollow_count = null;
        java.lang.String dataBio = null;
        int dataPosts_count = 0;
        com.evmeria.camfind.ui.main.postsearch.RelatedPostsActivityListAdapter viewModelPostsListAdapter = null;
        java.lang.Long dataFollower_count = null;
        com.evmeria.camfind.ui.users.ProfilePageViewModel viewModel = mViewModel;

        // Example: after setData alone the flags are 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
        // zero, so only the user reads and writes run.
        if ((dirtyFlags & 0x5L) != 0) {



                    // With a null user every local keeps its default: strings stay null, so the
                    // text views are cleared, and the posts count stays 0.
                    if (data != null) {
                        // read data.avatar_url
                        dataAvatar_url = data.getAvatar_url();
                        // read data.follower_count
                        dataFollower_count = data.getFollower_count();
                        // read data.follow_count
                        dataFollow_count = data.getFollow_count();
                        // read data.username
                        dataUsername = data.getUsername();
                        // read data.posts_count
                        dataPosts_count = data.getPosts_count();
                        // read data.bio
                        dataBio = data.getBio();
                    }


                // Counts arrive as boxed Long, so a null count becomes null text rather than an
                // exception; a count of 1200 becomes "1200".
                if (dataFollower_count != null) {
                    // read data.follower_count.toString()
                    dataFollower_countToString = dataFollower_count.toString();
                }
                if (dataFollow_count != null) {
                    // read data.follow_count.toString()
                    dataFollow_countToString = dataFollow_count.toString();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.postsListAdapter
                    viewModelPostsListAdapter = viewModel.getPostsListAdapter();
                }
        }
        // Views are written only after all values are read, under the same mask as the read block.
        if ((dirtyFlags & 0x5L) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setImageCircle(this.avatar, dataAvatar_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersCount, dataFollower_countToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingCount, dataFollow_countToString);
            // The posts count is a primitive int, so it goes through the project's int adapter
            // instead of setText.
            com.evmeria.camfind.utils.BindingAdaptersKt.setIntText(this.postsCount, dataPosts_count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBio, dataBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, dataUsername);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.postsRecycler, viewModelPostsListAdapter);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
