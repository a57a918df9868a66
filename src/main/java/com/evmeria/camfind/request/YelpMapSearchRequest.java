/*
 * Searches Yelp for a term near a fixed latitude and longitude and reports the outcome to the
 * listener. Each task() call starts a new AsyncTask. Its doInBackground builds a Yelp client from
 * the four constants and runs the search, and its onPostExecute routes the string to onComplete or
 * onError.
 */
package com.evmeria.camfind.request;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.evmeria.camfind.activity.yelpsearch.Yelp;

/**
 * Local search for a keyword around a location, through Yelp on a background thread; the
 * listener gets the JSON answer on the main thread.
 */
public class YelpMapSearchRequest extends AsyncNetworkRequest {

	// Credentials of the local search account.
	private static final String CONSUMER_KEY = "YOUR_YELP_CONSUMER_KEY";
	private static final String CONSUMER_SECRET = "YOUR_YELP_CONSUMER_SECRET";
	private static final String TOKEN = "YOUR_YELP_TOKEN";
	private static final String TOKEN_SECRET = "YOUR_YELP_TOKEN_SECRET";

	/**
	 * Set once in the constructor, so every task() call repeats the same search.
	 */
	private final String term;
	private final double latitude;
	private final double longitude;

	public YelpMapSearchRequest(Context context, Listener listener, String term, double latitude, double longitude) {
		super(context, listener);
		this.term = term;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public void task() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					return new Yelp(CONSUMER_KEY, CONSUMER_SECRET, TOKEN, TOKEN_SECRET)
							.search(term, latitude, longitude, 0, 0, 0);
				} catch (Exception e) {
					// Any exception is logged and turned into null, which is the only failure
					// signal onPostExecute sees.
					Log.e("YelpMapSearchRequest", "search error", e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(String result) {
				if (getListener() == null) {
					return;
				}
				// A null returned by search itself also ends here, and the listener cannot tell it
				// apart from a caught exception.
				if (result == null) {
					getListener().onError();
				} else {
					getListener().onComplete(result);
				}
			}
		}.execute();
	}
}
