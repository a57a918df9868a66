/*
 * Settings screen that keeps segmented radio groups and a voice-speed seek bar in step with
 * SharedPersistence. onAttach creates the persistence object, onCreateView finds the views and
 * binds listeners, and onResume calls setStates to load the stored values into the controls.
 * Changes made by the user go back to persistence through onCheckListener and the seek bar
 * listener. A speed change can also ask the host to speak a sample through OnSyntesisRequired. The
 * language row pushes SettingsLanguageFragment onto the settings tab through MainActivity.
 */
package com.evmeria.camfind.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.MainActivity;
import com.evmeria.camfind.customview.SegmentedGroup;
import com.evmeria.camfind.persistence.SharedPersistence;

import java.util.Locale;

/**
 * Display application settings
 */
public class SettingsFragment extends Fragment implements NavFragmentInterface.HasActionbarContent {

    private static final String TAG = SettingsFragment.class.getSimpleName();

    private SegmentedGroup mSegmentBarcode;
    private SegmentedGroup mSegmentFlash;
    private SegmentedGroup mSegmentVoice;
    private SegmentedGroup mSegmentPublicFeed;
    private View mRowBtnLanguage;
    private TextView mTextViewLanguageValue;
    private SeekBar seekbarVoice;
    private SharedPersistence mSharedPersistence;
    /**
     * Optional callback that speaks a sample after the voice speed changes; when it is null
     * nothing is spoken.
     */
    private OnSyntesisRequired onSyntesisRequired;

    public void setOnSyntesisRequired(OnSyntesisRequired onSyntesisRequired) {
        this.onSyntesisRequired = onSyntesisRequired;
    }

