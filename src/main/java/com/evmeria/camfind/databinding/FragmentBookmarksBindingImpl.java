/*
 * Keeps the bookmarks screen's views in step with a view model. The constructor maps the inflated
 * layout into view references and schedules a first full pass. After that, setViewModel and three
 * LiveData<Boolean> watchers set bits in mDirtyFlags, and executeBindings reads and clears those
 * bits once, recomputes only the affected values and writes them to the views. emptyVisible
 * switches between the bookmark list and the empty-state container, and the view model's adapter
 * is installed on the list. The action container shows only while selection mode is on and
 * add-to-collection mode is off, and every access to mDirtyFlags synchronizes on the binding
 * itself.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class FragmentBookmarksBindingImpl extends FragmentBookmarksBinding {

    /**
     * Null tells mapBindings that there are no included layouts to resolve into the bindings
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // View ids fill slots 4 to 8 of the bindings array; slots 0 to 3 (root, list, action
        // container, empty state, judging by the constructor's casts) are filled by mapBindings
        // from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_add_to_collection, 4);
        sViewsWithIds.put(R.id.move_bookmark_button, 5);
        sViewsWithIds.put(R.id.no_collections_image, 6);
        sViewsWithIds.put(R.id.no_collections_title, 7);
        sViewsWithIds.put(R.id.no_collections_subtitle, 8);
    }

    /**
     * The root layout from slot 0, kept only so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBookmarksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, one slot for each mapped view, indices 0 through
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * 3 is the number of observable local fields, matching slots 0 to 2 used by
     * updateLiveDataRegistration and onFieldChange; the casts take slots out of ascending order so
     * each lands in the matching parent parameter.
     */
    private FragmentBookmarksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then marks the root so the binding can be found again from that view.
        this.bookmarkList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoopsEmpty.setTag(null);
        this.selectedActionContainer.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone satisfies every mask tested in
                // executeBindings (0x1f, 0x19, 0x18, 0x1e).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still owes a pass; the flags drop to zero only when a
        // pass takes its snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view-model id returns false, so a caller setting variables
        // generically can tell that this layout does not use it.
        boolean variableSet = true;
        // 6 is the variable id of viewModel
        if (6 == variableId) {
            setViewModel((com.evmeria.camfind.ui.bookmarks.BookmarksFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evmeria.camfind.ui.bookmarks.BookmarksFragmentViewModel ViewModel) {
        // The reference is stored before the bit is set, so the pass triggered here reads the new
        // model; executeBindings then moves each LiveData registration onto the new model's
        // objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is emptyVisible, 1 is
        // addToCollectionMode and 2 is selectionMode. Returning true tells the base class a rebind
        // is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAddToCollectionMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectionMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the bit; any other id
        // leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 so the next pass recomputes the action container's visibility.
     */
    private boolean onChangeViewModelAddToCollectionMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAddToCollectionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4; selection mode decides both the action container's visibility and whether
     * addToCollectionMode is read at all.
     */
    private boolean onChangeViewModelSelectionMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelectionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass works from one view model, even if
        // setViewModel runs meanwhile.
        com.evmeria.camfind.ui.bookmarks.BookmarksFragmentViewModel viewModel = mViewModel;
        int viewModelEmptyVisibleViewGONEViewVISIBLE = 0;
        int viewModelAddToCollectionModeViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAddToCollectionMode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelectionMode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyVisible = null;
        int viewModelEmptyVisibleViewVISIBLEViewGONE = 0;
        com.evmeria.camfind.ui.bookmarks.BookmarksListAdapter viewModelImageFolderAdapter = null;
        java.lang.Boolean viewModelEmptyVisible1 = null;
        java.lang.Boolean viewModelAddToCollectionMode1 = null;
        java.lang.Boolean viewModelSelectionMode1 = null;
        boolean viewModelEmptyVisibleViewModelSelectionModeJavaLangBooleanFalse = false;
        boolean viewModelAddToCollectionModeViewModelSelectionModeJavaLangBooleanFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionModeGetValue = false;

        // 0x1f is the union of the five state bits; bits 0x20 and above are set only on the local
        // copy, to record which side of each condition was taken.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is emptyVisible (0x1) plus viewModel (0x8) plus rebind all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyVisible
                        viewModelEmptyVisible = viewModel.getEmptyVisible();
                    }
                    // Registering even a null LiveData moves slot 0 to the current model's object,
                    // so an earlier model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelEmptyVisible);

                    // If the model or its value is null, viewModelEmptyVisible1 stays null and
                    // safeUnbox yields false, so the list becomes VISIBLE and the empty-state
                    // container GONE; a true value gives the reverse.
                    if (viewModelEmptyVisible != null) {
                        // read viewModel.emptyVisible.getValue()
                        viewModelEmptyVisible1 = viewModelEmptyVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue())
                    viewModelEmptyVisibleViewModelSelectionModeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisible1);
                // These branch bits change only the local dirtyFlags and are never written back to
                // mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEmptyVisibleViewModelSelectionModeJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.GONE : View.VISIBLE
                    viewModelEmptyVisibleViewGONEViewVISIBLE = ((viewModelEmptyVisibleViewModelSelectionModeJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelEmptyVisibleViewVISIBLEViewGONE = ((viewModelEmptyVisibleViewModelSelectionModeJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The adapter comes from a plain getter, not LiveData, so it is re-read only when the
            // model changes or everything is rebound (0x18), and never on a LiveData change.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageFolderAdapter
                        viewModelImageFolderAdapter = viewModel.getImageFolderAdapter();
                    }
            }
            // 0x1e covers addToCollectionMode, selectionMode, viewModel and rebind all; selection
            // mode is re-read for any of them because it gates the other flag.
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectionMode
                        viewModelSelectionMode = viewModel.getSelectionMode();
                    }
                    updateLiveDataRegistration(2, viewModelSelectionMode);

                    if (viewModelSelectionMode != null) {
                        // read viewModel.selectionMode.getValue()
                        viewModelSelectionMode1 = viewModelSelectionMode.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectionMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectionMode1);
                if((dirtyFlags & 0x1eL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionModeGetValue) {
                            // 0x1000 records that selection mode is on; the block below reads
                            // addToCollectionMode only when this bit is set.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
            // This runs outside the 0x1f block and depends only on 0x1000 from this pass. With
            // selection mode off, the negated local keeps its initial false, which changes nothing
            // because the AND below is already false.
            if ((dirtyFlags & 0x1000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addToCollectionMode
                        viewModelAddToCollectionMode = viewModel.getAddToCollectionMode();
                    }
                    updateLiveDataRegistration(1, viewModelAddToCollectionMode);

                    // A null LiveData or value unboxes to false and is then negated to true, so
                    // with selection mode on and no add-to-collection value the container is
                    // shown.
                    if (viewModelAddToCollectionMode != null) {
                        // read viewModel.addToCollectionMode.getValue()
                        viewModelAddToCollectionMode1 = viewModelAddToCollectionMode.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.addToCollectionMode.getValue())
                    viewModelAddToCollectionModeViewModelSelectionModeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddToCollectionMode1);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.addToCollectionMode.getValue())
                    viewModelAddToCollectionModeViewModelSelectionModeJavaLangBooleanFalse = !viewModelAddToCollectionModeViewModelSelectionModeJavaLangBooleanFalse;
            }
            // Worked cases: selection true with add-to-collection false gives true && true, so
            // VISIBLE; both true gives true && false, so GONE; selection false gives GONE whatever
            // the other flag holds.
            if ((dirtyFlags & 0x1eL) != 0) {


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectionMode.getValue()) && !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.addToCollectionMode.getValue())
                    viewModelAddToCollectionModeViewModelSelectionModeJavaLangBooleanFalse = androidxDatabindingViewDataBindingSafeUnboxViewModelSelectionModeGetValue && viewModelAddToCollectionModeViewModelSelectionModeJavaLangBooleanFalse;
                if((dirtyFlags & 0x1eL) != 0) {
                    if(viewModelAddToCollectionModeViewModelSelectionModeJavaLangBooleanFalse) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectionMode.getValue()) && !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.addToCollectionMode.getValue()) ? View.VISIBLE : View.GONE
                    viewModelAddToCollectionModeViewVISIBLEViewGONE = ((viewModelAddToCollectionModeViewModelSelectionModeJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // A change to emptyVisible alone (0x1) updates only these two views and leaves the adapter
        // and the action container as they are.
        if ((dirtyFlags & 0x19L) != 0) {
            // The two visibilities are always opposite, so exactly one of the list and the empty
            // state is shown.
            this.bookmarkList.setVisibility(viewModelEmptyVisibleViewGONEViewVISIBLE);
            this.scoopsEmpty.setVisibility(viewModelEmptyVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Receives null when there is no view model.
            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.bookmarkList, viewModelImageFolderAdapter);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Written for any change among 0x2, 0x4, 0x8 or 0x10, using the value computed in the
            // 0x1e block above.
            this.selectedActionContainer.setVisibility(viewModelAddToCollectionModeViewVISIBLEViewGONE);
        }
    }
    // 0x1: emptyVisible, 0x2: addToCollectionMode, 0x4: selectionMode, 0x8: viewModel, 0x10: rebind all
    private  long mDirtyFlags = -1L;
}
