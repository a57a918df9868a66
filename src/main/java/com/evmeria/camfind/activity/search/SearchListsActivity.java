/*
 * Builds the results list for one search text and fills it in as answers come in. onCreate reads
 * the intent extras, puts a RecyclerView with an empty ExpResultsRecyclerAdapter on screen, and
 * then starts five independent searches. Each answer, in whatever order it arrives, becomes a
 * single summary row that is handed to the adapter's insert method for its block, followed by a
 * full notifyDataSetChanged. The sponsored and shopping searches go through Authorization and come
 * back through the inner ResultsListener. The image, movie and local searches are requested here
 * directly, and a search with no usable answer leaves its block empty.
 */
package com.evmeria.camfind.activity.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.evmeria.camfind.adapter.ExpResultsRecyclerAdapter;
import com.evmeria.camfind.authorization.Authorization;
import com.evmeria.camfind.bean.BingImageBean;
import com.evmeria.camfind.bean.InuvoSearchType3Bean;
import com.evmeria.camfind.bean.MapSearchBean;
import com.evmeria.camfind.bean.NetSeerBean;
import com.evmeria.camfind.bean.ShopSearchBean;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.listeners.AuthorizationListener;
import com.evmeria.camfind.listeners.ResultListener;
import com.evmeria.camfind.parser.AdsGson;
import com.evmeria.camfind.parser.BingImageResultParser;
import com.evmeria.camfind.parser.MapYelpSearchParser;
import com.evmeria.camfind.parser.MediaSearchParser;
import com.evmeria.camfind.persistence.SharedPersistence;
import com.evmeria.camfind.provider.stream.StreamModel;
import com.evmeria.camfind.request.AsyncNetworkRequest;
import com.evmeria.camfind.request.RequestManager;
import com.evmeria.camfind.request.YelpMapSearchRequest;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The results for a search text (a recognised photo, a spoken or typed search, a stream or history
 * entry): the photo and date on top, then each block as its search answers: the sponsored
 * listing, related images, shopping, local places and movies.
 */
public class SearchListsActivity extends AppCompatActivity {

    private static final String TAG = "SearchListsActivity";

    /**
     * Created once in onCreate and then filled by every search callback through its insert
     * methods.
     */
    private ExpResultsRecyclerAdapter adapter;
    private String searchText;
    private String imageUrl;
    private SharedPersistence persistence;
    /**
     * Bound to ResultsListener, so the sponsored and shopping answers it produces land in this
     * screen's adapter.
     */
    private Authorization authorization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchText = getIntent().getStringExtra(Constants.BUNDLE_SEARCHTEXT);
        imageUrl = getIntent().getStringExtra(Constants.BUNDLE_IMAGE_URL);
        String id = getIntent().getStringExtra(Constants.BUNDLE_ID);
        // The id, stream entry, sound flag and history time are only passed on to the adapter;
        // nothing else here reads them.
        StreamModel model = (StreamModel) getIntent().getSerializableExtra(Constants.BUNDLE_STREAM_MODEL);
        boolean isSound = getIntent().getBooleanExtra(Constants.BUNDLE_IS_SOUND, false);
        String historyTime = getIntent().getStringExtra(Constants.BUNDLE_TIMESTAMP);
        setTitle(searchText);

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        // All six result blocks start from this one empty list; rows reach them only later,
        // through the adapter's insert methods, once each search answers.
        List<ResultListener> none = new ArrayList<ResultListener>();
        adapter = new ExpResultsRecyclerAdapter(this, searchText, imageUrl, none, none, none, none, none, none,
                new ArrayList<NetSeerBean>(), id, model, isSound, historyTime);
        list.setAdapter(adapter);

