/*
 * Keeps the choose-folder views in step with a ScoopsFoldersFragmentViewModel. Two things mark the
 * binding dirty: calling setViewModel, or an update to the observed MutableLiveData<Boolean>
 * emptyVisible. Each sets a bit in mDirtyFlags, and executeBindings later takes and clears the
 * bits under the object lock. From the emptyVisible value it shows either scoopsEmpty or
 * scoopsImageList, and on a model change it sets the model's selectFolderAdapter on
 * scoopsImageList. The LiveData registration is renewed on each pass, so a new model's field
 * replaces the old one.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.scoops.SelectFolderAdapter;

public class LayoutChooseFolderBindingImpl extends LayoutChooseFolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views with no binding expressions to their slots in the bindings array (slots
   * 3 to 8, including cancel_button). Slots 0 to 2 are found through view tags, which the
   * constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.move_to_folder, 3);
    sViewsWithIds.put(R.id.new_folder, 4);
    sViewsWithIds.put(R.id.no_scoops_title, 5);
    sViewsWithIds.put(R.id.no_scoops_subtitle, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.cancel_button, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts at -1 so a rebind is pending even before the constructor's invalidateAll. Bit meanings:
   * 0x1 emptyVisible changed, 0x2 model replaced, 0x4 full refresh.
   */
  private long mDirtyFlags = -1L;

  public LayoutChooseFolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 9 slots, covering index 8, the highest slot used (cancel_button).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutChooseFolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the single observed field, id 0 for emptyVisible. Slot order: 8 cancelButton, 7
    // divider, 3 moveToFolder, 4 newFolder, 6 subtitle, 5 title, 2 scoopsEmpty, 1 scoopsImageList.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // Slot 0 is the root ConstraintLayout, kept here because the superclass has no field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.scoopsEmpty.setTag(null);
    this.scoopsImageList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 replaces the initial -1; 0x4 lies in both masks 0x7 and 0x6, so the first
        // pass sets visibility and the adapter.
        mDirtyFlags = 0x4L;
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
    // 6 is the id of the viewModel variable
    if (6 == variableId) {
      setViewModel((com.evmeria.camfind.ui.scoops.ScoopsFoldersFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evmeria.camfind.ui.scoops.ScoopsFoldersFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 lies in both masks 0x7 and 0x6, so a new model refreshes visibility and the adapter;
      // ORing keeps earlier bits that have not yet been applied.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 (emptyVisible) is registered, so any other id returns false and marks
    // nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmptyVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a change made while bindings run sets new bits for the next
      // pass rather than being lost.
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelEmptyVisibleGetValue = false;
    SelectFolderAdapter viewModelSelectFolderAdapter = null;
    boolean viewModelEmptyVisibleUnboxed = false;
    int viewModelEmptyVisibleViewVISIBLEViewGONE = 0;
    com.evmeria.camfind.ui.scoops.ScoopsFoldersFragmentViewModel viewModel = mViewModel;
    int viewModelEmptyVisibleViewGONEViewVISIBLE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyVisible = null;

    // 0x7 is the union of every bit, so visibility is recomputed on any change at all.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emptyVisible
                    viewModelEmptyVisible = viewModel.getEmptyVisible();
                }
                // Registering slot 0 again keeps it on the current model's emptyVisible; a null
                // model registers null, so no LiveData is observed.
                updateLiveDataRegistration(0, viewModelEmptyVisible);


                if (viewModelEmptyVisible != null) {
                    // read viewModel.emptyVisible.getValue()
                    viewModelEmptyVisibleGetValue = viewModelEmptyVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue())
                viewModelEmptyVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibleGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEmptyVisibleUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.GONE : View.VISIBLE
            viewModelEmptyVisibleViewGONEViewVISIBLE = ((viewModelEmptyVisibleUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyVisible.getValue()) ? View.VISIBLE : View.GONE
            viewModelEmptyVisibleViewVISIBLEViewGONE = ((viewModelEmptyVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0x6 covers a model change or a full refresh only; an emptyVisible change alone leaves the
    // adapter as it is.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
            // read viewModel.selectFolderAdapter
            viewModelSelectFolderAdapter = viewModel.getSelectFolderAdapter();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.scoopsEmpty.setVisibility(viewModelEmptyVisibleViewVISIBLEViewGONE);
        this.scoopsImageList.setVisibility(viewModelEmptyVisibleViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The adapter is null when no model is set and is passed on as it is to the app's
        // BindingAdaptersKt.setAdapter.
        com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.scoopsImageList, viewModelSelectFolderAdapter);
    }
  }
}
