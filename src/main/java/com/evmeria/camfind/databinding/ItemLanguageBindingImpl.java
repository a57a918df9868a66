/*
 * Keeps the title and text views of a language row in step with the languageTitle and languageText
 * LiveData of a LanguageViewModel. A bitmask of dirty flags records what changed: setViewModel
 * marks the model bit, LiveData callbacks routed through onFieldChange mark the per-field bits,
 * and invalidateAll marks a catch-all bit. Each request ends in executeBindings, which takes and
 * clears the flags, re-registers observers on the current model's LiveData and writes their values
 * into the TextViews. All flag changes happen under synchronized(this), so updates from other
 * threads don't lose bits.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.profile.settings.LanguageViewModel;

public class ItemLanguageBindingImpl extends ItemLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the selector view in slot 3 of the array that mapBindings fills; the constructor
        // reads it back as bindings[3].
        sViewsWithIds.put(R.id.selector, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for slots 0 to 3: root, title, text and selector.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched LiveData slots. Slot 0 is languageTitle and slot 1 is
        // languageText, the same ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, which lies in both masks 0xd and 0xe, so the first binding pass fills
        // title and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, so the caller learns that the variable is not part of this layout.
        if (6 == variableId) {
            setViewModel((LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LanguageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model refreshes both views and moves the
            // observers onto the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateLiveDataRegistration, so slot 0 leads to
                // the title handler and slot 1 to the text handler.
                return onChangeViewModelLanguageTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLanguageText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLanguageTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLanguageTitle, int fieldId) {
        // fieldId 0 reports that the LiveData value itself changed. Returning true lets the base
        // class schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLanguageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLanguageTitleGetValue = null;
        java.lang.String viewModelLanguageTextGetValue = null;
        com.evmeria.camfind.ui.profile.settings.LanguageViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLanguageTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLanguageText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1, so the title is re-read on a full reset, a new model or a title
            // change. For example, if only the text LiveData fired, the flags are 0x2, 0x2 & 0xd
            // is 0, and the title is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.languageTitle
                        viewModelLanguageTitle = viewModel.getLanguageTitle();
                    }
                    // Runs even when the LiveData is null; registering null in slot 0 detaches the
                    // observer from a previous model's title.
                    updateLiveDataRegistration(0, viewModelLanguageTitle);


                    if (viewModelLanguageTitle != null) {
                        // read viewModel.languageTitle.getValue()
                        viewModelLanguageTitleGetValue = viewModelLanguageTitle.getValue();
                    }
            }
            // 0xe is 0x8|0x4|0x2: a full reset, a new model or a text change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.languageText
                        viewModelLanguageText = viewModel.getLanguageText();
                    }
                    updateLiveDataRegistration(1, viewModelLanguageText);


                    if (viewModelLanguageText != null) {
                        // read viewModel.languageText.getValue()
                        viewModelLanguageTextGetValue = viewModelLanguageText.getValue();
                    }
            }
        }
        // Guarded by the same mask as the read above. Without that guard the still-null local
        // would blank the view whenever only the other field changed.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelLanguageTextGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // If there is no model, or the title LiveData holds no value, the local stays null and
            // null is what setText receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelLanguageTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.languageTitle
        flag 1 (0x2L): viewModel.languageText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
