/*
 * Sends one photo as a multipart POST, together with the device's locale, language, location and
 * privacy choice. It stores the returned token and image URL in the record for imageId, then polls
 * the response endpoint for that token until a final status arrives. Delayed polls are posted to a
 * main-thread handler, and every callback checks the shared cancelled flag, so cancel() stops the
 * chain at any stage. A final status replaces the record's keywords and goes to onComplete; every
 * failure path ends in onFailed and the listener's onError.
 */
package com.evmeria.camfind.request;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evmeria.camfind.authorization.Authorization;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.contracts.ImageRecordsContract;
import com.evmeria.camfind.persistence.ActiveSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads one photo for recognition and waits for its keywords. The multipart POST to
 * image_requests answers with the token and the URL of the stored image, which go into the image
 * record; image_responses/{token} is then polled once a second until it is no longer "not
 * completed". The keywords are written into the record and handed to the listener. Both calls are
 * signed with the Authorization's OAuth header.
 */
public class UploadImageRequest extends MSearchAsyncRequest {

	private static final String TAG = "UploadImageRequest";
	/**
	 * Wait before polling again after any non-final status.
	 */
	private static final long POLL_DELAY_MS = 1000;

	private final Authorization authorization;
	private final long imageId;
	private final byte[] imageData;
	private final ProgressListener progressListener;
	private final float focusX;
	private final float focusY;
	private final boolean isFocused;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Checked in each callback, so after cancel() no response reaches the listener, the image
	 * record or another poll.
	 */
	private boolean cancelled;

	public UploadImageRequest(Context context, Listener listener, Authorization authorization, long imageId,
							  byte[] imageData, ProgressListener progressListener, float focusX, float focusY,
							  boolean isFocused) {
		super(context, listener);
		this.authorization = authorization;
		this.imageId = imageId;
		this.imageData = imageData;
		this.progressListener = progressListener;
		this.focusX = focusX;
		this.focusY = focusY;
		this.isFocused = isFocused;
	}

