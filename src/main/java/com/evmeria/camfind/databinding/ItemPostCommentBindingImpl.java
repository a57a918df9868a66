/*
 * Binds a comment row to a CommentPostViewModel by copying the current values of its date, content
 * and author LiveData into three TextViews. The constructor maps the inflated views into a
 * six-slot array and marks everything dirty through invalidateAll. setViewModel and the three
 * onChange handlers each set one bit in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the same lock, re-registers observers on the LiveData fields
 * they cover, and rewrites only the text whose source changed.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemPostCommentBindingImpl extends ItemPostCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound value are found by id, and the number is their slot
        // in the bindings array, so user_pic lands at 4 and answer_mark at 5, which must match the
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_pic, 4);
        sViewsWithIds.put(R.id.answer_mark, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Holds one bit per source, as listed in the flag mapping at the end of the class; -1L marks
     * everything dirty only until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    public ItemPostCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the three bound TextViews at 1 to 3 found by their binding
        // tags, and the two id-only ImageViews at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPostCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observer slots, numbered 0 to 2 as onFieldChange and
        // updateLiveDataRegistration use them; slots 5 and 4 go to the two ImageViews and slots 3,
        // 2 and 1 to the TextViews.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings matched on to find these
        // views.
        this.mboundView0.setTag(null);
        this.postContent.setTag(null);
        this.postDate.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Because everything starts dirty, the first executeBindings writes all three TextViews
        // even if no view model is ever set, in which case each receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits, but 0x10 sits inside every mask
                // tested in executeBindings, so all three fields are recomputed anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or LiveData change.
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
            // The cast throws ClassCastException if an object of another type is passed under this
            // id.
            setViewModel((com.evmeria.camfind.ui.postactivity.CommentPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmeria.camfind.ui.postactivity.CommentPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in each of the three read masks, so a new view model, or null, re-reads
            // all three LiveData fields and moves their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateLiveDataRegistration: 0 date, 1
        // content, 2 author; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCommentContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCommentAuthor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommentDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCommentDate, int fieldId) {
        // Only fieldId 0, which a LiveData observer reports on any value change, marks the date
        // dirty; any other id returns false.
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
    private boolean onChangeViewModelCommentContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCommentContent, int fieldId) {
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
    private boolean onChangeViewModelCommentAuthor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCommentAuthor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a change that arrives while the views are
        // being written sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCommentDateGetValue = null;
        java.lang.String viewModelCommentContentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCommentDate = null;
        java.lang.String viewModelCommentAuthorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCommentAuthor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCommentContent = null;
        com.evmeria.camfind.ui.postactivity.CommentPostViewModel viewModel = mViewModel;

        // 0x1f covers all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the date bit 0x1 plus 0x8 and 0x10; a date-only change (0x1) enters here but
            // fails 0x1a and 0x1c, so content and author are neither re-read nor rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.commentDate
                        viewModelCommentDate = viewModel.getCommentDate();
                    }
                    // Registering in slot 0 replaces any observer on a previous date LiveData;
                    // passing null, as when viewModel is null, only removes it.
                    updateLiveDataRegistration(0, viewModelCommentDate);


                    if (viewModelCommentDate != null) {
                        // read viewModel.commentDate.getValue()
                        viewModelCommentDateGetValue = viewModelCommentDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.commentContent
                        viewModelCommentContent = viewModel.getCommentContent();
                    }
                    updateLiveDataRegistration(1, viewModelCommentContent);


                    if (viewModelCommentContent != null) {
                        // read viewModel.commentContent.getValue()
                        viewModelCommentContentGetValue = viewModelCommentContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.commentAuthor
                        viewModelCommentAuthor = viewModel.getCommentAuthor();
                    }
                    updateLiveDataRegistration(2, viewModelCommentAuthor);


                    if (viewModelCommentAuthor != null) {
                        // read viewModel.commentAuthor.getValue()
                        viewModelCommentAuthorGetValue = viewModelCommentAuthor.getValue();
                    }
            }
        }
        // Each setText repeats its read mask, so a TextView is written only in a pass that also
        // refreshed its value string.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postContent, viewModelCommentContentGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDate, viewModelCommentDateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelCommentAuthorGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.commentDate
        flag 1 (0x2L): viewModel.commentContent
        flag 2 (0x4L): viewModel.commentAuthor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
