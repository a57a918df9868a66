/*
 * Shows the 50 most recent saved image searches in a list fed by a CursorLoader, and starts a new
 * recognition when an image is picked. A picked image's file path and mini thumbnail path are
 * looked up in MediaStore. A history row is then inserted for it, its new id is read back, and
 * RecognitionActivity is launched with those values. The hosting activity must implement
 * SearchHistoryListener, which receives add-button clicks and is passed to the adapter. A clear
 * button deletes the rows behind three content URIs.
 */
package com.evmeria.camfind.fragments;

import android.app.Activity;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.common.DateConversion;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.RecognitionActivity;
import com.evmeria.camfind.adapter.ImageHistoryAdapter;
import com.evmeria.camfind.contracts.ImageKeywordsContract;
import com.evmeria.camfind.contracts.ImageRecordsContract;
import com.evmeria.camfind.customview.ButtonSelectable;
import com.evmeria.camfind.customview.TextViewFonted;
import com.evmeria.camfind.listeners.SearchHistoryListener;

public class ImageHistoryListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {
	/**
	 * Loader id, matched in onCreateLoader. Any other id yields a null loader.
	 */
	private static final int LOADER_IMAGE_HISTORY = 201401;
	public static final int CODE_PICK_IMAGE = 101;
	private ImageHistoryAdapter adapter;
	private SearchHistoryListener listener;
	private ButtonSelectable btnClearHistory,btnAdd;	
	private TextViewFonted txtHistoryCount;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails fast at attach time, so a host without the listener interface is caught before
			// any view is built.
			listener = (SearchHistoryListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SearchHistoryListener");
        }
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Starts with no cursor. onLoadFinished swaps in the loader's cursor.
		adapter = new ImageHistoryAdapter(getActivity(), null, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER, R.layout.fragment_image_line, listener);
		// Assign adapter to ListView
		setListAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_image_result, container, false);
		getLoaderManager().initLoader(LOADER_IMAGE_HISTORY, null, this);	
		btnClearHistory = rootView.findViewById(R.id.clear_button);
		btnAdd = rootView.findViewById(R.id.add_button);
		txtHistoryCount = rootView.findViewById(R.id.txtHistoryCount);
		btnAdd.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.addImageClick();
				}
			}
		});	
		
		btnClearHistory.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v1) {
				// Deletes every row of image records, keywords and image-keyword links. Null
				// selection means no filter.
				ContentResolver resolver = getActivity().getContentResolver();
				resolver.delete(ImageRecordsContract.ImageRecords.CONTENT_URI, null, null);
				resolver.delete(ImageKeywordsContract.Keywords.CONTENT_URI, null, null);
				resolver.delete(ImageKeywordsContract.ImageKeywords.CONTENT_URI, null, null);
			}
		});
		
		return rootView;		
	}
	
	@Override	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Proceeds only for the pick-image request, a RESULT_OK result and a non-null Intent.
		if (requestCode == CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            //Image URI received			
			Uri uri = data.getData();
			startRecognationFromUri(uri);            
        }
	}
		
	/**
	 * Each path stays an empty string when its query returns null or no row. The thumbnail lookup
	 * parses the URI's last segment as a numeric media id, for example ".../media/42" gives 42. A
	 * non-numeric segment makes Long.parseLong throw NumberFormatException.
	 */
	private void startRecognationFromUri(Uri uri) {
		ContentResolver resolver = getActivity().getContentResolver();
		Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA, }, null, null, null);
		String imagePath = "";
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				final int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
				imagePath = cursor.getString(idx);
			}
			cursor.close();
		}
		Cursor thumbnailCursor = MediaStore.Images.Thumbnails.queryMiniThumbnail(resolver, Long.parseLong(uri.getLastPathSegment()), MediaStore.Images.Thumbnails.MINI_KIND, null);
		String thumbnailPath = "";
		if (thumbnailCursor != null) {
			if (thumbnailCursor.moveToFirst()) {
				thumbnailPath = thumbnailCursor.getString(thumbnailCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
			}
			thumbnailCursor.close();
		}
		String imageTime = DateConversion.getCurrentDateTime();
		startRecognationActivity(uri, imagePath, thumbnailPath, imageTime);		
	}		
		
	private void startRecognationActivity(Uri imageUri, String imageFilePath, String imageThumbnailPath, String imagetime) {
		ContentValues values = new ContentValues();
		values.put("imagepath", imageFilePath);
		values.put("thumbnailpath", imageThumbnailPath);
		values.put("search_date", imagetime);

		final ContentResolver resolver = getActivity().getContentResolver();
		// Reads the inserted row back through the returned URI to learn its generated _id.
		Uri imageRecordUri = resolver.insert(ImageRecordsContract.ImageRecords.CONTENT_URI, values);
		Cursor cursor = resolver.query(imageRecordUri, null, null, null, null);
		long imageId = -1;
		try {
			if (cursor.moveToFirst()) {
				imageId = cursor.getLong(cursor.getColumnIndex("_id"));
			}
		}
		finally {
			cursor.close();
		}
		// The activity starts only when a positive id was read. With FLAG_ACTIVITY_NO_HISTORY it
		// is not kept in the back stack once the user leaves it.
		if (imageId > 0) {
			Intent intent = new Intent(getActivity(), RecognitionActivity.class);
			intent.putExtra("imagePath", imageFilePath);
			intent.putExtra("thumbnailPath", imageThumbnailPath);
			intent.putExtra("imageId", imageId);
			intent.setData(imageUri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(intent);
		}
	}	
	
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Loader<Cursor> loader = null;
		switch (id) {
			case LOADER_IMAGE_HISTORY:
				// The LIMIT clause is appended to the sort order, so the query returns the newest
				// 50 rows by time_stamp.
				loader = new CursorLoader(getActivity(), ImageRecordsContract.ImageRecords.CONTENT_URI, null, null, null, "time_stamp DESC LIMIT 50");
				break;
		}
		return loader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		adapter.swapCursor(data);
		// Shows the row count, for example "(3 item)", in singular form whatever the count.
		txtHistoryCount.setText("(" + adapter.getCount()+" item)");
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the adapter's reference to the loader's cursor when the loader resets it.
		adapter.swapCursor(null);
	}
	
}
