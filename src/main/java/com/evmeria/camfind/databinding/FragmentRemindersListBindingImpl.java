/*
 * Connects the reminders screen's RecyclerView to the adapter held by a ReminderViewModel.
 * mapBindings fills ten slots: slot 0 is the root FrameLayout, slot 1 is the tagged list, and
 * slots 2–9 are the placeholder views found by id. The constructor hands slots 1–9 to the parent
 * in its parameter order. setViewModel and invalidateAll raise dirty bits and call requestRebind.
 * The scheduled executeBindings then takes a snapshot of the bits, reads the view model's adapter,
 * and passes it to BindingAdaptersKt.setAdapter.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class FragmentRemindersListBindingImpl extends FragmentRemindersListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list at slot 1 is not in this table. It carries a binding expression, so mapBindings
        // finds it through its binding tag instead of its id.
        sViewsWithIds.put(R.id.no_upcomming, 2);
        sViewsWithIds.put(R.id.no_upcomming_image, 3);
        sViewsWithIds.put(R.id.no_upcomming_title, 4);
        sViewsWithIds.put(R.id.no_upcomming_subtitle, 5);
        sViewsWithIds.put(R.id.no_past, 6);
        sViewsWithIds.put(R.id.no_past_image, 7);
        sViewsWithIds.put(R.id.no_past_title, 8);
        sViewsWithIds.put(R.id.no_past_subtitle, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRemindersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed: the root, the bound list, and the eight placeholder views that
        // have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRemindersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order. For
        // example, the first argument is the past-reminders placeholder at slot 6, and the list at
        // slot 1 comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // remindersList is set by the parent constructor from slot 1. Clearing its tag removes the
        // mapping marker now that the view is bound.
        this.remindersList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full refresh. executeBindings tests the mask 0x3, so this
                // bit alone is enough to reapply the adapter.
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
        // 6 is the id this class matches for the view model. Any other id leaves the binding
        // unchanged and returns false, which tells the caller that the variable is not part of
        // this layout.
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.reminders.ReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.reminders.ReminderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is OR-ed in rather than assigned, so a pending full refresh (0x2) that was
            // not yet executed is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the view-model property changed. requestRebind
        // then schedules executeBindings instead of running it inline.
        notifyPropertyChanged(6);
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
            // The bits are copied and cleared under the lock. A setter call that lands after this
            // point sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmeria.camfind.ui.reminders.ReminderListAdapter viewModelRemindersListAdapter = null;
        com.evmeria.camfind.ui.reminders.ReminderViewModel viewModel = mViewModel;

        // Either a new view model (0x1) or a full refresh (0x2) makes the adapter be read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the adapter stays null, so setAdapter receives null for
                // the list.
                if (viewModel != null) {
                    // read viewModel.remindersListAdapter
                    viewModelRemindersListAdapter = viewModel.getRemindersListAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.remindersList, viewModelRemindersListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
