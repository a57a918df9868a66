/*
 * Shows the stored favorites in a three-column grid and lets the user open one in
 * SearchListsActivity or pick several for removal. Each resume reloads the list synchronously
 * through StreamProviderHelper, builds a fresh FavoritesAdapter and reports the item count to the
 * counter listener. The view returned by getActionbarItem toggles select mode. While select mode
 * is on, taps change the selection, and OnTitleChanged receives the running count and the trash
 * show/hide calls. caption is assigned only in getActionbarItem and cancelDelete writes to it, so
 * that view must exist before select mode can end.
 */
package com.evmeria.camfind.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidquery.util.AQUtility;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.search.SearchListsActivity;
import com.evmeria.camfind.adapter.FavoritesAdapter;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.provider.history.HistoryProviderHelper;
import com.evmeria.camfind.provider.stream.StreamModel;
import com.evmeria.camfind.provider.stream.StreamProviderHelper;

import java.util.List;

public class FavoritesFragment extends Fragment implements NavFragmentInterface.HasActionbarContent {
    public RecyclerView mListView;
    public FavoritesAdapter mAdapter;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set in loadData and cleared in UpdateImageList. The fetch is synchronous, so it is only true
     * during that call, and onResume skips a reload while it is set.
     */
    private boolean isRefreshing;
    private FavoritesCounterListener counter;
    private TextView caption;
    /**
     * While true, grid taps go to the adapter's selection instead of opening the search screen.
     */
    private boolean isSelectModeEnabled = false;
    private OnTitleChanged onTitleChanged;

    public static FavoritesFragment newInstance() {
        FavoritesFragment fragment = new FavoritesFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnTitleChanged(OnTitleChanged onTitleChanged) {
        this.onTitleChanged = onTitleChanged;
    }

    /**
     * Does nothing until a load has created the adapter. It passes false so that leaving select
     * mode does not also clear selections on the adapter that just did the removal.
     */
    public void removeSelected() {
        if(this.mAdapter != null) {
            this.mAdapter.removeSelected();
            cancelDelete(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mSwipeRefreshLayout is only non-null after onCreateView, so a resume before the view
        // exists does not touch mListView.
        if (mSwipeRefreshLayout != null && !isRefreshing) {
            loadData();
        }
    }

    private void loadData() {
        isRefreshing = true;
        FetchImages();
    }

    private void FetchImages() {
        UpdateImageList(StreamProviderHelper.getAllFavorites(getActivity()));
    }

    private void UpdateImageList(final List<StreamModel> streams) {
        isRefreshing = false;

        // A new adapter on every reload drops any selection held by the previous one.
        mAdapter = new FavoritesAdapter(getActivity(), streams);
        if(counter != null)
            counter.counterUpdated(streams.size());

        mListView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new FavoritesAdapter.OnItemClickListener() {
            @Override
            public void onFavoriteItemClicked(StreamModel item) {
                if(isSelectModeEnabled){
                    // The title shows the adapter's count after this tap, for example "2
                    // selected", and the details screen is not opened.
                    mAdapter.selectModel(item);
                    if(onTitleChanged!=null){
                        onTitleChanged.onChanged(String.format("%d selected", mAdapter.getSelectedCount()));
                    }
                    return;
                }
                if(item == null)return;
                Intent intent = new Intent(getActivity(), SearchListsActivity.class);
                intent.putExtra(Constants.BUNDLE_SEARCHTEXT, item.getName());
                intent.putExtra(Constants.BUNDLE_ID, item.getId());
                intent.putExtra(Constants.BUNDLE_STREAM_MODEL, item);
                String url = item.getUrl();
                // A URL already starting with "http:" or "https:" is kept as is. Any other value,
                // such as one beginning with "//", gets "http:" put in front.
                intent.putExtra(Constants.BUNDLE_IMAGE_URL, (url.startsWith("http:") || url.startsWith("https:")) ? url : "http:" + url);
                // The history timestamp is looked up by the same id as the favorite.
                intent.putExtra(Constants.BUNDLE_TIMESTAMP, HistoryProviderHelper.getHistoryTimestampById(getActivity(), item.getId()));
                // Started through the activity, so the result for REQUEST_CODE_SEARCH is delivered
                // to the activity, not to this fragment.
                getActivity().startActivityForResult(intent, Constants.REQUEST_CODE_SEARCH);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fresco is initialized before the layout is inflated, on every view creation.
        Fresco.initialize(getContext());
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);

        mSwipeRefreshLayout = view.findViewById(R.id.layout_swipe);
        // The refresh spinner travels between 20 dp and 100 dp, converted to pixels.
        mSwipeRefreshLayout.setProgressViewOffset(false, AQUtility.dip2pixel(getActivity(), 20), AQUtility.dip2pixel(getActivity(), 100));
        // With the layout disabled, a pull gesture does not trigger the listener below.
        mSwipeRefreshLayout.setEnabled(false);

        mListView = view.findViewById(R.id.stream_list);
        GridLayoutManager android = new GridLayoutManager(getActivity(), 3);
        mListView.setLayoutManager(android);

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Goes straight to FetchImages, so isRefreshing is not set on this path.
                        FetchImages();
                    }
                }
        );

        return view;
    }

    public void setCounter(FavoritesCounterListener counter) {
        this.counter = counter;
    }

    @Override
    public View getActionbarItem(Context context) {
        // The caption is kept in a field because cancelDelete resets its text later.
        View v = LayoutInflater.from(context).inflate(R.layout.actionbar_text, null);
        caption = v.findViewById(R.id.caption);
        caption.setText("Select");
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap enters select mode with "0 selected" and shows the trash. The next
                // tap cancels and clears whatever was selected.
                if (!isSelectModeEnabled) {
                    isSelectModeEnabled = true;
                    caption.setText("Cancel");
                    if(onTitleChanged!=null){
                        onTitleChanged.onChanged("0 selected");
                        onTitleChanged.onShowTrash();
                    }
                } else {
                    cancelDelete(true);
                }
            }
        });
        return v;
    }

    /**
     * cancelSelection is true for a user cancel, which also clears the adapter's selections. It is
     * false after removeSelected.
     */
    private void cancelDelete(boolean cancelSelection) {
        isSelectModeEnabled = false;
        caption.setText("Select");
        if(onTitleChanged != null){
            onTitleChanged.onChanged("Favorites");
            onTitleChanged.onHideTrash();
        }
        if(cancelSelection)
            mAdapter.clearSelected();
    }

    @Override
    public String getActionbarTitle() {
        return "Favorites";
    }


    /**
     * Receives the number of favorites after each reload.
     */
    public interface FavoritesCounterListener {
        void counterUpdated(int counter);
    }

    /**
     * Lets the host update its title and show or hide a trash action as select mode changes.
     */
    public interface OnTitleChanged{
        void onChanged(String newTitle);
        void onShowTrash();
        void onHideTrash();
    }
}