        persistence = new SharedPersistence(this);
        authorization = new Authorization(this, new ResultsListener());
        // With no text there is nothing to search for, so the list keeps only what the adapter was
        // given. The five requests are queued one after another and do not wait on each other.
        if (!TextUtils.isEmpty(searchText)) {
            searchSponsored();
            searchImages();
            searchShopping();
            searchPlaces();
            searchMovies();
        }
    }

    private void searchSponsored() {
        // The empty callback is enough here: the listing itself reaches
        // ResultsListener.inuvoSearchType1Completed, which also gets null when the feed fails.
        authorization.getInuvoSearchType1(Constants.AFFID_XTYPE_1, searchText, new Authorization.LocalCallback() {
            @Override
            public void onLoaded() {
            }
        });
    }

    private void searchImages() {
        // The encoded text replaces the SEARCHTEXT placeholder; for example "red shoes" goes in as
        // "red+shoes".
        String url = Constants.BING_IMAGE_SEARCH_URL.replace("SEARCHTEXT", encode(searchText));
        RequestManager.getInstance(this).addToRequestQueue(new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                BingImageResultParser parser = parse(response, BingImageResultParser.class);
                // The row shows three thumbnails, so fewer than three results, or an unreadable
                // answer, adds no image block at all. The whole parser goes into the bean along
                // with the first three thumbnail addresses.
                if (parser != null && parser.getValue() != null && parser.getValue().size() >= 3) {
                    ArrayList<BingImageResultParser.ResultsData> images = parser.getValue();
                    adapter.insertImageSearch(Collections.<ResultListener>singletonList(new BingImageBean(
                            images.get(0).getThumbnailUrl(), images.get(1).getThumbnailUrl(), images.get(2).getThumbnailUrl(),
                            parser, searchText, imageUrl)));
                    adapter.notifyDataSetChanged();
                }
            }
        }, new LoggedError("image search")) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Each image request sends the key constant under its label header, and nothing
                // else.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(Constants.BING_API_KEY_LABEL, Constants.BING_API_KEY);
                return headers;
            }
        });
    }

    /**
     * The shopping feed of the user's country, as the shopping screen chooses it.
     */
    private void searchShopping() {
        String locale = persistence.getCountry();
        // Nothing to do on load: the result arrives through
        // ResultsListener.shoppingSearchCompleted.
        Authorization.LocalCallback callback = new Authorization.LocalCallback() {
            @Override
            public void onLoaded() {
            }
        };
        // The stored country code picks the feed and is compared without regard to case. "us"
        // takes the US path, "br" the Latin American one, and "fr" the European one, which gets
        // the code upper-cased. A code in none of the three lists starts no shopping search, so
        // that block stays empty.
        if (locale.equalsIgnoreCase("US")) {
            authorization.getEBaySearchandPriceGrabberSearch(searchText, callback);
        } else if (locale.matches("(?i)AR|BR|CO|CR|CL|DO|EC|MX|PA|PE|PT|UY|VE")) {
            authorization.getMercadoLibreSearch(searchText, callback);
        } else if (locale.matches("(?i)AT|SE|UK|DK|NO|NL|FI|FR|IT|DE")) {
            authorization.getKelkooSearch(searchText, locale.toUpperCase(), callback);
        }
    }

    private void searchPlaces() {
        // Stored coordinates that are missing or not numbers become 0, and the search then runs at
        // latitude and longitude 0.
        double latitude = parseDouble(persistence.getCurrentLat());
        double longitude = parseDouble(persistence.getCurrentLong());
        // This request reports through a listener of its own rather than through Authorization;
        // execute() starts it, and onStart is ignored.
        new YelpMapSearchRequest(this, new AsyncNetworkRequest.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(String response) {
                MapYelpSearchParser parser = parse(response, MapYelpSearchParser.class);
                if (parser != null && parser.getBusinesses() != null && parser.getBusinesses().size() > 0) {
                    MapYelpSearchParser.Business first = parser.getBusinesses().get(0);
                    // The row shows the first business's picture, name and city (empty when it has
                    // no location) and the total count: one business reads "1 place found", seven
                    // read "7 places found".
                    String city = first.getLocation() != null ? first.getLocation().getCity() : "";
                    int count = parser.getBusinesses().size();
                    adapter.insertMapSearch(Collections.<ResultListener>singletonList(new MapSearchBean(
                            first.getImage_url(), city, first.getName(), count + (count == 1 ? " place found" : " places found"))));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError() {
                Log.e(TAG, "local search error");
            }
        }, searchText, latitude, longitude).execute();
    }

    private void searchMovies() {
        // The URL is built from the encoded text and the stored language; the whole parser becomes
        // the one movie row.
        String url = Constants.getMediaSearchUrl(encode(searchText), persistence.getLanguage());
        RequestManager.getInstance(this).addToRequestQueue(new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MediaSearchParser parser = parse(response, MediaSearchParser.class);
                if (parser != null && parser.getResults() != null && parser.getResults().size() > 0) {
                    adapter.insertMediaSearch(Collections.<ResultListener>singletonList(parser));
                    adapter.notifyDataSetChanged();
                }
            }
        }, new LoggedError("movie search")));
    }

    /**
     * Authorization calls only the sponsored and shopping methods of this listener, so the
     * remaining callbacks are left empty.
     */
    private class ResultsListener implements AuthorizationListener {

        @Override
        public void inuvoSearchType1Completed(String url, String json) {
            // A null json, which Authorization passes when the feed failed, parses to null and
            // adds nothing; otherwise each listing entry becomes a row of the sponsored block.
            AdsGson ads = parse(json, AdsGson.class);
            if (ads != null && ads.getLISTING() != null && ads.getLISTING().size() > 0) {
                adapter.insertInuovo1(new ArrayList<ResultListener>(ads.getLISTING()));
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void shoppingSearchCompleted(String url, ShopSearchBean displayBean, ArrayList<ShopSearchBean> list) {
            // Authorization passes a null displayBean exactly when it found no products, so a
            // non-null one also means the list is not empty and min gets replaced by a real price.
            if (displayBean != null) {
                // The row sums the products up: the first one's picture and name, how many were
                // found and their lowest and highest price.
                double min = Double.MAX_VALUE, max = 0;
                for (ShopSearchBean product : list) {
                    // Only "$" is stripped, and a price that still does not parse counts as 0. For
                    // example "$12.50" and "8" give min 8 and max 12.5, while one "N/A" price
                    // would pull min down to 0.
                    double price = parseDouble(product.getProductPrice().replace("$", ""));
                    min = Math.min(min, price);
                    max = Math.max(max, price);
                }
                adapter.insertShopSearch(Collections.<ResultListener>singletonList(new ShopSearchBean(displayBean.getImageUrl(),
                        displayBean.getProductName(), list.size() + " related items", String.format("%.2f - %.2f", min, max))));
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void authorizationImageRequestCompleted(String imageContent, String tempImageUrl) {
        }

        @Override
        public void authorizationImageResponseCompleted(String responseToken, boolean success) {
        }

        @Override
        public void bingSearchCompleted(String nextUrl, BingImageResultParser imageItems) {
        }

        @Override
        public void inuvoSearchType3Completed(String imageContent, ArrayList<InuvoSearchType3Bean> objects) {
        }

        @Override
        public void netSeerCompleted(String imageContent, NetSeerBean netSeerResponseBean) {
        }

        @Override
        public void mediaSearchCompleted(String imageContent, MediaSearchParser mediaSearchResponse, String message) {
        }
    }

    /**
     * Logs a failed request under the screen's tag, together with the search it belonged to; the
     * block for that search stays empty.
     */
    private static class LoggedError implements Response.ErrorListener {
        private final String search;

        LoggedError(String search) {
            this.search = search;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            Log.e(TAG, search + " error", error);
        }
    }

    /**
     * Null when the answer is empty or is not of that shape.
     */
    private static <T> T parse(String json, Class<T> type) {
        // Blank and null answers skip Gson entirely. A malformed answer makes Gson throw a runtime
        // exception, which is logged and also turned into null, so callers check only for null.
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            Log.e(TAG, "response parsing failed", e);
            return null;
        }
    }

    private static double parseDouble(String value) {
        try {
            // Null text throws NullPointerException and non-numeric text throws
            // NumberFormatException; both are caught and read as 0.
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String encode(String text) {
        try {
            // UTF-8 is always available, so the unencoded fallback is not reached in practice.
            // Spaces become "+" and other reserved characters become percent escapes.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
