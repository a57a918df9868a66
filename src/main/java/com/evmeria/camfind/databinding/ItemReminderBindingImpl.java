/*
 * Binds one CamFindReminder to a row of a ConstraintLayout and four child views. The constructor
 * maps the views and calls invalidateAll, so the first binding pass writes every view even before
 * a reminder is set. setReminder stores the object, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings takes a snapshot of the bits and clears them, reads content and remind_at, and
 * passes them and the reminder itself to the view adapters. No LiveData slots are registered, so a
 * change inside the reminder object reaches the views only on a later setReminder or
 * invalidateAll.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.model.CamFindReminder;

public class ItemReminderBindingImpl extends ItemReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the reminder variable was replaced and 0x2 means a full invalidate. The start
     * value -1 has every bit set, so hasPendingBindings already reports true before the
     * constructor runs.
     */
    private long mDirtyFlags = -1;

    public ItemReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the tagged views of the inflated tree and fills a five-slot array,
        // with the root layout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots exist, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
        );
        // The views were found through their layout tags, so the tags are cleared once the
        // references are held.
        this.reminderDescription.setTag(null);
        this.reminderImage.setTag(null);
        this.reminderTimeLabel.setTag(null);
        this.reminderTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting 0x2 makes the first executeBindings enter the 0x3 branch, so the views get null
        // text and a null reminder until a real one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR can drop a pending 0x1, but no update is lost
            // because every check uses the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id this binding uses for its reminder variable, the same id passed to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not handled
        // here.
        if (3 == variableId) {
            setReminder((CamFindReminder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReminder(@Nullable CamFindReminder Reminder) {
        this.mReminder = Reminder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock. A setReminder that arrives while
            // the views are being written then sets a fresh bit and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reminderContent = null;
        com.evmeria.camfind.model.CamFindReminder reminder = mReminder;
        java.lang.String reminderRemindAt = null;

        // 0x3 is 0x1 | 0x2. Either a new reminder or a full invalidate rereads both fields, and a
        // null reminder leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (reminder != null) {
                    // read reminder.content
                    reminderContent = reminder.getContent();
                    // read reminder.remind_at
                    reminderRemindAt = reminder.getRemind_at();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderDescription, reminderContent);
            // The image and title adapters receive the whole reminder object, not a single field.
            com.evmeria.camfind.utils.BindingAdaptersKt.setReminderImage(this.reminderImage, reminder);
            com.evmeria.camfind.utils.BindingAdaptersKt.setTimeText(this.reminderTimeLabel, reminderRemindAt);
            com.evmeria.camfind.utils.BindingAdaptersKt.setReminderTitle(this.reminderTitle, reminder);
        }
    }
}
