/*
 * Submits an image URL to Google's search-by-image page, scrapes keyword links from the returned
 * HTML and records them against the image id. Each keyword goes to writeImageKeyword and the
 * space-joined set goes to writeImageContent. When the stored language is not "en", each of these
 * is first sent through a TranslateKeywordRequest and written only once that translation
 * completes. Finding keywords also clears this request's tag and cancels requests carrying the
 * shared tag. The listener gets onComplete(null) whatever was found.
 */
package com.evmeria.camfind.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class GoogleImageRequest extends MSearchAsyncRequest {

    private final String url;

    private final long imageId;

    public GoogleImageRequest(Context context, Listener listener, long imageId, String url) {
        super(context, listener);

        this.imageId = imageId;
        this.url = url;
    }

    @Override
    public void task() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("www.google.com")
                .appendPath("searchbyimage")
                .appendQueryParameter("image_url", url);
        Uri uri = builder.build();

        String imageKeywordsUrl = uri.toString();
        StringRequest request = new GoogleVolleyRequest(imageKeywordsUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getListener() != null) {
                            getListener().onComplete(null);
                        }
                    }
                },
                reportErrorToListener());
        request.setTag("MSearchAsyncRequest");
        RequestManager.getInstance(getContext()).addToRequestQueue(request);
    }

    private class GoogleVolleyRequest extends StringRequest {

        /**
         * Failed requests are reported through the error listener passed in.
         */
        private GoogleVolleyRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            this(Method.GET, url, listener, errorListener);
        }

        private GoogleVolleyRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            String responseString;

            try {
                responseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException e) {
                // An unsupported header charset falls back to the platform default instead of
                // failing the request.
                responseString = new String(response.data);
            }

            List<String> keywords = new ArrayList<String>();
            try {
                Document doc = Jsoup.parse(responseString);
                // Keywords are the child nodes of anchors with class qb-b. outerHtml gives a text
                // node's text but an element child's full markup; for example, <a class="qb-b">red
                // car</a> yields "red car".
                Elements links = doc.select("a.qb-b");
                for (Element link : links) {
                    for (Node node : link.childNodes()) {
                        String kw = node.outerHtml();
                        keywords.add(kw);
                    }
                }
            } catch (Exception e) {
                // A parse failure is only logged; keywords found before it are kept, and finding
                // none means nothing is written or cancelled below.
                Log.e("GoogleImageRequest", "parse error");
            }

            final StringBuilder keywordsBuilder = new StringBuilder();
            int i = 0;
            for (String kw : keywords) {
                if (i > 0) {
                    keywordsBuilder.append(" ");
                }
                // Translation runs asynchronously, so translated keywords are written later and
                // possibly out of order; a failed translation writes nothing for that keyword.
                if (TextUtils.equals("en", persistence.getLanguage())) {
                    writeImageKeyword(imageId, kw);
                } else {
                    new TranslateKeywordRequest(getContext(), new Listener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(String data) {
                            writeImageKeyword(imageId, data);
                        }

                        @Override
                        public void onError() {

                        }
                    }, kw, persistence.getLanguage()).execute();
                }
                // The joined string always uses the untranslated keywords, so ["red", "car"] gives
                // "red car"; the whole string is translated separately below.
                keywordsBuilder.append(kw);

                i++;
            }

            if (keywordsBuilder.length() > 0) {
                // The tag is cleared first, so this request no longer carries the shared tag when
                // cancelRequests runs, while other requests tagged the same way, such as
                // AlchemyImageRequest's, still do.
                setTag(null);
                RequestManager.getInstance(getContext()).cancelRequests("MSearchAsyncRequest");
                if (TextUtils.equals("en", persistence.getLanguage())) {
                    writeImageContent(imageId, keywordsBuilder.toString(), true, true);
                } else {
                    new TranslateKeywordRequest(getContext(), new Listener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(String data) {
                            writeImageContent(imageId, data, true, true);
                        }

                        @Override
                        public void onError() {

                        }
                    }, keywordsBuilder.toString(), persistence.getLanguage()).execute();
                }
            }

            // The raw page is the success value whether or not keywords were found; the response
            // listener ignores it and reports null.
            return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
        }
    }
}
