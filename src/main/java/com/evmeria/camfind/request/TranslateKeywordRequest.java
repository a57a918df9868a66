/*
 * Translates one keyword into a target language and reports the translated text to the listener.
 * task builds the URL through Constants.getTranslateKeywordUrl and queues a GET.
 * parseNetworkResponse pulls data.translations[0].translatedText out of the JSON and stores it in
 * imageKeyword, and the response listener then passes that field to onComplete. For language en
 * nothing is queued and no callback is made.
 */
package com.evmeria.camfind.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evmeria.camfind.constants.Constants;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateKeywordRequest extends MSearchAsyncRequest {
    /**
     * Holds the input keyword until a translation parses, then the translated text, which is why
     * it is not final.
     */
    String imageKeyword;
    final String language;

    public TranslateKeywordRequest(final Context context, final AsyncNetworkRequest.Listener listener, String keyword, final String language) {
        super(context, listener);
        this.imageKeyword = keyword;
        this.language = language;
    }

    @Override
    public void task() {
        // Exact match on en, so a value such as en-US is still sent for translation.
        if (!language.equals("en")) {
            // The keyword is passed through the inherited encodeString before it goes into the
            // URL.
            String query = Constants.getTranslateKeywordUrl(encodeString(imageKeyword), language);

            TranslateVolleyRequest req = new TranslateVolleyRequest(query,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (getListener() != null){
                                // Reads the field after parseNetworkResponse replaced it, so this
                                // is the translated text.
                                getListener().onComplete(imageKeyword);

                            }
                        }
                    }, reportErrorToListener(), imageKeyword, language
            );
            req.setTag("MSearchAsyncRequest");
            RequestManager.getInstance(getContext()).addToRequestQueue(req);
        }
    }

    private class TranslateVolleyRequest extends JsonObjectRequest {
        final String mKeyword;
        final String language;

        private TranslateVolleyRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String keyword, String language) {
            this(Method.GET, url, null, listener, errorListener, keyword, language);
        }

        private TranslateVolleyRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                                       Response.ErrorListener errorListener, String keyword, String language) {
            super(method, url, jsonRequest, listener, errorListener);
            this.mKeyword = keyword;
            this.language = language;
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                String jsonString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                JSONObject jsonResponse = new JSONObject(jsonString);
                // Expects a body like {"data":{"translations":[{"translatedText":"perro"}]}},
                // which gives perro. An empty translations array or a missing key throws
                // JSONException and becomes a ParseError, leaving imageKeyword unchanged.
                JSONObject result = jsonResponse.getJSONObject("data");
                JSONArray translations = result.getJSONArray("translations");
                String text = translations.getJSONObject(0).getString(
                        "translatedText");
                // Writes the outer request's field from Volley's worker thread; Volley delivers
                // the response to onResponse afterwards, so the listener sees the new value.
                imageKeyword = text;

                return Response.success(jsonResponse,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JSONException je) {
                return Response.error(new ParseError(je));
            }

        }

    }
}
