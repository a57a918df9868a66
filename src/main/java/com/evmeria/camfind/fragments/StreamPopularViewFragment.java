/*
 * Lists popular stream items in a ListView inside a SwipeRefreshLayout, beneath a nav header that
 * overlaps the list. onStart fetches once to build the adapter, which is sized from row dimensions
 * measured after layout. onResume fetches again and hands the data to the existing adapter's
 * update, while a swipe builds a fresh adapter. Tapping a row opens SearchListsActivity for that
 * item.
 */
package com.evmeria.camfind.fragments;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.androidquery.util.AQUtility;
import com.common.PrintLog;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.search.SearchListsActivity;
import com.evmeria.camfind.adapter.StreamListAdapater;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.provider.stream.StreamModel;
import com.evmeria.camfind.request.StreamPopularRequest;

import org.json.JSONArray;

public class StreamPopularViewFragment extends ViewFragment {

    public static final String TAG = "StreamPopular";
    public ListView mListView ;
    /**
     * Set by the layout listener and 0 before it runs; the adapter receives whatever values are
     * current when a non-refresh response arrives.
     */
    private int mRowHeight = 0, mRowWidth = 0;
    public StreamListAdapater mAdapter ;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public StreamPopularViewFragment(View view) {
        super(view);
    }


    @Override
    protected void onCreate() {
        mSwipeRefreshLayout = mView.findViewById(R.id.layout_swipe);
        mSwipeRefreshLayout.setProgressViewOffset(false,AQUtility.dip2pixel(mActivity,20),AQUtility.dip2pixel(mActivity,100));

        mListView = mView.findViewById(R.id.stream_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PrintLog.debug(TAG, "Position in adapter view: " + i);

                // The blank spacer header takes list position 0, so it maps to -1 and is ignored;
                // a tap at position 3 opens adapter item 2.
                int position = i - mListView.getHeaderViewsCount();
                if (position < 0) return;

                StreamModel model = mAdapter.getItem(position);

                if (model == null) return;

                Intent intent = new Intent(getActivity(), SearchListsActivity.class);
                intent.putExtra(Constants.BUNDLE_SEARCHTEXT, model.getName());
                intent.putExtra(Constants.BUNDLE_ID, model.getId());
                intent.putExtra(Constants.BUNDLE_STREAM_MODEL, model);
                intent.putExtra(Constants.BUNDLE_IMAGE_URL, "" + model.getUrl());
                getActivity().startActivityForResult(intent, Constants.REQUEST_CODE_SEARCH);
            }
        });

        mRowHeight = 0;
        mRowWidth = 0;
        final View layoutNavHeader = ((View) mView.getParent()).findViewById(R.id.layout_stream_nav_header);
        // Empty header row, sized to the nav header, so the first real row starts below the header
        // instead of under it.
        final View headerSpacer = new View(mListView.getContext());
        final int dividerSize = mListView.getDividerHeight();
        mListView.addHeaderView(headerSpacer);

        layoutNavHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // Each row fills the space below the header; for example, a 1000 px view with a
                // 150 px header and a 2 px divider gives 848 px rows.
                mRowHeight = (mView.getHeight() - layoutNavHeader.getHeight() - dividerSize);
                mRowWidth  = mView.getWidth();
                ViewGroup.LayoutParams params = headerSpacer.getLayoutParams();
                if(params == null) {
                    params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, layoutNavHeader.getHeight());
                } else {
                    params.height = layoutNavHeader.getHeight();
                }
                headerSpacer.setLayoutParams(params);
                layoutNavHeader.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes false, so a swipe replaces the adapter with a newly built one instead of
                // updating it.
                FetchImages(false);
            }
        });
    }

    @Override
    protected void onStart() {
        update(false);
    }

    private void update(boolean refresh) {
        // Fetches only when no adapter exists yet or a refresh is asked for, and shows the spinner
        // while it runs.
        if(mAdapter==null || refresh)
        {
            mSwipeRefreshLayout.setRefreshing(true);
            FetchImages(refresh);
        }
    }

    @Override
    protected void onResume() {
        // Skipped while the spinner shows a fetch in progress, so requests do not stack.
        if(mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing())
        {
            update(true);

        }
    }

    private void FetchImages(final boolean refresh) {
        StreamPopularRequest streamPopularRequest = new StreamPopularRequest(mActivity, new StreamPopularRequest.Listener() {
            @Override
            public void onStart() {
                Log.i(TAG,"fetch Images Starting");
            }

            @Override
            public void onComplete(JSONArray data) {
                Log.i(TAG,"fetch Images Complete");
                UpdateImageList(data,refresh);
            }

            @Override
            public void onError() {
                Log.i(TAG,"fetch Images Error");
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        streamPopularRequest.execute();
    }


    private void UpdateImageList(JSONArray data,boolean refresh) {
        mSwipeRefreshLayout.setRefreshing(false);

        if(refresh)
        {
            // With no adapter yet, a refresh result is dropped, and the list stays empty until a
            // non-refresh fetch builds one.
            if(mAdapter!=null)
            mAdapter.update(data);
        }
        else
        {
            mAdapter = new StreamListAdapater(data, getActivity(),mRowHeight,mRowWidth);
            mListView.setAdapter(mAdapter);
        }

    }
}
