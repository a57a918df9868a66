/*
 * Deletes a stored image on the server by id with an OAuth-signed HTTP DELETE sent through Volley.
 * execute calls onStart and then task, which signs the URL with the consumer key and secret. If
 * signing fails, the listener's onError runs at once and nothing is queued. Otherwise the queued
 * request sends the Authorization header and parses the reply body as JSON. The resulting object
 * goes to onComplete; any Volley or parse error goes to onError.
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

public class ImageDeleteRequest {
    private final Context context;

    private final Listener listener;

    private final String id;

    public ImageDeleteRequest(Context context, Listener listener, String id) {
        this.context = context;
        this.listener = listener;
        this.id = id;
    }

    public void execute() {
        // The listener is called without a null check, so callers must pass a non-null listener.
        listener.onStart();

        task();
    }

    protected void task() {
        String authHeader = null;
        // The id is inserted into the Constants.CAMFIND_IMAGE_DELETE format string, and this same
        // URL is both signed and requested.
        String url = String.format(Constants.CAMFIND_IMAGE_DELETE, id);

        Map<String, String> parameters = new HashMap<String, String>();
        // The method signed is Constants.DELETEREQUESTMETHOD while the request is sent with
        // Method.DELETE; an OAuth 1.0 signature covers the HTTP method and URL, so these need to
        // agree.
        OAuthMessage request = new OAuthMessage(Constants.DELETEREQUESTMETHOD, url, parameters.entrySet());

        OAuthConsumer consumer = new OAuthConsumer(Constants.CONSUMERKEY, Constants.SECRETKEY);

        OAuthAccessor accessor = new OAuthAccessor(consumer);
        try {
            request.addRequiredParameters(accessor);
            authHeader = request.getAuthorizationHeader();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OAuthException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Any of the three signing exceptions leaves authHeader null, which leads to the
        // synchronous onError below.
        if (authHeader != null) {
            _ImageDeleteRequest _request = new _ImageDeleteRequest(url, authHeader,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            listener.onComplete(jsonObject);
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    listener.onError();
                }
            }
            );

            RequestManager.getInstance(context).addToRequestQueue(_request);
        } else {
            listener.onError();
        }
    }

    public static interface Listener {

        void onStart();

        void onComplete(JSONObject result);

        void onError();
    }

    private class _ImageDeleteRequest extends JsonObjectRequest {

        private final String authHeader;

        public _ImageDeleteRequest(String url, String authHeader, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
            super(Method.DELETE, url, null, listener, errorListener);

            this.authHeader = authHeader;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {

            // Volley sends exactly the entries returned here, so the only header added is the
            // OAuth authorization value computed in task.
            Map<String, String> params = new HashMap<String, String>();
            params.put(Constants._AUTHORIZATION, authHeader);

            return params;
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                Log.e("StreamLikeRequest", "jsonString: " + jsonString);

                // A body that is empty or not a JSON object becomes a ParseError, which Volley
                // routes to the error listener and so to onError.
                JSONObject jsonObj = new JSONObject(jsonString);

                return Response.success(jsonObj, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException je) {
                return Response.error(new ParseError(je));
            }
        }
    }
}
