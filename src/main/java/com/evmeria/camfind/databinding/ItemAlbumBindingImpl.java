/*
 * Binds item_album by writing a FolderItem's folder name and count into two text views.
 * Construction maps the inflated views into a four-slot array, gives slot 3 to the base class as
 * previewImage and keeps slots 0 to 2 here. A bit mask guarded by this object's lock records what
 * changed: setItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the
 * mask, then rewrites both texts if either bit was set.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemAlbumBindingImpl extends ItemAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 3 is found by view id; the constructor reads slots 0 to 2 as the root layout
        // and the two text views.
        sViewsWithIds.put(R.id.preview_image, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once each view is captured because it was needed only to locate the
        // view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the text views are filled from the item, or cleared if there is
        // none, before any setItem call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask instead of ORing into it, leaving only bit 0x2, which the
                // 0x3 test in executeBindings treats like a changed item.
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
        // setItem reports id 2 through notifyPropertyChanged. Any other id returns false and
        // changes nothing.
        if (2 == variableId) {
            setItem((com.evmeria.camfind.ui.reminders.library.FolderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.evmeria.camfind.ui.reminders.library.FolderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock before requestRebind so the pending bind sees the new
            // item. Setting the same item again still schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given a local field count of 0, so nothing is observed and no field
        // change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the mask in one locked step means a setItem that arrives during
            // this bind sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemFolderName = null;
        java.lang.String itemCount = null;
        com.evmeria.camfind.ui.reminders.library.FolderItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item both strings stay null, so both text views are cleared instead
                // of keeping the previous item's text.
                if (item != null) {
                    // read item.folderName
                    itemFolderName = item.getFolderName();
                    // read item.count
                    itemCount = item.getCount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFolderName);
            // Example: after setItem alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so both
            // texts are rewritten from the values read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
