/*
 * Binds a selectable folder row to its view model, showing the folder name LiveData as text and
 * the preview path LiveData as an image. Two LiveData observers are kept, slot 0 for the preview
 * path and slot 1 for the folder name, and each change sets its own bit in mDirtyFlags so only the
 * affected view is refreshed. setViewModel, the LiveData callbacks and invalidateAll just mark
 * bits and request a rebind; executeBindings consumes the bits later.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemSelectFolderBindingImpl extends ItemSelectFolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // scoop_folder is matched by id into slot 3; slots 0 to 2 are the root, image and name views.
    sViewsWithIds.put(R.id.scoop_folder, 3);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemSelectFolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemSelectFolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields give the observer slots 0 and 1 that executeBindings fills with
    // updateLiveDataRegistration.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.jcminarro.roundkornerlayout.RoundKornerFrameLayout) bindings[3]
        );
    this.folderName.setTag(null);
    this.image.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-refresh bit; it lies in both the 0xd and 0xe masks, so the first pass
      // loads both the name and the image.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (6 == variableId) {
      setViewModel((com.evmeria.camfind.ui.scoops.ScoopsFolderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.evmeria.camfind.ui.scoops.ScoopsFolderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in both masks because a new view model may return different LiveData objects for
      // both fields.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number picks the handler: 0 is the preview path and 1 the folder name, matching the
    // registration order in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPreviewPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelFolderName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelPreviewPath(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPreviewPath, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelFolderName(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFolderName, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPreviewPathValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPreviewPath = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFolderName = null;
    com.evmeria.camfind.ui.scoops.ScoopsFolderViewModel viewModel = mViewModel;
    java.lang.String viewModelFolderNameValue = null;

    if ((dirtyFlags & 0xfL) != 0) {

      // 0xd is the preview bit 0x1 plus the view model and full-refresh bits; a folder name change
      // alone leaves 0x2, and 0x2 & 0xd is 0, so the image is not reloaded.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.previewPath
          viewModelPreviewPath = viewModel.getPreviewPath();
        }
        updateLiveDataRegistration(0, viewModelPreviewPath);


        if (viewModelPreviewPath != null) {
          // read viewModel.previewPath.getValue()
          viewModelPreviewPathValue = viewModelPreviewPath.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.folderName
          viewModelFolderName = viewModel.getFolderName();
        }
        // Passing null when there is no view model removes the old folder name observer, so an
        // earlier model can no longer trigger rebinds.
        updateLiveDataRegistration(1, viewModelFolderName);


        if (viewModelFolderName != null) {
          // read viewModel.folderName.getValue()
          viewModelFolderNameValue = viewModelFolderName.getValue();
        }
      }
    }
    // The setters use the same masks as the reads, so each view is written only when its value was
    // just read; a null value is passed through as is.
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderName, viewModelFolderNameValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      com.evmeria.camfind.utils.BindingAdaptersKt.setImageUrl(this.image, viewModelPreviewPathValue);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.previewPath
      flag 1 (0x2L): viewModel.folderName
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
