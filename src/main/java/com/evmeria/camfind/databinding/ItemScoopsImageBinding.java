/*
 * Abstract base binding for the image tile layout item_scoops_image. It exposes the image, the
 * name text and the container frame, and holds three bindable variables: an ImageFolderViewModel,
 * a LiveData selection-mode flag and a LiveData SparseArray of Boolean selection state. The static
 * inflate and bind factories return the concrete binding for the layout. A subclass implements the
 * three setters so that it can observe the LiveData it is given.
 */
package com.evmeria.camfind.databinding;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.scoops.ImageFolderViewModel;

public abstract class ItemScoopsImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView imageName;
    @NonNull
    public final RoundKornerFrameLayout scoopImageItem;

    /**
     * The array is keyed by int. The implementation looks up the entry at the view model's
     * position to decide the tile's selected state.
     */
    @Bindable
    protected MutableLiveData<SparseArray<Boolean>> mSelectedArray;
    /**
     * The implementation shows its overlay image only while this flag holds true.
     */
    @Bindable
    protected MutableLiveData<Boolean> mSelectionMode;
    @Bindable
    protected ImageFolderViewModel mViewModel;

    /**
     * This base holds only three views; the overlay image is kept privately by the implementation.
     */
    protected ItemScoopsImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, TextView imageName, RoundKornerFrameLayout scoopImageItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imageName = imageName;
        this.scoopImageItem = scoopImageItem;
    }

    public abstract void setViewModel(@Nullable ImageFolderViewModel viewModel);

    @Nullable
    public ImageFolderViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public MutableLiveData<Boolean> getSelectionMode() {
        return mSelectionMode;
    }

    /**
     * Abstract so the implementation can register the new LiveData for change callbacks before
     * storing it.
     */
    public abstract void setSelectionMode(@Nullable MutableLiveData<Boolean> selectionMode);

    @Nullable
    public MutableLiveData<SparseArray<Boolean>> getSelectedArray() {
        return mSelectedArray;
    }

    /**
     * Like setSelectionMode, the implementation registers this LiveData so that a new array value
     * triggers a rebind.
     */
    public abstract void setSelectedArray(@Nullable MutableLiveData<SparseArray<Boolean>> selectedArray);

    @NonNull
    public static ItemScoopsImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScoopsImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the root serves only to create layout params.
        return ViewDataBinding.<ItemScoopsImageBinding>inflateInternal(inflater, R.layout.item_scoops_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScoopsImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScoopsImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemScoopsImageBinding>inflateInternal(inflater, R.layout.item_scoops_image, null, false, component);
    }

    public static ItemScoopsImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemScoopsImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated, and relies on the layout id resolving to
        // this binding type.
        return (ItemScoopsImageBinding)bind(component, view, R.layout.item_scoops_image);
    }
}
