/*
 * Binds a User's notification settings to the three switches of the notification preferences
 * screen. The constructor gathers the view tree into 13 slots and hands them to the parent
 * constructor. It then calls invalidateAll so that a first pass runs. setData and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and writes the three checked states if either bit was set. No
 * observable fields are tracked, so only setData (directly or through setVariable) and
 * invalidateAll cause a pass.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNotificationPreferencesBindingImpl extends FragmentNotificationPreferencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id take slots 4 to 12. Slots 1 to 3 belong to the three
        // switches, which are not in this table and are found by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmeria.camfind.R.id.toolbar, 4);
        sViewsWithIds.put(com.evmeria.camfind.R.id.cancel, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.title, 6);
        sViewsWithIds.put(com.evmeria.camfind.R.id.save, 7);
        sViewsWithIds.put(com.evmeria.camfind.R.id.loading_animation, 8);
        sViewsWithIds.put(com.evmeria.camfind.R.id.notification_system_settings, 9);
        sViewsWithIds.put(com.evmeria.camfind.R.id.system, 10);
        sViewsWithIds.put(com.evmeria.camfind.R.id.new_posts, 11);
        sViewsWithIds.put(com.evmeria.camfind.R.id.my_personal_notification, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNotificationPreferencesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, the three switches at 1 to 3, and the nine id-matched views at
        // 4 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Slot 0 is the LinearLayout root. The tags that located it and the three switches are
        // cleared here, so these views keep no lookup tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myPersonalNotificationToggle.setTag(null);
        this.newPostsToggle.setTag(null);
        this.systemToggle.setTag(null);
        // Attaches this binding to the root view so that it can later be retrieved from that view.
        setRootTag(root);
        // The field starts with every bit set; this call replaces that value with just the
        // invalidate bit, so the first pass sets all three switches even if no user is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending data bit is dropped. The bit 0x2
                // alone still passes the 0x3 test in executeBindings, so the pass still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings clears the flags, and true
            // again after each setData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the "data" variable
        if (1 == variableId) {
            setData((com.evmeria.camfind.model.User) variable);
        }
        else {
            // Any other id is ignored and reported as not set, so a caller can tell that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.evmeria.camfind.model.User Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the user as changed; the OR keeps any invalidate bit that is already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers that property id 1, the same id that setVariable
        // accepts, has changed.
        notifyPropertyChanged(1);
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
            // The flags are copied and reset under the lock. A setData that races with this pass
            // therefore sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataSystem = false;
        com.evmeria.camfind.model.User data = mData;
        com.evmeria.camfind.model.NotificationsSetting dataNotificationsSetting = null;
        boolean dataMy_posts_notifications = false;
        boolean dataNew_posts = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user or a null notifications_setting leaves all three values false, so
                // every switch is shown unchecked. Example: settings with system true,
                // my_posts_notifications false and new_posts true turn systemToggle on,
                // myPersonalNotificationToggle off and newPostsToggle on.
                if (data != null) {
                    // read data.notifications_setting
                    dataNotificationsSetting = data.getNotifications_setting();
                }


                if (dataNotificationsSetting != null) {
                    // read data.notifications_setting.system
                    dataSystem = dataNotificationsSetting.getSystem();
                    // read data.notifications_setting.my_posts_notifications
                    dataMy_posts_notifications = dataNotificationsSetting.getMy_posts_notifications();
                    // read data.notifications_setting.new_posts
                    dataNew_posts = dataNotificationsSetting.getNew_posts();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter calls setChecked only when the state differs, so an unchanged value does
            // not fire a checked-change listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.myPersonalNotificationToggle, dataMy_posts_notifications);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.newPostsToggle, dataNew_posts);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.systemToggle, dataSystem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
