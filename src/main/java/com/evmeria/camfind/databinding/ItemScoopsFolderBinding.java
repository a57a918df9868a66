/*
 * Abstract base binding for the folder tile layout item_scoops_folder. It holds the four views
 * found in that layout and the bindable view model. It also offers static inflate and bind
 * factories that return the concrete binding for the layout. A subclass supplies setViewModel and
 * the logic that writes values into the views. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evmeria.camfind.databinding;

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

import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.scoops.ScoopsFolderViewModel;

public abstract class ItemScoopsFolderBinding extends ViewDataBinding {

    @NonNull
    public final RoundKornerFrameLayout folderItemContainer;
    @NonNull
    public final TextView folderName;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView imageCount;

    /**
     * Only the subclass setter writes this field, so the getter returns the model that was last
     * set, or null before any was set.
     */
    @Bindable
    protected ScoopsFolderViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to allocate for LiveData
     * registration. The implementation passes 2, for the preview path and the folder name.
     */
    protected ItemScoopsFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundKornerFrameLayout folderItemContainer, TextView folderName, ImageView image
        , TextView imageCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.folderItemContainer = folderItemContainer;
        this.folderName = folderName;
        this.image = image;
        this.imageCount = imageCount;
    }

    public abstract void setViewModel(@Nullable ScoopsFolderViewModel viewModel);

    @Nullable
    public ScoopsFolderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemScoopsFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScoopsFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding. With attachToRoot false, the
        // root is used only to create layout params, as with LayoutInflater.
        return ViewDataBinding.<ItemScoopsFolderBinding>inflateInternal(inflater, R.layout.item_scoops_folder, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScoopsFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScoopsFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the tile is inflated detached and gets no container layout params.
        return ViewDataBinding.<ItemScoopsFolderBinding>inflateInternal(inflater, R.layout.item_scoops_folder, null, false, component);
    }

    public static ItemScoopsFolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemScoopsFolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated instead of inflating a new one. The cast
        // relies on the layout id resolving to this binding type.
        return (ItemScoopsFolderBinding)bind(component, view, R.layout.item_scoops_folder);
    }
}
