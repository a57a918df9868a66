/*
 * Asks the AlchemyAPI image-keyword service to tag the image at a given URL. Each returned keyword
 * is passed with the image id to the inherited writeImageKeyword. task builds the GET URL and
 * queues an AlchemyVolleyRequest. The keywords are written inside parseNetworkResponse, before the
 * success callback runs; that callback only reports completion. The request carries the shared
 * MSearchAsyncRequest tag, the same one GoogleImageRequest cancels by.
 */
package com.evmeria.camfind.request;

import android.content.Context;
import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlchemyImageRequest extends MSearchAsyncRequest {

    private final String url;

    private final long imageId;

    public AlchemyImageRequest(Context context, Listener listener, long imageId, String url) {
        super(context, listener);

        this.imageId = imageId;
        this.url = url;
    }

    @Override
    public void task() {
        Uri.Builder builder = new Uri.Builder();
        // Uri.Builder encodes each query value, so an image URL containing its own ? or & arrives
        // intact as the url parameter.
        builder.scheme("http")
                .authority("access.alchemyapi.com")
                .appendPath("calls").appendPath("url").appendPath("URLGetRankedImageKeywords")
                .appendQueryParameter("apikey", "YOUR_ALCHEMY_API_KEY")
                .appendQueryParameter("outputMode", "json")
                .appendQueryParameter("url", url);
        Uri uri = builder.build();

        String imageKeywordsUrl = uri.toString();
        JsonObjectRequest request = new AlchemyVolleyRequest(imageKeywordsUrl,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (getListener() != null) {
                            // The parsed JSON is not passed on; the listener only learns that the
                            // call finished and receives null.
                            getListener().onComplete(null);
                        }
                    }
                }, reportErrorToListener()
        );
        request.setTag("MSearchAsyncRequest");
        RequestManager.getInstance(getContext()).addToRequestQueue(request);
    }

    private class AlchemyVolleyRequest extends JsonObjectRequest {
        public AlchemyVolleyRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            this(Method.GET, url, null, listener, errorListener);
        }

        public AlchemyVolleyRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(method, url, jsonRequest, listener, errorListener);
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                // The body is decoded with the charset named in the response headers; an
                // unsupported charset becomes a ParseError and nothing is written.
                String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

                JSONObject root = new JSONObject(jsonString);
                ArrayList<String> keywords = new ArrayList<String>();
                try {
                    // A response without imageKeywords yields no keywords but still counts as
                    // success.
                    if (root.has("imageKeywords")) {
                        JSONArray imageKeywords = root.getJSONArray("imageKeywords");
                        for (int i = 0; i < imageKeywords.length(); i++) {
                            JSONObject imageKeyword = imageKeywords.getJSONObject(i);
                            String imageKeywordText = imageKeyword.getString("text");
                            // An entry without a text value or a score readable as a number throws
                            // here; the inner catch ends collection there, and keywords gathered
                            // before it are still written.
                            imageKeyword.getDouble("score");
                            keywords.add(imageKeywordText);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                for (String keyword : keywords) {
                    writeImageKeyword(imageId, keyword);
                }

                // Success returns the whole root object; only a root that is not valid JSON
                // becomes a ParseError for the error listener.
                return Response.success(root, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException je) {
                return Response.error(new ParseError(je));
            }
        }
    }
}