    public interface OnSyntesisRequired {
        void syntesis(String text);
    }

    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public SettingsFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created on attach, so it exists before onCreateView binds listeners and before onResume
        // reads stored values.
        mSharedPersistence = new SharedPersistence(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        mSegmentFlash = rootView.findViewById(R.id.seg_settings_flash);
        mSegmentBarcode = rootView.findViewById(R.id.seg_settings_barcode);
        mSegmentVoice = rootView.findViewById(R.id.seg_settings_voice);
        mRowBtnLanguage = rootView.findViewById(R.id.btn_row_language);
        mTextViewLanguageValue = rootView.findViewById(R.id.text_language_value);
        mSegmentPublicFeed = rootView.findViewById(R.id.seg_settings_public_feed);
        seekbarVoice = rootView.findViewById(R.id.seekbar_voice);
        // With the +50 offset below, progress 0 to 350 maps to a speed of 0.5 to 4.0.
        seekbarVoice.setMax(350);
        seekbarVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 100 gives (100 + 50) / 100 = 1.5.
                float volume = (progress + 50) / (float) 100;
                // Only a changed speed is saved and spoken, so restoring the stored value in
                // setStates, which fires this listener, neither writes nor speaks.
                if (volume != mSharedPersistence.getSpeechVoice()) {
                    mSharedPersistence.setSpeechVoice(volume);
                    if (onSyntesisRequired != null) {
                        onSyntesisRequired.syntesis("alert voice speed");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        bindListeners();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setStates needs the persistence object from onAttach.
        if (mSharedPersistence != null) {
            setStates();
        }
    }

    /**
     * Loads stored values into the controls. The listeners are already bound, so each setChecked
     * writes the same value back. The speed is reversed with truncation: a stored 1.5 gives 150 -
     * 50 = progress 100.
     */
    private void setStates() {
        // The stored code is lowercased and its language name is shown in that language itself,
        // for example "es" gives "español".
        Locale loc = new Locale(mSharedPersistence.getLanguage().toLowerCase());
        mTextViewLanguageValue.setText(loc.getDisplayLanguage(loc));
        if (mSharedPersistence.getIsMute()) {
            ((RadioButton) mSegmentVoice.findViewById(R.id.btn_voice_off)).setChecked(true);
        } else {
            ((RadioButton) mSegmentVoice.findViewById(R.id.btn_voice_on)).setChecked(true);
        }

        // flash mode: FLASH_AUTO, FLASH_ON or FLASH_OFF
        switch (mSharedPersistence.getFlash()) {
            // Any stored value other than FLASH_AUTO, FLASH_ON or FLASH_OFF leaves no flash button
            // checked.
            case SharedPersistence.FLASH_AUTO:
                ((RadioButton) mSegmentFlash.findViewById(R.id.btn_flash_auto)).setChecked(true);
                break;
            case SharedPersistence.FLASH_ON:
                ((RadioButton) mSegmentFlash.findViewById(R.id.btn_flash_on)).setChecked(true);
                break;
            case SharedPersistence.FLASH_OFF:
                ((RadioButton) mSegmentFlash.findViewById(R.id.btn_flash_off)).setChecked(true);
                break;
        }

        // Only true checks "on"; every other stored state checks "off".
        if (mSharedPersistence.getBarcodeScan()) {
            ((RadioButton) mSegmentBarcode.findViewById(R.id.btn_barcode_on)).setChecked(true);
        } else {
            ((RadioButton) mSegmentBarcode.findViewById(R.id.btn_barcode_off)).setChecked(true);
        }

        if (mSharedPersistence.getShowPublic()) {
            ((RadioButton) mSegmentPublicFeed.findViewById(R.id.btn_public_feed_on)).setChecked(true);
        } else {
            ((RadioButton) mSegmentPublicFeed.findViewById(R.id.btn_public_feed_off)).setChecked(true);
        }

        // set voice
        seekbarVoice.setProgress((int) (mSharedPersistence.getSpeechVoice() * 100) - 50);
    }

    /**
     * Called once from onCreateView. The four segment groups share one listener, which tells them
     * apart by comparing references.
     */
    private void bindListeners() {
        mSegmentFlash.setOnCheckedChangeListener(onCheckListener);
        mSegmentBarcode.setOnCheckedChangeListener(onCheckListener);
        mSegmentVoice.setOnCheckedChangeListener(onCheckListener);
        mRowBtnLanguage.setOnClickListener(onRowClickListener);
        mSegmentPublicFeed.setOnCheckedChangeListener(onCheckListener);
    }

    View.OnClickListener onRowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the language row responds. The host activity must be MainActivity because of
            // the cast, and the new fragment is pushed onto the "tab_settings" stack.
            if (v == mRowBtnLanguage) {
                FlurryAgent.logEvent("Language Settings Screen");
                ((MainActivity) getActivity()).pushFragments("tab_settings",
                        new SettingsLanguageFragment(), true, true);
            }
        }
    };

    RadioGroup.OnCheckedChangeListener onCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group == mSegmentVoice) {
                // Any checked id other than the "on" button mutes, including -1 when a group is
                // cleared.
                if (checkedId == R.id.btn_voice_on) {
                    mSharedPersistence.setMute(false);
                } else {
                    mSharedPersistence.setMute(true);
                }
            } else if (group == mSegmentFlash) {
                if (checkedId == R.id.btn_flash_auto) {
                    mSharedPersistence.setFlash(SharedPersistence.FLASH_AUTO);
                } else if (checkedId == R.id.btn_flash_on) {
                    mSharedPersistence.setFlash(SharedPersistence.FLASH_ON);
                } else {
                    // Any other checked id stores FLASH_OFF.
                    mSharedPersistence.setFlash(SharedPersistence.FLASH_OFF);
                }
            } else if (group == mSegmentBarcode) {
                // Any id but the "on" button turns barcode scanning off.
                if (checkedId == R.id.btn_barcode_on) {
                    mSharedPersistence.setBarcodeScan(true);
                } else {
                    mSharedPersistence.setBarcodeScan(false);
                }
            } else if (group == mSegmentPublicFeed) {
                // Any id but the "on" button hides the public feed.
                if (checkedId == R.id.btn_public_feed_on) {
                    mSharedPersistence.setShowPublic(true);
                } else {
                    mSharedPersistence.setShowPublic(false);
                }
            }
        }
    };

    @Override
    public View getActionbarItem(Context contex) {
        // No custom action bar view; the host shows only the title below.
        return null;
    }

    @Override
    public String getActionbarTitle() {
        return "Settings";
    }


}
