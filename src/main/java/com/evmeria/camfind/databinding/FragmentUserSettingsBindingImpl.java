/*
 * Binds a User to fragment_user_settings: setData stores the user, sets dirty bit 0x1 and asks for
 * a rebind. executeBindings later copies the avatar URL, username, bio, email, public visibility
 * and QR-scan setting into the matching views. The constructor maps 32 view slots, passes them to
 * the parent and clears the tags of the root and of the six views that executeBindings writes. It
 * then calls invalidateAll, which sets bit 0x2 so the first pass runs even if no user is ever set.
 * Reads and writes of mDirtyFlags are synchronized, while the view updates run outside the lock on
 * a snapshot of the flags.
 */
package com.evmeria.camfind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public class FragmentUserSettingsBindingImpl extends FragmentUserSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 7 through 31; slot 0 is the root and slots 1 to 6 have no entry in this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.cancel, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.done, 10);
        sViewsWithIds.put(R.id.edit_avatar_button, 11);
        sViewsWithIds.put(R.id.profile_change_email, 12);
        sViewsWithIds.put(R.id.profile_password, 13);
        sViewsWithIds.put(R.id.profile_change_password, 14);
        sViewsWithIds.put(R.id.profile_language, 15);
        sViewsWithIds.put(R.id.profile_language_label, 16);
        sViewsWithIds.put(R.id.profile_language_arrow, 17);
        sViewsWithIds.put(R.id.profile_search_filter, 18);
        sViewsWithIds.put(R.id.profile_change_search_filter, 19);
        sViewsWithIds.put(R.id.profile_search_history, 20);
        sViewsWithIds.put(R.id.profile_notification, 21);
        sViewsWithIds.put(R.id.profile_voice_settings, 22);
        sViewsWithIds.put(R.id.profile_qr_recognition, 23);
        sViewsWithIds.put(R.id.make_profile_private, 24);
        sViewsWithIds.put(R.id.restart_tutorial, 25);
        sViewsWithIds.put(R.id.contact_us, 26);
        sViewsWithIds.put(R.id.rate_app, 27);
        sViewsWithIds.put(R.id.terms_of_service, 28);
        sViewsWithIds.put(R.id.privacy_policy, 29);
        sViewsWithIds.put(R.id.log_out, 30);
        sViewsWithIds.put(R.id.loading_animation, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 32 is root slot 0 plus slots 1 through 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentUserSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. The two AppCompatEditText
        // and the two SwitchCompat entries share types, so a swapped pair would compile yet bind
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.avatar.setTag(null);
        this.makeProfilePrivateToggle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileBio.setTag(null);
        this.profileEmail.setTag(null);
        this.profileQrRecognitionToggle.setTag(null);
        this.profileUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the forced first pass. Because executeBindings tests 0x3, the pass
                // runs with mData still null. Every text then receives null, the QR toggle is
                // unchecked and the private toggle ends up checked, since it shows !false.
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
        // Id 1 is the only one accepted, matching the id passed to notifyPropertyChanged in
        // setData; any other id returns false and nothing is stored.
        if (1 == variableId) {
            setData((com.evmeria.camfind.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the user first, then sets bit 0x1 under the lock, notifies property 1 and requests a
     * rebind. The views change only when executeBindings runs, not within this call. Null is
     * accepted and leads to null texts and default toggle states on the next pass.
     */
    public void setData(@Nullable com.evmeria.camfind.model.User Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together inside the lock. A setData that arrives during
        // the view updates then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAvatar_url = null;
        java.lang.String dataUsername = null;
        java.lang.String dataBio = null;
        java.lang.String dataEmail = null;
        boolean dataPublicly_available = false;
        boolean dataPublicly_availableNot = false;
        com.evmeria.camfind.model.UserSetting dataSetting = null;
        boolean dataSettingQrscan = false;
        // mData is read once into a local, so every value in this pass comes from the same user
        // even if setData replaces it meanwhile.
        com.evmeria.camfind.model.User data = mData;

        // The mask 0x3 covers the data bit and the first-pass bit, so either one causes a full
        // re-read. For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2 is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


                // With no user, every local keeps its null or false default.
                if (data != null) {
                    // read data.avatar_url
                    dataAvatar_url = data.getAvatar_url();
                    // read data.username
                    dataUsername = data.getUsername();
                    // read data.bio
                    dataBio = data.getBio();
                    // read data.email
                    dataEmail = data.getEmail();
                    // read data.publicly_available
                    dataPublicly_available = data.getPublicly_available();
                    // read data.setting
                    dataSetting = data.getSetting();
                }

                // read !data.publicly_available
                dataPublicly_availableNot = !dataPublicly_available;
                // The setting object is checked separately because it can be null even for a
                // non-null user, which leaves the QR toggle unchecked.
                if (dataSetting != null) {
                    // read data.setting.qrscan
                    dataSettingQrscan = dataSetting.getQrscan();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.evmeria.camfind.utils.BindingAdaptersKt.setImageCircle(this.avatar, dataAvatar_url);
            // The toggle shows the inverse of publicly_available: a user with true sees it
            // unchecked, while false or a missing user leaves it checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.makeProfilePrivateToggle, dataPublicly_availableNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileBio, dataBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileEmail, dataEmail);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.profileQrRecognitionToggle, dataSettingQrscan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUsername, dataUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
