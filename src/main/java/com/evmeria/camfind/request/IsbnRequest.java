/*
 * Looks up a barcode as an ISBN with a GET to the Google Books volumes API. The Volley parse step
 * does the storage work. It writes "book" and every item's title as keywords for the image. The
 * first item's non-empty title is optionally stored as the description and handed to the
 * ValueListener. The success listener then receives "true" or "false" according to whether that
 * first title was found.
 */
package com.evmeria.camfind.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IsbnRequest extends MSearchAsyncRequest{

	private final String mBarcode;
	private final long mImageId;

	/**
	 * Set only inside parseNetworkResponse and read by the success listener, which Volley calls
	 * after parsing. It is never reset, so a reused instance stays true.
	 */
	private boolean mComplete;
	private ValueListener valueListener;
	private boolean writeImage;

	public IsbnRequest(Context context, Listener listener, long imageId, String barcode, ValueListener valueListener, boolean writeImage) {
		super(context, listener);
		this.mImageId = imageId;
		this.mBarcode = barcode;
		this.valueListener = valueListener;
		this.writeImage = writeImage;
	}

	@Override
	public void task() {
		// The query value is the "isbn:" qualifier followed by the barcode. Uri.Builder encodes it.
		String uri = new Uri.Builder()
				.scheme("https")
				.authority("www.googleapis.com")
				.appendPath("books")
				.appendPath("v1")
				.appendPath("volumes")
				.appendQueryParameter("q", "isbn:" + mBarcode)
				.build()
				.toString();

		IsbnVolleyRequest request = new IsbnVolleyRequest(
				uri,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// mComplete is false when the first item's title was empty. The string
						// passed is then "false".
						if (getListener() != null)
							getListener().onComplete(String.valueOf(mComplete));
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (getListener() != null)
							getListener().onError();
					}
				});

		RequestManager.getInstance(getContext()).addToRequestQueue(request);
	}

	private class IsbnVolleyRequest extends JsonObjectRequest {
		public IsbnVolleyRequest(String url, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
			this(Method.GET, url, null, successListener, errorListener);
		}

		public IsbnVolleyRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
			super(method, url, jsonRequest, listener, errorListener);
		}

		@Override
		protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
			try {
				String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
				JSONObject jsonObject = new JSONObject(jsonString);

				// A response without an items array throws JSONException here. It becomes a
				// ParseError and the listener gets onError.
				JSONArray items = jsonObject.getJSONArray("items");

				// "book" is written before any title. It stays stored even if a later item fails
				// to parse.
				writeImageKeyword(mImageId, "book");
				// The loop runs backwards so item 0 is handled last. With 3 items the titles are
				// written for i = 2, 1, 0. A missing volumeInfo or title throws and turns the
				// whole response into a ParseError after the earlier keywords are already written.
				for (int i = items.length() - 1; i >= 0; i--) {
					JSONObject content = items.getJSONObject(i);
					String title = content.getJSONObject("volumeInfo").getString("title");
					writeImageKeyword(mImageId, title);
					// Only the first item can set the description, mark completion or reach the
					// ValueListener.
					if (i == 0 && !TextUtils.isEmpty(title)) {
						if (writeImage)
							writeImageContent(mImageId, title, true, true);
						mComplete = true;
						if (valueListener != null){
							valueListener.onParsed(title);
						}


					}
				}

				return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
			} catch (UnsupportedEncodingException e) {
				return Response.error(new ParseError(e));
			} catch (JSONException je) {
				return Response.error(new ParseError(je));
			}

		}
	}

	public interface ValueListener{
		public void onParsed(String value);
	}
}
