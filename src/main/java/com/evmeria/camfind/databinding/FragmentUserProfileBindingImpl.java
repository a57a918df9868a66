/*
 * Binds a User to the profile layout by copying six of its fields into six views. The constructor
 * maps the layout into a 37-slot array, hands the views to FragmentUserProfileBinding's
 * constructor and calls invalidateAll to schedule a first pass. setData, or setVariable with id 1,
 * stores the User, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the flags under the lock and, when bit 0x1 or 0x2 is set, writes avatar_url, the three counts,
 * username and bio into their views.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.utils.BindingAdaptersKt;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 36; those views carry no bound values and are only looked up
        // for the public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings, 7);
        sViewsWithIds.put(R.id.following_label, 8);
        sViewsWithIds.put(R.id.followers_label, 9);
        sViewsWithIds.put(R.id.posts_label, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.user_posts, 13);
        sViewsWithIds.put(R.id.user_posts_icon, 14);
        sViewsWithIds.put(R.id.user_posts_title, 15);
        sViewsWithIds.put(R.id.user_posts_subtitle, 16);
        sViewsWithIds.put(R.id.user_bookmarks, 17);
        sViewsWithIds.put(R.id.user_bookmarks_icon, 18);
        sViewsWithIds.put(R.id.user_bookmarks_title, 19);
        sViewsWithIds.put(R.id.user_bookmarks_subtitle, 20);
        sViewsWithIds.put(R.id.user_scoops, 21);
        sViewsWithIds.put(R.id.user_scoops_icon, 22);
        sViewsWithIds.put(R.id.user_scoops_title, 23);
        sViewsWithIds.put(R.id.user_scoops_subtitle, 24);
        sViewsWithIds.put(R.id.user_reminders, 25);
        sViewsWithIds.put(R.id.user_reminders_icon, 26);
        sViewsWithIds.put(R.id.user_reminders_title, 27);
        sViewsWithIds.put(R.id.user_reminders_subtitle, 28);
        sViewsWithIds.put(R.id.user_history, 29);
        sViewsWithIds.put(R.id.user_history_icon, 30);
        sViewsWithIds.put(R.id.user_history_title, 31);
        sViewsWithIds.put(R.id.user_history_subtitle, 32);
        sViewsWithIds.put(R.id.user_invite, 33);
        sViewsWithIds.put(R.id.user_invite_icon, 34);
        sViewsWithIds.put(R.id.user_invite_title, 35);
        sViewsWithIds.put(R.id.user_invite_subtitle, 36);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots cover indexes 0 to 36; slots 0 to 6 are absent from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes avatar, 2 username, 3 followingCount, 4 followersCount, 5 postsCount and
        // 6 textBio; the remaining slots come from sViewsWithIds. The 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the six bound views and the root ScrollView before setRootTag stores
        // this binding on the root.
        this.avatar.setTag(null);
        this.followersCount.setTag(null);
        this.followingCount.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.postsCount.setTag(null);
        this.textBio.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone forces a full pass because
                // executeBindings tests the mask 0x3.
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
        // Id 1 is the same id setData passes to notifyPropertyChanged; any other id returns false
        // and leaves data unchanged.
        if (1 == variableId) {
            // A non-User value throws ClassCastException here; null passes through and clears
            // data.
            setData((com.evmeria.camfind.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evmeria.camfind.model.User Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The rebind is only requested, so views change on the next executeBindings pass, and
        // reading a view right after setData can still show the old value.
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
            // Snapshot and clear under the lock, so a setData during this pass sets a fresh bit
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAvatar_url = null;
        int dataFollower_count = 0;
        int dataFollow_count = 0;
        java.lang.String dataUsername = null;
        int dataPosts_count = 0;
        // Read once into a local so all six views come from the same User even if setData runs
        // meanwhile.
        com.evmeria.camfind.model.User data = mData;
        java.lang.String javaLangStringDataBio = null;

        // 0x3 covers bit 0x1 (data set) and 0x2 (invalidateAll); after the constructor the flags
        // are 0x2, and 0x2 & 0x3 = 2, so the views are written even while data is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the defaults stay: null URL, null username and bio, and 0 for
                // each count.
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
                    javaLangStringDataBio = data.getBio();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.setImageCircle(this.avatar, dataAvatar_url);
            BindingAdaptersKt.setIntText(this.followersCount, dataFollower_count);
            BindingAdaptersKt.setIntText(this.followingCount, dataFollow_count);
            BindingAdaptersKt.setIntText(this.postsCount, dataPosts_count);
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBio, javaLangStringDataBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, dataUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
