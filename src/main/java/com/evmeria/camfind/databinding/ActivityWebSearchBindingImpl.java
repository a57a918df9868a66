/*
 * Binds the web search screen layout to a WebSearchActivityViewModel, pushing the view model's
 * list adapter into the result RecyclerView. Setting the view model sets a dirty bit and requests
 * a rebind. executeBindings later reads and clears the bits under the object's lock and applies
 * the adapter. The static id table tells mapBindings which slot of the bindings array each view
 * goes to, and the constructor casts those slots into typed fields.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.R;
import com.evmeria.camfind.ui.main.websearch.WebSearchActivityViewModel;

public class ActivityWebSearchBindingImpl extends ActivityWebSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with its slot in the bindings array: the constructor casts slot 2 to
        // the Toolbar, 3 to the ImageView, 4 to the TextView, 5 to the Lottie view and 6 to the
        // CoordinatorLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evmeria.camfind.R.id.back_button, 2);
        sViewsWithIds.put(com.evmeria.camfind.R.id.upload_image_webview, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.evmeria.camfind.R.id.staticRes, 5);
        sViewsWithIds.put(com.evmeria.camfind.R.id.coordinator, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWebSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the length of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWebSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange has nothing to route and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and recycler tags are cleared once mapBindings has placed those views in the
        // array.
        this.mboundView0.setTag(null);
        this.webSearchActivityResultRecycler.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, which passes the 0x3 mask, so the first pass applies the
        // adapter even before any view model is set, passing null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits, but 0x2 alone still
                // matches the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only variable id 6 is accepted and routed to setViewModel; any other id returns false
        // and changes nothing.
        if (6 == variableId) {
            setViewModel((WebSearchActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebSearchActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a view model change; notifyPropertyChanged(6) tells listeners, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during the pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmeria.camfind.ui.main.websearch.WebSearchActivityListAdapter viewModelWebSearchActivityListAdapter = null;
        // The view model is read once into a local, so the whole pass uses one reference even if
        // setViewModel runs meanwhile.
        com.evmeria.camfind.ui.main.websearch.WebSearchActivityViewModel viewModel = mViewModel;

        // Mask 0x3 covers both the view model bit and the invalidate-all bit; with a null view
        // model the adapter stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.webSearchActivityListAdapter
                    viewModelWebSearchActivityListAdapter = viewModel.getWebSearchActivityListAdapter();
                }
        }
        // Worked case: setViewModel sets 0x1, and 0x1 & 0x3 is nonzero, so the new model's adapter
        // reaches setAdapter.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmeria.camfind.utils.BindingAdaptersKt.setAdapter(this.webSearchActivityResultRecycler, viewModelWebSearchActivityListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
