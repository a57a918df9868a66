/*
 * Stream screen that holds a popular panel and a live panel in one layout and switches between
 * them with a segmented control. ViewManager keeps the panels keyed by VIEW_POPULAR and VIEW_LIVE.
 * It hides each panel when added, shows one at a time and forwards resume and pause to the visible
 * panel only. onAttach must create the manager before onCreateView registers the panels. onDestroy
 * then stops and destroys every panel.
 */
package com.evmeria.camfind.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.evmeria.camfind.R;
import com.evmeria.camfind.customview.SegmentedGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Stream display results from popular tag and live actions.
 */
public class StreamFragment extends Fragment implements NavFragmentInterface.HasActionbarContent {

    private StreamPopularViewFragment streamPopularViewFragment;
    private StreamLiveViewFragment streamLiveViewFragment;
    private SegmentedGroup segGroup;
    private ViewManager mViewManager;
    private View mViewPopular;
    private View mViewLive;

    /**
     * Keys into ViewManager's map; the segment buttons choose between them.
     */
    static final int VIEW_POPULAR = 1;
    static final int VIEW_LIVE = 2;

    public StreamFragment() {
        // Required empty public constructor
    }

    public static StreamFragment newInstance() {
        StreamFragment fragment = new StreamFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created here so it exists when onCreateView registers the panels.
        mViewManager = new ViewManager(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Initialize the Fresco facility.
        Fresco.initialize(getContext());

        View view = inflater.inflate(R.layout.fragment_stream, container, false);

        // Each panel wraps a sub-view of the inflated layout and not a separate fragment.
        streamPopularViewFragment = new StreamPopularViewFragment(view.findViewById(R.id.view_popular));
        streamLiveViewFragment = new StreamLiveViewFragment(view.findViewById(R.id.view_live));

        segGroup = view.findViewById(R.id.stream_segment_nav);

        mViewManager.AddFragment(VIEW_POPULAR,streamPopularViewFragment);
        mViewManager.AddFragment(VIEW_LIVE,streamLiveViewFragment);

        // bind action listeners
        segGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.button_stream_popular) {
                    mViewManager.Activate(VIEW_POPULAR);
                } else if (checkedId == R.id.button_stream_live) {
                    mViewManager.Activate(VIEW_LIVE);
                }
            }
        });

        // initial value for view
        mViewManager.Activate(VIEW_POPULAR);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewManager != null) {
            mViewManager.Resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewManager.Pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and destroys every registered panel, then empties the map.
        mViewManager.Empty();
    }

    /**
     * Runs its own lifecycle for ViewFragment panels: added panels are created and hidden, and at
     * most one is current.
     */
    class ViewManager {
        protected HashMap<Integer, ViewFragment> mFragmentMap = new HashMap<>();
        protected Activity mActivity;
        protected ViewFragment mCurrent;

        public ViewManager(Activity activity) {
            mActivity = activity;
            mCurrent = null;
        }

        public void AddFragment(int index, ViewFragment fragment) {
            // The activity is set before onCreate, so panels can use it during creation.
            fragment.mActivity = mActivity;
            mFragmentMap.put(index, fragment);
            fragment.onCreate();
            // Every panel starts hidden; only Activate makes one visible.
            fragment.getView().setVisibility(View.INVISIBLE);
        }

        /**
         * An unknown index, or the panel already current, changes nothing. Activate(VIEW_LIVE)
         * while popular is current hides and stops popular, then shows and starts live.
         */
        public void Activate(int index) {
            ViewFragment fragment = mFragmentMap.get(index);
            if (fragment != null && fragment != mCurrent) {
                if (mCurrent != null) {
                    mCurrent.getView().setVisibility(View.INVISIBLE);
                    mCurrent.onStop();
                }
                mCurrent = fragment;
                mCurrent.getView().setVisibility(View.VISIBLE);
                mCurrent.onStart();
            }
        }

        public void Resume() {
            if (mCurrent != null) {
                mCurrent.onResume();
            }
        }

        public void Pause() {
            if (mCurrent != null) {
                mCurrent.onPause();
            }
        }

        /**
         * Calls onStop on every panel, including ones that were never activated.
         */
        public void Empty() {
            for (Map.Entry<Integer, ViewFragment> entry : mFragmentMap.entrySet()) {
                ViewFragment fragment = entry.getValue();
                fragment.onStop();
                fragment.onDestroy();
            }
            mFragmentMap.clear();
        }
    }

    @Override
    public View getActionbarItem(Context contex) {
        return null;
    }

    @Override
    public String getActionbarTitle() {
        // Fixed title for the host's action bar; getActionbarItem supplies no custom view.
        return "Stream";
    }
}
