/*
 * Polls the image API for the recognition result of one upload, identified by token, and writes
 * the keywords it reports into the stored record imageId. task signs a GET to
 * image_responses/<token> with partial=true and queues it. parseNetworkResponse reads the status
 * and, for pending or partial results, calls task again, so polling goes on by issuing a new
 * request from inside the previous one's parsing. Each written result replaces the previous
 * keywords for the image. The listener gets onComplete(null) for every successful response,
 * intermediate ones included, and onError on a network failure or when no header can be signed.
 */
package com.evmeria.camfind.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.common.PrintLog;
import com.evmeria.camfind.authorization.Authorization;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.oauth.OAuthAccessor;
import com.evmeria.camfind.oauth.OAuthConsumer;
import com.evmeria.camfind.oauth.OAuthException;
import com.evmeria.camfind.oauth.OAuthMessage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TagPicsRequest extends MSearchAsyncRequest {

    private final Authorization authorization;
    private final String token;
    private final long imageId;

    public TagPicsRequest(final Context context, final AsyncNetworkRequest.Listener listener, final long imageId, final String token, final Authorization authorization) {
        super(context, listener);
        this.imageId = imageId;
        this.token = token;
        this.authorization = authorization;
    }

    @Override
    public void task() {
        // The same URL is reused later for the DELETE sent on cancel.
        String subPath1 = "image_responses";
        String subPath2 = token;
        String url = new Uri.Builder().scheme("https")
                .authority("api.visualsearch.example")
                .appendPath(subPath1)
                .appendPath(subPath2)
                .appendQueryParameter("partial", "true")
                .build().toString();
        Map parameters = new HashMap<String, Object>();
        // Signs the full URL, query included, with no extra parameters.
        OAuthMessage oAuthMessage = new OAuthMessage(Constants.GETREQUESTMETHOD, url, parameters.entrySet());
        OAuthConsumer consumer = new OAuthConsumer(Constants.CONSUMERKEY, Constants.SECRETKEY);
        OAuthAccessor oAuthAccessor = new OAuthAccessor(consumer);
        // Null after any signing exception; then only onError is reported and nothing is queued.
        String authHeader = null;
        try {
            oAuthMessage.addRequiredParameters(oAuthAccessor);
            authHeader = oAuthMessage.getAuthorizationHeader();
            PrintLog.debug("TagPicsRequest", "Response: Header created");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OAuthException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (authHeader != null) {
            // JSON Request
            TagpicsVolleyRequest req = new TagpicsVolleyRequest(url,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The listener may be null, so each callback is guarded.
                            if (getListener() != null){
                                getListener().onComplete(null);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("TagPics Request", "response error");
                    // On a network or parse error the image record gets a retry message, marked
                    // neither recognizing nor determinate, before onError.
                    writeImageContent(imageId, "High demand, please retry later", false, false);
                            if (getListener() != null){
                                getListener().onError();
                            }

                }
            }, authHeader
            );
            // Uses the shared MSearchAsyncRequest tag, so a cancelAll on that tag reaches cancel
            // below and sends the DELETE.
            req.setTag("MSearchAsyncRequest");
            RequestManager.getInstance(getContext()).addToRequestQueue(req);
        } else if (getListener() != null){
            getListener().onError();
        }
    }

    /**
     * GET request that carries the OAuth header and makes the polling decisions while parsing.
     */
    private class TagpicsVolleyRequest extends JsonObjectRequest {

        private final String authHeader;

        public TagpicsVolleyRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String authHeader) {
            this(Method.GET, url, null, listener, errorListener, authHeader);
        }

        /**
         * General form, also used for the DELETE on cancel, where both listeners are null.
         */
        public TagpicsVolleyRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                                    Response.ErrorListener errorListener, String authHeader) {
            super(method, url, jsonRequest, listener, errorListener);
            this.authHeader = authHeader;
        }

        public Map<String, String> getHeaders() throws AuthFailureError {
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put(Constants._AUTHORIZATION, authHeader);
            return headers;
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                String jsonString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                // This runs on a Volley worker thread, so the writes and follow-up task() calls
                // below happen off the main thread.
                JSONObject jsonResponse = new JSONObject(jsonString);

                // A missing status field throws JSONException and goes to the error listener.
                String status = jsonResponse.getString("status");


                // Compared case-sensitively: only lowercase not completed re-polls, and it writes
                // nothing.
                if (status.equals("not completed")) {

                    task(); // recursion

                } else if (status.equalsIgnoreCase("skipped")) {

                    // Known reasons become short messages, for example blurry becomes Too blurry;
                    // any other reason text is written as it stands. Skipped is final, so it is
                    // written as determinate and not recognizing.
                    String imageKeyword = jsonResponse.getString("reason");

                    if (imageKeyword.equals("blurry")) {
                        imageKeyword = "Too blurry";
                    } else if (imageKeyword.equals("dark")) {
                        imageKeyword = "Too dark";
                    } else if (imageKeyword.equals("bright")) {
                        imageKeyword = "Too bright";
                    } else if (imageKeyword.equals("close")) {
                        imageKeyword = "Too close";
                    }
                    translateAndWriteKeywords(imageKeyword, false, true);

                } else if (status.equalsIgnoreCase("in progress")) {

                    String imageKeyword = jsonResponse.getString("name");
                    // A partial name is written as recognizing but not determinate, then a new
                    // poll starts.
                    translateAndWriteKeywords(imageKeyword, true, false);

                    task(); // recursion

                } else if (status.equalsIgnoreCase("completed")) {

                    String imageKeyword = jsonResponse.getString("name");
                    // Final name, written as recognizing and determinate, with no further poll.
                    translateAndWriteKeywords(imageKeyword, true, true);
                } else if (status.equals("timeout")) {
                    // Timeout writes the retry message as final. A status not listed here writes
                    // nothing and starts no further poll.
                    translateAndWriteKeywords("High demand, please retry later", false, true);
                }
                // Each parsed status, including those that started another poll, returns success,
                // so the response listener fires every time.
                return Response.success(jsonResponse,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException je) {
                return Response.error(new ParseError(je));
            }
        }

        /**
         * Clears the image's keywords first, then writes the new text unless it is empty or the
         * string null, which getString returns for a JSON null. An empty or null name therefore
         * leaves the record with no keywords.
         */
        private void translateAndWriteKeywords(String keywords, boolean isRecognizing, boolean isDeterminate) {

            TagPicsRequest.this.eraseImageKeywords(imageId);
            if (!TextUtils.isEmpty(keywords) && !keywords.equalsIgnoreCase("null")) {

                TagPicsRequest.this.writeImageContent(imageId, keywords, isRecognizing, isDeterminate);
            }
        }

        @Override
        public void cancel() {
            super.cancel();
            TagpicsVolleyRequest cancelRequest = new TagpicsVolleyRequest(Method.DELETE, this.getUrl(), null, null, null, this.authHeader);
            RequestManager.getInstance(getContext()).addToRequestQueue(cancelRequest);
        }
    }
}
