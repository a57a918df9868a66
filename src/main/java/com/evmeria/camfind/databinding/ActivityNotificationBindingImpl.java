/*
 * Binds the notification screen's layout to a NotificationsViewModel. mapBindings collects the
 * layout's views into a ten-slot array, the constructor hands them to the superclass, and each
 * rebind pushes the view model's notification adapter into the recycler. Pending work is kept as
 * bits in mDirtyFlags under a lock on this. setViewModel and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears them before doing any work.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class ActivityNotificationBindingImpl extends ActivityNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (the root layout and the
        // recycler) are absent because mapBindings finds those views by their binding tags rather
        // than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmeria.camfind.R.id.toolbar, 2);
        sViewsWithIds.put(com.evmeria.camfind.R.id.back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.evmeria.camfind.R.id.loading_animation, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.user_notification_empty, 6);
        sViewsWithIds.put(com.evmeria.camfind.R.id.no_posts_image, 7);
        sViewsWithIds.put(com.evmeria.camfind.R.id.no_post_title, 8);
        sViewsWithIds.put(com.evmeria.camfind.R.id.no_post_subtitle, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers slots 0 through 9: the two tagged views plus the eight ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both tagged views have their tags cleared once the mapping step has located them.
        this.mboundView0.setTag(null);
        this.notificationRecycler.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings enters its 0x3 branch even before any view
        // model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because the 0x3 test in
                // executeBindings covers this bit and the view-model bit alike.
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
        // 6 is the same id that setViewModel passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false, telling the caller this layout has no such variable.
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.discovery.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmeria.camfind.ui.discovery.NotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so there is no observed field whose change
        // could be reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setViewModel arriving during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmeria.camfind.ui.discovery.NotificationAdapter viewModelNotificationListAdapter = null;
        com.evmeria.camfind.ui.discovery.NotificationsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the adapter stays null, and setAdapter is still called
                // with that null.
                if (viewModel != null) {
                    // read viewModel.getNotificationListAdapter()
                    viewModelNotificationListAdapter = viewModel.getNotificationListAdapter();
                }


                com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.notificationRecycler, viewModelNotificationListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
