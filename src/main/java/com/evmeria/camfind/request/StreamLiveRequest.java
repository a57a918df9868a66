/*
 * Fetches the list of recent images from the image API with an OAuth-signed GET and hands the
 * recent_images array to a listener. execute calls onStart synchronously and then task. task
 * builds the Authorization header, queues a Volley request through RequestManager and later
 * reports onComplete or onError. If signing fails, onError is called before execute returns;
 * otherwise the callbacks come from Volley's delivery, normally on the main thread.
 */
package com.evmeria.camfind.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.common.PrintLog;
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
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamLiveRequest {

    private final Context context;
    /**
     * Receives every callback; it is never null-checked, so a listener must be supplied.
     */
    private final Listener listener;

    /**
     * Callback order is onStart first, then onComplete or onError.
     */
    public interface Listener {

        void onStart();

        void onComplete(JSONArray jsonArray);

        void onError();
    }

    public StreamLiveRequest(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void execute() {
        listener.onStart();
        task();
    }

    protected void task() {
        // Empty parameter set, so the URL is signed with no extra request parameters.
        Set<Map.Entry<String, Object>> parameters = new HashMap<String, Object>().entrySet();

        OAuthMessage oAuthMessage = new OAuthMessage(Constants.GETREQUESTMETHOD, Constants.CAMFIND_IMAGE_RECENT, parameters);
        OAuthConsumer consumer = new OAuthConsumer(Constants.CONSUMERKEY, Constants.SECRETKEY);
        OAuthAccessor oAuthAccessor = new OAuthAccessor(consumer);
        // Stays null if signing throws any of the three checked exceptions, and that routes to
        // onError below.
        String authHeader = null;
        try {
            oAuthMessage.addRequiredParameters(oAuthAccessor);
            authHeader = oAuthMessage.getAuthorizationHeader();
            PrintLog.debug("StreamLiveRequest", "Response: Header created");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OAuthException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (authHeader != null) {
            // JSON Request - StreamLive
            JsonObjectRequest req = new _StreamLiveRequest(Constants.CAMFIND_IMAGE_RECENT, authHeader,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A successful body with no recent_images array throws
                                // JSONException and is reported as onError, not as an empty list.
                                listener.onComplete(response.getJSONArray("recent_images"));
                            } catch (JSONException e) {
                                listener.onError();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listener.onError();
                }
            });
            // Queued on the shared Volley queue; the listeners above run when Volley delivers the
            // result.
            RequestManager.getInstance(context).addToRequestQueue(req);
        } else {
            listener.onError();
        }
    }

    /**
     * Volley request that adds the precomputed Authorization header and parses the body itself.
     */
    private class _StreamLiveRequest extends JsonObjectRequest {

        final private String authHeader;

        public _StreamLiveRequest(String url, String authHeader, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(Method.GET, url, null, listener, errorListener);
            this.authHeader = authHeader;
        }

        /**
         * Returns only the Authorization header, in place of any default headers.
         */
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
                // Logs the full body at error level on every response.
                Log.e("StreamLiveRequest", "jsonString: " + jsonString);
                return Response.success(new JSONObject(jsonString),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException je) {
                return Response.error(new ParseError(je));
            }
        }
    }
}
