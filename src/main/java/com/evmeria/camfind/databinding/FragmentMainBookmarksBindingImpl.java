/*
 * Drives the bookmarks toolbar and collection container from two LiveData values on the view
 * model. setViewModel and the LiveData change callbacks set dirty bits and ask for a rebind.
 * executeBindings takes the bits under the lock, rereads only the groups those bits touch,
 * re-registers the LiveData it watches and writes the results to the views. Values derived from
 * the state (the action and cancel texts and drawables, and the container visibility) form one
 * group and the collection title forms another, so a title change never rewrites the toolbar
 * buttons.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmeria.camfind.BR;
import com.evmeria.camfind.R;

/**
 * Dirty bits: 0x1 fragmentBookmarkState changed, 0x2 collectionTitle changed, 0x4 view model
 * replaced, 0x8 full rebind; 0x10 and 0x20 record the visibility branch.
 */
public class FragmentMainBookmarksBindingImpl extends FragmentMainBookmarksBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The tabs and the pager carry no expressions, so they are found by id; slots 1 to 4 hold
        // the bound views, which are reached through their binding tags.
        sViewsWithIds.put(R.id.tabs_scoops, 5);
        sViewsWithIds.put(R.id.view_pager_scoops, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMainBookmarksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four bound views at 1 to 4, and the two id-only views at
        // 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMainBookmarksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves observer slots 0 and 1, which updateLiveDataRegistration uses
        // below.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // The mapping tags on the bound views and the root are cleared once those views are held
        // in fields.
        this.actionButton.setTag(null);
        this.bookmarksCollectionContainer.setTag(null);
        this.cancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both group masks, 0xd and 0xe, so the next pass writes every
                // bound view.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.evmeria.camfind.ui.bookmarks.MainBookmarksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evmeria.camfind.ui.bookmarks.MainBookmarksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also hits both masks, because both LiveData values must be fetched again from
            // the new model.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear about the new viewModel before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the bookmark state
        // and 1 for the title. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFragmentBookmarkState((androidx.lifecycle.MutableLiveData<com.evmeria.camfind.ui.bookmarks.MainBookmarkFragmentState>) object, fieldId);
            case 1 :
                return onChangeViewModelCollectionTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFragmentBookmarkState(androidx.lifecycle.MutableLiveData<com.evmeria.camfind.ui.bookmarks.MainBookmarkFragmentState> ViewModelFragmentBookmarkState, int fieldId) {
        // LiveData changes arrive with BR._all. Returning true makes the base class schedule a
        // rebind, while any other fieldId returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCollectionTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCollectionTitle, int fieldId) {
        // Follows the same rule for the title slot, but sets 0x2, so only the title group is
        // recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken and the field is zeroed under the lock, so a change that arrives
            // during the pass sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.evmeria.camfind.ui.bookmarks.MainBookmarkFragmentState> viewModelFragmentBookmarkState = null;
        boolean viewModelFragmentBookmarkStateScoopContainerVisibility = false;
        android.graphics.drawable.Drawable viewModelFragmentBookmarkStateCancelDrawable = null;
        com.evmeria.camfind.ui.bookmarks.MainBookmarkFragmentState viewModelFragmentBookmarkStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCollectionTitle = null;
        java.lang.String viewModelFragmentBookmarkStateActionButtonText = null;
        android.graphics.drawable.Drawable viewModelFragmentBookmarkStateActionButtonDrawable = null;
        java.lang.String viewModelFragmentBookmarkStateCancelText = null;
        java.lang.String viewModelCollectionTitleGetValue = null;
        com.evmeria.camfind.ui.bookmarks.MainBookmarksViewModel viewModel = mViewModel;
        int viewModelFragmentBookmarkStateScoopContainerVisibilityViewVISIBLEViewGONE = 0;

        // 0xf covers the four input bits. When a group is skipped or its value is missing, the
        // derived locals keep their defaults of null, false or 0.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, meaning a state change, a new model or a full rebind.
            // Example: if only 0x2 is set, 0x2 & 0xd is 0, so this group is skipped and the
            // toolbar keeps its values.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fragmentBookmarkState
                        viewModelFragmentBookmarkState = viewModel.getFragmentBookmarkState();
                    }
                    // Registering slot 0 with the current LiveData replaces any earlier
                    // registration, so after a view-model swap the old model's state no longer
                    // triggers rebinds, and a null here drops the observation. LiveData is only
                    // observed once a lifecycle owner has been set on the binding.
                    updateLiveDataRegistration(0, viewModelFragmentBookmarkState);


                    if (viewModelFragmentBookmarkState != null) {
                        // read viewModel.fragmentBookmarkState.getValue()
                        viewModelFragmentBookmarkStateGetValue = viewModelFragmentBookmarkState.getValue();
                    }


                    // A null state value, such as before the LiveData is first set, leaves every
                    // derived value at its default: texts and drawables null and the visibility
                    // flag false.
                    if (viewModelFragmentBookmarkStateGetValue != null) {
                        // read viewModel.fragmentBookmarkState.getValue().scoopContainerVisibility
                        viewModelFragmentBookmarkStateScoopContainerVisibility = viewModelFragmentBookmarkStateGetValue.getScoopContainerVisibility();
                        // read viewModel.fragmentBookmarkState.getValue().cancelDrawable
                        viewModelFragmentBookmarkStateCancelDrawable = viewModelFragmentBookmarkStateGetValue.getCancelDrawable();
                        // read viewModel.fragmentBookmarkState.getValue().actionButtonText
                        viewModelFragmentBookmarkStateActionButtonText = viewModelFragmentBookmarkStateGetValue.getActionButtonText();
                        // read viewModel.fragmentBookmarkState.getValue().actionButtonDrawable
                        viewModelFragmentBookmarkStateActionButtonDrawable = viewModelFragmentBookmarkStateGetValue.getActionButtonDrawable();
                        // read viewModel.fragmentBookmarkState.getValue().cancelText
                        viewModelFragmentBookmarkStateCancelText = viewModelFragmentBookmarkStateGetValue.getCancelText();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelFragmentBookmarkStateScoopContainerVisibility) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.fragmentBookmarkState.getValue().scoopContainerVisibility ? View.VISIBLE : View.GONE
                    viewModelFragmentBookmarkStateScoopContainerVisibilityViewVISIBLEViewGONE = ((viewModelFragmentBookmarkStateScoopContainerVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8. Example: a state change alone gives 0x1 & 0xe = 0, so the
            // title is not reread.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.collectionTitle
                        viewModelCollectionTitle = viewModel.getCollectionTitle();
                    }
                    // Slot 1 is pointed at the current title LiveData, in the same way slot 0 is
                    // pointed at the state.
                    updateLiveDataRegistration(1, viewModelCollectionTitle);


                    // A null title LiveData, or one whose value is unset, leaves the title text
                    // null.
                    if (viewModelCollectionTitle != null) {
                        // read viewModel.collectionTitle.getValue()
                        viewModelCollectionTitleGetValue = viewModelCollectionTitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // All five state-driven writes run together, even when only one of the values changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelFragmentBookmarkStateActionButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.actionButton, viewModelFragmentBookmarkStateActionButtonDrawable);
            // true gives View.VISIBLE and false gives View.GONE, and false includes the null-state
            // case, so the container then takes no space in the layout.
            this.bookmarksCollectionContainer.setVisibility(viewModelFragmentBookmarkStateScoopContainerVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.cancel, viewModelFragmentBookmarkStateCancelDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancel, viewModelFragmentBookmarkStateCancelText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The title is written only for bits in 0xe, so a change to the state alone leaves the
            // title text as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCollectionTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fragmentBookmarkState
        flag 1 (0x2L): viewModel.collectionTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.fragmentBookmarkState.getValue().scoopContainerVisibility ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.fragmentBookmarkState.getValue().scoopContainerVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
