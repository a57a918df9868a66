/*
 * Binds a web search result row to its view model's three LiveData strings, source, title and
 * description, each shown in its own text view through the setMutableText adapter. Each LiveData
 * has its own observer slot and dirty bit, so a change to one redraws only its view, while a new
 * view model or invalidateAll refreshes all three. Changes only set bits and request a rebind;
 * executeBindings consumes the bits, re-registers the observers and calls the adapters.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class ItemWebResultBindingImpl extends ItemWebResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The pin view has no binding expression, so it is found by id into slot 4; it is the one view
    // whose tag is not cleared below.
    sViewsWithIds.put(R.id.pin, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemWebResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemWebResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields provide observer slots 0 to 2 for source, title and description, in that
    // order.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.webContent.setTag(null);
    this.webSource.setTag(null);
    this.webTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-refresh bit, included in all three masks 0x19, 0x1a and 0x1c.
      mDirtyFlags = 0x10L;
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
      setViewModel((com.evmeria.camfind.ui.main.websearch.WebResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.evmeria.camfind.ui.main.websearch.WebResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 marks a new view model and is in every mask, so all three LiveData objects are fetched
      // and re-registered.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the registration order in executeBindings: 0 source, 1 title, 2
    // description.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGetWebSource((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelGetWebTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelGetWebDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelGetWebSource(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetWebSource, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelGetWebTitle(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetWebTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelGetWebDescription(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetWebDescription, int fieldId) {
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
      // Taking and zeroing the flags under the lock lets bits set during this pass survive for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelGetWebSourceValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetWebSource = null;
    java.lang.String viewModelGetWebTitleValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetWebTitle = null;
    java.lang.String viewModelGetWebDescriptionValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetWebDescription = null;
    com.evmeria.camfind.ui.main.websearch.WebResultViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x1fL) != 0) {

      // 0x19 is 0x1 + 0x8 + 0x10; a title-only change leaves 0x2, and 0x2 & 0x19 is 0, so the
      // source is neither re-read nor re-registered.
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.webSource
          viewModelGetWebSource = viewModel.getWebSource();
        }
        // Registering with null when the model is missing drops the earlier observer for this
        // slot.
        updateLiveDataRegistration(0, viewModelGetWebSource);


        if (viewModelGetWebSource != null) {
          // read viewModel.webSource.getValue()
          viewModelGetWebSourceValue = viewModelGetWebSource.getValue();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.webTitle
          viewModelGetWebTitle = viewModel.getWebTitle();
        }
        updateLiveDataRegistration(1, viewModelGetWebTitle);


        if (viewModelGetWebTitle != null) {
          // read viewModel.webTitle.getValue()
          viewModelGetWebTitleValue = viewModelGetWebTitle.getValue();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.webDescription
          viewModelGetWebDescription = viewModel.getWebDescription();
        }
        updateLiveDataRegistration(2, viewModelGetWebDescription);


        if (viewModelGetWebDescription != null) {
          // read viewModel.webDescription.getValue()
          viewModelGetWebDescriptionValue = viewModelGetWebDescription.getValue();
        }
      }
    }
    // setMutableText is handed the LiveData object itself rather than its current string, so the
    // adapter receives null whenever the view model is null.
    if ((dirtyFlags & 0x1cL) != 0) {

      com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.webContent, viewModelGetWebDescription);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.webSource, viewModelGetWebSource);
    }
    // Each setter runs only when its own bit, the view model bit or the full-refresh bit was set,
    // matching the mask used for its read above.
    if ((dirtyFlags & 0x1aL) != 0) {

      com.evmeria.camfind.utils.BindingAdaptersKt.setMutableText(this.webTitle, viewModelGetWebTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.webSource
      flag 1 (0x2L): viewModel.webTitle
      flag 2 (0x4L): viewModel.webDescription
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
}