	@Override
	public void task() {
		String authHeader = authorization.getAuthorizationHeader(Constants.POSTREQUESTMETHOD, Constants.CAMFIND_IMAGE_REQUESTS);
		// Without a header the upload is never sent, and the listener gets onError.
		if (authHeader == null) {
			onFailed();
			return;
		}
		// LinkedHashMap keeps insertion order, which is the order the parts appear in the
		// multipart body.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put(Constants._PARAMS_IMAGE_LOCALE, persistence.getLocale());
		params.put(Constants._PARAMS_IMAGE_LANGUAGE, persistence.getLanguage());
		params.put(Constants._PARAMS_IMAGE_DEVICE_ID, new ActiveSession(getContext()).getUniqueDeviceId());
		params.put(Constants._PARAMS_IMAGE_LATITUDE, persistence.getCurrentLat());
		params.put(Constants._PARAMS_IMAGE_LONGITUDE, persistence.getCurrentLong());
		params.put(Constants._PARAMS_IMAGE_ALTITUDE, persistence.getCurrentAltitude());
		params.put(Constants._PARAMS_IMAGE_PRIVATE, String.valueOf(!persistence.getShowPublic()));
		// Focus coordinates are sent only for a focused shot; otherwise those fields are left out.
		if (isFocused) {
			params.put(Constants._PARAMS_IMAGE_FOCUS_X, String.valueOf(focusX));
			params.put(Constants._PARAMS_IMAGE_FOCUS_Y, String.valueOf(focusY));
		}

		ImageVolleyRequest request = new ImageVolleyRequest(Request.Method.POST, Constants.CAMFIND_IMAGE_REQUESTS, authHeader,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// optString returns an empty string when the key is missing, which the
						// length check below treats as failure.
						String token = response.optString("token");
						if (cancelled) {
							return;
						}
						if (token.length() == 0) {
							onFailed();
							return;
						}
						ContentValues values = new ContentValues();
						values.put(ImageRecordsContract.ImageRecords.KEY_IMAGE_TOKEN, token);
						values.put(ImageRecordsContract.ImageRecords.KEY_IMAGE_URL, response.optString("url"));
						getContext().getContentResolver().update(ImageRecordsContract.ImageRecords.CONTENT_URI, values,
								"_id = ?", new String[]{String.valueOf(imageId)});
						// Progress is set to 100 and the token is reported before polling starts,
						// so the caller sees the upload as done while recognition is still
						// pending.
						progressListener.onProgress(100);
						progressListener.onSuccess(token);
						poll(token);
					}
				}, new ErrorListener());
		request.setMultipartBody(params, imageData);
		// REQUEST_TAG lets cancel() drop this request. The retry policy below allows 60 s and zero
		// retries, so a timed-out upload is not sent twice and instead fails through
		// ErrorListener.
		request.setTag(REQUEST_TAG);
		// A photo upload takes longer than Volley's default 2.5 s timeout.
		request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		RequestManager.getInstance(getContext()).addToRequestQueue(request);
	}

	/**
	 * Stops the upload or the polling; no listener call follows.
	 */
	public void cancel() {
		cancelled = true;
		// A null token removes every pending poll posted to this handler.
		handler.removeCallbacksAndMessages(null);
		RequestManager.getInstance(getContext()).cancelRequests(REQUEST_TAG);
	}

	private void poll(final String token) {
		String url = Constants.CAMFIND_IMAGE_RESPONSES + token;
		// Each poll signs a new GET header for the token's URL; a null header ends polling with
		// onError.
		String authHeader = authorization.getAuthorizationHeader(Constants.GETREQUESTMETHOD, url);
		if (authHeader == null) {
			onFailed();
			return;
		}
		ImageVolleyRequest request = new ImageVolleyRequest(Request.Method.GET, url, authHeader,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						if (!cancelled) {
							onStatus(token, response);
						}
					}
				}, new ErrorListener());
		request.setTag(REQUEST_TAG);
		RequestManager.getInstance(getContext()).addToRequestQueue(request);
	}

	/**
	 * "completed" gives the keywords as a valid result; "skipped" (with its reason) and "timeout"
	 * finish the record without one, as TagPicsRequest does.
	 */
	private void onStatus(final String token, JSONObject response) {
		String status = response.optString("status");
		String keywords;
		boolean valid;
		if (status.equalsIgnoreCase("completed")) {
			keywords = response.optString("name");
			valid = true;
		} else if (status.equalsIgnoreCase("skipped")) {
			keywords = response.optString("reason");
			valid = false;
		} else if (status.equalsIgnoreCase("timeout")) {
			keywords = "High demand, please retry later";
			valid = false;
		} else {
			// Any other status, including an empty one when the key is missing, schedules one more
			// poll after POLL_DELAY_MS. Nothing limits the number of polls, so only a final
			// status, an error or cancel() ends the chain.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					poll(token);
				}
			}, POLL_DELAY_MS);
			return;
		}
		// Old keywords are erased before the new text is written, so the record holds only this
		// result; for "skipped", the text stored is the server's reason.
		eraseImageKeywords(imageId);
		writeImageContent(imageId, keywords, valid, true);
		if (getListener() != null) {
			getListener().onComplete(keywords);
		}
	}

	private void onFailed() {
		Log.e(TAG, "image request failed");
		if (getListener() != null) {
			getListener().onError();
		}
	}

	/**
	 * Sends network, timeout and parse errors to onFailed unless cancel() has been called.
	 */
	private class ErrorListener implements Response.ErrorListener {
		@Override
		public void onErrorResponse(VolleyError error) {
			if (!cancelled) {
				onFailed();
			}
		}
	}

	/**
	 * A JSON request that sends only the Authorization header and, for the upload, a multipart
	 * body whose bytes are counted into the ProgressListener as Volley writes them.
	 */
	private class ImageVolleyRequest extends JsonObjectRequest {

		private final String authHeader;
		/**
		 * A new random boundary for each request; the body parts and the Content-Type header must
		 * use this same value.
		 */
		private final String boundary = "----" + UUID.randomUUID().toString();
		/**
		 * Null for polls, so the body methods fall back to JsonObjectRequest, which sends no body
		 * because no JSON object was passed.
		 */
		private byte[] body;

		ImageVolleyRequest(int method, String url, String authHeader, Response.Listener<JSONObject> listener,
						   Response.ErrorListener errorListener) {
			super(method, url, null, listener, errorListener);
			this.authHeader = authHeader;
		}

		void setMultipartBody(Map<String, String> params, byte[] image) {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				for (Map.Entry<String, String> param : params.entrySet()) {
					// A field k=v becomes "--" plus the boundary, CRLF, a form-data
					// Content-Disposition line naming k, two CRLFs, then v and CRLF.
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
							+ "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes("UTF-8"));
				}
				// The photo goes last as a JPEG file part named image.jpg, followed by the closing
				// boundary with its two trailing dashes.
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + Constants._PARAMS_IMAGE_IMAGE
						+ "\"; filename=\"image.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
				out.write(image);
				out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
				body = out.toByteArray();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			// The progress listener learns the total byte count, form fields included, before
			// anything is sent.
			progressListener.setSize(body.length);
		}

		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put(Constants._AUTHORIZATION, authHeader);
			return headers;
		}

		@Override
		public String getBodyContentType() {
			return body != null ? "multipart/form-data; boundary=" + boundary : super.getBodyContentType();
		}

		@Override
		public byte[] getBody() {
			if (body == null) {
				return super.getBody();
			}
			// Progress is reported as the whole body length when Volley asks for the body, not in
			// pieces while it is written.
			progressListener.changeState(body.length);
			return body;
		}

		@Override
		protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
			try {
				// Decodes using the charset from the response headers. Bad JSON or an unknown
				// charset becomes a ParseError, which reaches ErrorListener and then onFailed.
				String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
				return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
			} catch (UnsupportedEncodingException e) {
				return Response.error(new ParseError(e));
			} catch (JSONException je) {
				return Response.error(new ParseError(je));
			}
		}
	}
}
