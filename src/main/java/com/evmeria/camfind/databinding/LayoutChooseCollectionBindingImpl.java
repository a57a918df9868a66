/*
 * Keeps the choose-collection views in step with a BookmarksCollectionFragmentViewModel. A change
 * reaches this class in one of three ways: a call to setViewModel, or an update to one of the two
 * observed MutableLiveData<Boolean> fields, emptyVisible and isClickable. Each change sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views whose inputs changed: emptyVisible switches between the
 * empty-state container and the list, isClickable enables or disables three views, and the model's
 * selectFolderAdapter is set on the list. The LiveData registrations are renewed on each rebind,
 * so replacing the model moves observation to the new model's fields.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.bookmarks.SelectCollectionAdapter;

public class LayoutChooseCollectionBindingImpl extends LayoutChooseCollectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views that have no binding expressions to their slots in the bindings array:
   * move_to_collection 5, no_collections_title 6, no_collections_subtitle 7, divider 8. Slots 0 to
   * 4 are found through view tags instead, which the constructor then clears with setTag(null).
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.move_to_collection, 5);
    sViewsWithIds.put(R.id.no_collections_title, 6);
    sViewsWithIds.put(R.id.no_collections_subtitle, 7);
    sViewsWithIds.put(R.id.divider, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll. Bit meanings: 0x1 emptyVisible changed, 0x2 isClickable changed, 0x4 view model
   * replaced, 0x8 full refresh.
   */
  private long mDirtyFlags = -1L;

  public LayoutChooseCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 9 slots, matching index 8, the highest index used by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutChooseCollectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 counts the observed local fields, 0 for emptyVisible and 1 for isClickable, and these
    // ids are shared with updateLiveDataRegistration and onFieldChange. Slot order: 4
    // cancelButton, 3 collectionEmpty, 2 collectionList, 8 divider, 5 moveToCollection, 1
    // newCollection, 7 subtitle, 6 title.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.cancelButton.setTag(null);
    this.collectionEmpty.setTag(null);
    this.collectionList.setTag(null);
    // Slot 0 is the root ConstraintLayout; it is kept here because the superclass has no field for
    // it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.newCollection.setTag(null);
    // Stores this binding on root, so that a later bind on the same view can find it.
    setRootTag(root);
    // Marks a full refresh so that the first executeBindings applies every expression.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing the initial -1; 0x8 lies inside all three masks 0xd,
        // 0xe and 0xc, so every group of views is refreshed.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, including the construction value -1, means some change has not yet been
        // applied by executeBindings.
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
      setViewModel((com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORing keeps bits from earlier changes that have not yet been applied; 0x4 is in masks 0xd,
      // 0xe and 0xc, so a new model refreshes visibility, enabled state and the adapter.
      mDirtyFlags |= 0x4L;
    }
    // Id 6 is the same viewModel id that setVariable accepts, so listeners on this binding learn
    // that the model was replaced.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateLiveDataRegistration (0 emptyVisible, 1
    // isClickable); any other id returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmptyVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmptyVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
    // field id 0 stands for any property change
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsClickable, int fieldId) {
    // As with emptyVisible, only fieldId 0 (a change of the whole value) marks bit 0x2 and returns
    // true.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing inside the lock means a change that arrives while bindings run sets
      // fresh bits for the next pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the model or a LiveData is null: emptyVisible false, adapter null,
    // isClickable false.
    java.lang.Boolean viewModelEmptyVisibleGetValue = false;
    SelectCollectionAdapter viewModelSelectFolderAdapter = null;
    boolean viewModelEmptyVisibleUnboxed = false;
    int viewModelEmptyVisibleViewVISIBLEViewGONE = 0;
    com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsClickable = null;
    boolean viewModelIsClickableGetValue = false;
    java.lang.Boolean viewModelIsClickableGetValue1 = null;
    int viewModelEmptyVisibleViewGONEViewVISIBLE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyVisible = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd covers an emptyVisible change (0x1), a model change (0x4) or a full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyVisible
                    viewModelEmptyVisible = viewModel.getEmptyVisible();
                }
                // Registering slot 0 again on every pass keeps it observing the current model's
                // emptyVisible, so after a model swap, updates from the old model no longer mark
                // this binding dirty.
                updateLiveDataRegistration(0, viewModelEmptyVisible);


                if (viewModelEmptyVisible != null) {
                    // read viewModel.emptyVisible.getValue()
                    viewModelEmptyVisibleGetValue = viewModelEmptyVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue())
                viewModelEmptyVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibleGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelEmptyVisibleUnboxed) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.GONE : View.VISIBLE
            viewModelEmptyVisibleViewGONEViewVISIBLE = ((viewModelEmptyVisibleUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.VISIBLE : View.GONE
            viewModelEmptyVisibleViewVISIBLEViewGONE = ((viewModelEmptyVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0xc covers only a model change or a full refresh, because the adapter is read once from
        // the model and is not observed.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectFolderAdapter
                    viewModelSelectFolderAdapter = viewModel.getSelectFolderAdapter();
                }
        }
        // 0xe covers an isClickable change (0x2), a model change or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isClickable
                    viewModelIsClickable = viewModel.isClickable();
                }
                updateLiveDataRegistration(1, viewModelIsClickable);


                if (viewModelIsClickable != null) {
                    // read viewModel.isClickable.getValue()
                    viewModelIsClickableGetValue1 = viewModelIsClickable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isClickable.getValue())
                viewModelIsClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsClickableGetValue1);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // All three views share one flag, so input on the buttons and on the list is blocked
        // together while isClickable is false.
        this.cancelButton.setEnabled(viewModelIsClickableGetValue);
        this.collectionList.setEnabled(viewModelIsClickableGetValue);
        this.newCollection.setEnabled(viewModelIsClickableGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.collectionEmpty.setVisibility(viewModelEmptyVisibleViewVISIBLEViewGONE);
        this.collectionList.setVisibility(viewModelEmptyVisibleViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // Goes through the app's BindingAdaptersKt.setAdapter with the model's adapter, which is
        // null when no model is set.
        com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.collectionList, viewModelSelectFolderAdapter);
    }
  }
}
