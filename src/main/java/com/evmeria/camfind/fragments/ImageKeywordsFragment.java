/*
 * Shows the keywords stored for one image, read through a CursorLoader from the image-keywords
 * content provider, until a recognition result replaces them. newInstance puts the image id in the
 * arguments, onCreate reads it, and onCreateView starts the loader and builds the list adapter.
 * Each onLoadFinished copies the keyword column into the adapter. notifyRecognitionIsDone sets
 * isDone so that later loader results are ignored, and notifyCancelled sets isCancelled, which
 * blocks both the loader path and the recognition path.
 */
package com.evmeria.camfind.fragments;

import android.database.Cursor;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmeria.camfind.R;
import com.evmeria.camfind.adapter.KeywordsArrayAdapter;
import com.evmeria.camfind.contracts.ImageKeywordsContract;
import com.evmeria.camfind.customview.NotScrollableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Display keywords related to specified image.
 */
public class ImageKeywordsFragment extends Fragment implements
        LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = "ImageKeywordsFragment";

    /**
     * Loader id; onCreateLoader builds a CursorLoader only for this id and returns null for any
     * other.
     */
    private static final int LOADER_ID_KEYWORDS = 21;

    private static final String ARG_IMAGE_ID = "image_id";

    int counter;

    private NotScrollableListView listView;

    private KeywordsArrayAdapter mAdapter;

    static final String[] IMAGE_KEYWORDS_PROJECTION = new String[] {
            "_id",
            "image_id",
            "keyword_id",
            "keyword",
    };

    /**
     * Read from the arguments in onCreate and bound as the image_id selection argument of the
     * query.
     */
    private long mImageId;
    private boolean isCancelled;
    private boolean isDone = false;
    private List<String> list;

    public static ImageKeywordsFragment newInstance(long imageId) {
        ImageKeywordsFragment fragment = new ImageKeywordsFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_IMAGE_ID, imageId);
        fragment.setArguments(args);
        return fragment;
    }

    public ImageKeywordsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must already be set, as newInstance does; the id becomes -1 when the key is
        // absent.
        mImageId = getArguments().getLong(ARG_IMAGE_ID, -1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_keywords, container, false);

        listView = view.findViewById(R.id.list);
        LoaderManager lm = getLoaderManager();

        // Initialize the loader with the keywords loader ID and callbacks interface
        lm.initLoader(LOADER_ID_KEYWORDS, null, this);

        mAdapter = new KeywordsArrayAdapter(getActivity(), new ArrayList<>());
        // After each data change the list jumps to its last row; with an empty adapter the
        // selection is -1.
        mAdapter.setOnDataSetChangedListener(new KeywordsArrayAdapter.OnDataSetChangedListener() {
            @Override
            public void onDataSetChanged() {
                if (listView != null) {
                    listView.setSelection(mAdapter.getCount() - 1);
                }
            }
        });

        listView.setDivider(null);
        listView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle bundle) {
        switch (loaderId) {
            case LOADER_ID_KEYWORDS:
                // Keeps only rows that have a keyword and belong to this image; the id is bound as
                // text, so 42 becomes "42".
                return new CursorLoader(getActivity(), ImageKeywordsContract.ImageKeywords.CONTENT_URI,
                        IMAGE_KEYWORDS_PROJECTION,
                        "((keyword NOTNULL) AND (image_id=?))",
                        new String[]{""+mImageId}, null);
            default:
                Log.d("CAMFIND SEARCH", "load started");
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Once recognition has finished or been cancelled, new cursor data no longer overwrites
        // the adapter.
        if (isCancelled || isDone) {
            return;
        }
        String name;
        int columnIndex = cursor.getColumnIndex("keyword");
        List<String> list = new ArrayList<>();
        // On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
        // an empty list reaches the adapter.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // A row whose keyword can't be read is skipped by the empty catch, and the loop goes
            // on to the next row.
            try {
                name = cursor.getString(columnIndex);
                list.add(name);
                Log.d("CAMFIND SEARCH", String.format("Value: %s", name));
            } catch (Exception ex) {
            }
            cursor.moveToNext();
        }
        // The field keeps the last non-empty result; an empty load does not clear it.
        if (list.size() > 0) {
            this.list = list;
        }
        counter++;
        // Passes false as the done flag, unlike notifyRecognitionIsDone, which passes true.
        mAdapter.setData(list, false);
        Log.d("CAMFIND SEARCH", "load finished");
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        Log.d("CAMFIND SEARCH", "load reset");
    }

    /**
     * Splits on single spaces, so "red shoe" becomes ["red", "shoe"] and a double space yields an
     * empty entry. If the adapter has not been created yet, the words are dropped but isDone is
     * still set.
     */
    public void notifyRecognitionIsDone(String queryResult) {
        if (isCancelled) {
            return;
        }
        isDone = true;
        if (mAdapter != null) {
            List<String> arrayList = new ArrayList<>(Arrays.asList(queryResult.split(" ")));
            mAdapter.setData(arrayList, isDone);
        }
    }

    public void notifyCancelled() {
        isCancelled = true;
    }
}
