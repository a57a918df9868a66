/*
 * A base for requests that store recognition results through the content provider. getKeywordId
 * looks up a keyword's row id, and writeImageKeyword inserts the keyword row when none exists
 * before linking it to an image. writeImageContent splits a description on whitespace, links each
 * token as a keyword, then updates the image record's description and flag bits. URL encode and
 * decode helpers are shared by subclasses.
 */
package com.evmeria.camfind.request;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evmeria.camfind.contracts.ImageKeywordsContract;
import com.evmeria.camfind.contracts.ImageRecordsContract;
import com.evmeria.camfind.persistence.SharedPersistence;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public abstract class MSearchAsyncRequest extends AsyncNetworkRequest {
	public static final String REQUEST_TAG = "MSearchAsyncRequest";
	protected SharedPersistence persistence;
	protected MSearchAsyncRequest(Context context, Listener listener) {
		super(context, listener);
		// Each request instance creates its own SharedPersistence from the context.
		persistence = new SharedPersistence(context);
	}

	/**
	 * Volley's error callback for these requests: a failed call is reported to the listener, if
	 * one is set.
	 */
	protected Response.ErrorListener reportErrorToListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (getListener() != null) {
					getListener().onError();
				}
			}
		};
	}
	protected void writeImageKeyword(long imageId, String keyword) {
		// getKeywordId returns -1 when the keyword is absent. After the insert, the id is read
		// back with a second query instead of being taken from the insert result.
		long keywordId = getKeywordId(keyword);
		if (keywordId < 0) {
			ContentValues values = new ContentValues();
			values.put("keyword", keyword);
			ContentResolver resolver = getContext().getContentResolver();
			resolver.insert(ImageKeywordsContract.Keywords.CONTENT_URI, values);
			keywordId = getKeywordId(keyword);
		}

		ContentValues contentValues = new ContentValues();
		contentValues.put("image_id", imageId);
		// There is no check for an existing link, so an insert is issued on every call, even for a
		// pair already linked.
		contentValues.put("keyword_id", keywordId);
		contentValues.put("keyword", keyword);
		ContentResolver resolver = getContext().getContentResolver();
		resolver.insert(ImageKeywordsContract.ImageKeywords.CONTENT_URI, contentValues);
	}


	protected long getKeywordId(String keyword) {
		String[] projection = {"_id", "keyword"};
		String[] selectionArgs = {keyword};
		ContentResolver resolver = getContext().getContentResolver();
		Cursor cursor = resolver.query(
			ImageKeywordsContract.Keywords.CONTENT_URI,
			projection,
			"keyword = ?",
			selectionArgs,
			null);


		try {
			// Only the first matching row's _id is used. The cursor is assumed non-null and is
			// closed in finally on both branches.
			if (cursor.moveToFirst()) {
				return cursor.getLong(cursor.getColumnIndex("_id"));
			} else {
				return -1;
			}
		} finally {
			cursor.close();
		}
	}

	protected void writeImageContent(long imageId, String value, boolean resultFlag, boolean requestFlag) {
		// For example, "Harry Potter" gives "Harry" and "Potter". Leading whitespace yields an
		// empty first token, which is also written as a keyword. value must be non-null.
		String[] keywords = value.split("\\s+");
		for (String keyword : keywords) {
			writeImageKeyword(imageId, keyword);
		}

		ContentResolver resolver = getContext().getContentResolver();

		// The query has no selection, so the starting flag comes from the first row the provider
		// returns. It stays 0 when there are no records.
		Cursor cursor = resolver.query(ImageRecordsContract.ImageRecords.CONTENT_URI, null, null, null, null);
		int recognitionFlag = 0;
		try {
			if (cursor.moveToFirst()) {
				recognitionFlag = cursor.getInt(cursor.getColumnIndex("recognition_flag"));
			}
		} finally {
			cursor.close();
		}

		ContentValues contentValues = new ContentValues();
		contentValues.put("description", value);
		// FLAG_VALID_KEYWORD: result set, FLAG_RECOGNITION_DONE: request complete
		recognitionFlag = resultFlag ? recognitionFlag | ImageRecordsContract.ImageRecords.FLAG_VALID_KEYWORD : recognitionFlag & ~ImageRecordsContract.ImageRecords.FLAG_VALID_KEYWORD;
		recognitionFlag = requestFlag ? recognitionFlag | ImageRecordsContract.ImageRecords.FLAG_RECOGNITION_DONE : recognitionFlag & ~ImageRecordsContract.ImageRecords.FLAG_RECOGNITION_DONE;
		contentValues.put("recognition_flag", recognitionFlag);
		String selection = "_id = ?";
		String[] selectionArgs = {String.valueOf(imageId)};
		resolver.update(ImageRecordsContract.ImageRecords.CONTENT_URI, contentValues, selection, selectionArgs);
	}

	protected void eraseImageKeywords(long imageId) {
		String[] selectionArgs = {String.valueOf(imageId)};
		getContext().getContentResolver().delete(ImageKeywordsContract.ImageKeywords.CONTENT_URI, "image_id = ?", selectionArgs);
	}
	protected String encodeString(String text) {
		String encodedString = null;
		try {
			// URLEncoder writes spaces as "+", which are replaced with %20, so "red car" becomes
			// "red%20car". A literal "+" is already encoded as %2B, so only spaces are affected.
			encodedString = URLEncoder.encode(text, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return encodedString;
	}
	protected String decode(String text) {
		String decodedString = null;
		try {
			// URLDecoder turns "+" into a space and %XX into characters. UTF-8 is always supported
			// by Java, so the exception path is not reached.
			decodedString = URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return decodedString;
	}

}
