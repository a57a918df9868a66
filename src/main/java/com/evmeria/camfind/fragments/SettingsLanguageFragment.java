/*
 * Fetches the list of languages from the server for the currently stored language and shows it;
 * tapping an entry stores that language. onAttach creates the persistence object, onCreateView
 * creates an empty list and its adapter, and onStart sends the request. On success,
 * handlerLanguageResponse refills the list, attaches the adapter and marks the stored language as
 * selected. onLanguageListener saves the choice, pops this fragment through MainActivity, then
 * calls the optional OnLanguageChanged callback.
 */
package com.evmeria.camfind.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.common.PrintLog;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.MainActivity;
import com.evmeria.camfind.adapter.LanguageAdapter;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.customview.SegmentedGroup;
import com.evmeria.camfind.listeners.LanguageListener;
import com.evmeria.camfind.parser.LanguageParser;
import com.evmeria.camfind.persistence.SharedPersistence;

import java.util.ArrayList;

/**
 * Manage language related settings
 */
public class SettingsLanguageFragment extends Fragment implements NavFragmentInterface.HasActionbarContent {
    private static final String TAG = SettingsLanguageFragment.class.getSimpleName();

    private SharedPersistence mSharedPersistence;

    private SegmentedGroup mSegmentBarcode;
    private SegmentedGroup mSegmentFlash;
    private SegmentedGroup mSegmentVoice;
    private SegmentedGroup mSegmentPublicFeed;
    private View mRowBtnLanguage;

    private ListView mLanguageListView;
    private LanguageAdapter mLanguageAdapter;
    /**
     * Created empty in onCreateView and refilled in place by onSuccess, since the same instance
     * was handed to the adapter.
     */
    private ArrayList<LanguageParser.Languages> mLanguagesList;
    private Gson gson;

    private boolean mIsLanguagePanelActive;

    public void setOnLanguageChanged(OnLanguageChanged onLanguageChanged) {
        this.onLanguageChanged = onLanguageChanged;
    }

    public interface OnLanguageChanged {
        void onChanged();
    }

    /**
     * Notified after a language is chosen; when it is null no one is told.
     */
    private OnLanguageChanged onLanguageChanged;


    public SettingsLanguageFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mSharedPersistence = new SharedPersistence(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_settings_language, container, false);
        mLanguageListView = rootView.findViewById(R.id.languageListView);
        mLanguagesList = new ArrayList<>();
        mLanguageAdapter = new LanguageAdapter(getActivity(), mLanguagesList, onLanguageListener);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen fetches the list again.
        FetchLanguageList();
    }

    @Override
    public View getActionbarItem(Context contex) {
        return null;
    }

    @Override
    public String getActionbarTitle() {
        return "Language";
    }

    private void FetchLanguageList() {
        AsyncHttpClient client = new AsyncHttpClient();
        // The stored language code is appended to the list URL, which then goes through
        // Constants.serverUrl.
        String url = Constants.LANGUAGELIST_URL + mSharedPersistence.getLanguage();

        client.get(Constants.serverUrl(url), null, handlerLanguageResponse);
    }

    AsyncHttpResponseHandler handlerLanguageResponse = new AsyncHttpResponseHandler() {
        @Override
        public void onStart() {
            // The list stays hidden until a response succeeds; after a failure it remains hidden
            // and only a toast is shown.
            mLanguageListView.setVisibility(View.GONE);
            super.onStart();
        }

        @Override
        public void onSuccess(String content) {
            super.onSuccess(content);
            PrintLog.debug(TAG, "Content: " + content);
            gson = new Gson();
            LanguageParser obj = gson.fromJson(content, LanguageParser.class);
            // Cleared first, so a repeated fetch replaces the entries rather than adding
            // duplicates.
            mLanguagesList.clear();
            for (int i = 0; i < obj.getData().getLanguages().size(); i++) {
                LanguageParser.Languages language = obj.getData().getLanguages().get(i);
                mLanguagesList.add(language);
            }
            // The adapter is attached only after data arrives, and the stored language is marked
            // as selected before the list becomes visible.
            mLanguageListView.setAdapter(mLanguageAdapter);
            mLanguageAdapter.setSelectedLanguage(mSharedPersistence.getLanguage());
            mLanguageListView.setVisibility(View.VISIBLE);
            mLanguageAdapter.notifyDataSetChanged();

            PrintLog.debug(TAG, "Size: " + obj.getData().getLanguages().size());
        }

        @Override
        public void onFailure(Throwable error, String content) {
            super.onFailure(error, content);
            PrintLog.debug(TAG, "Language list request failed: " + error);
            // The response can arrive after the fragment is detached, when getActivity is null and
            // no toast can be shown.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Could not load languages. Please try again.", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

    };

    LanguageListener onLanguageListener = new LanguageListener() {
        @Override
        public void languageChanged(String name, String langCode) {
            // The choice is saved before the pop and the callback, so the callback sees the new
            // language in persistence.
            mSharedPersistence.setLanguage(name, langCode);
            ((MainActivity) getActivity()).popFragment();
            if (onLanguageChanged != null) {
                onLanguageChanged.onChanged();
            }
        }
    };

}
