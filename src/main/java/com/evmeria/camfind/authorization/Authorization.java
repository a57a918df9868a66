/*
 * Builds the keyword searches around a recognised photo. Each search builds its feed URL from
 * Constants, queues a string GET on the shared RequestManager queue, and parses the answer (SAX
 * handlers for the XML feeds, org.json for the JSON one). It then reports to the
 * AuthorizationListener and calls the caller's LocalCallback. Every shopping path, successful or
 * failed, ends in shoppingCompleted, so the listener and the callback each hear once per search.
 */
package com.evmeria.camfind.authorization;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.evmeria.camfind.bean.ShopSearchBean;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.listeners.AuthorizationListener;
import com.evmeria.camfind.oauth.OAuthAccessor;
import com.evmeria.camfind.oauth.OAuthConsumer;
import com.evmeria.camfind.oauth.OAuthException;
import com.evmeria.camfind.oauth.OAuthMessage;
import com.evmeria.camfind.parser.SAXPARSER.EBayHandler;
import com.evmeria.camfind.parser.SAXPARSER.KelkooHandler;
import com.evmeria.camfind.parser.SAXPARSER.PricegrabberHandler;
import com.evmeria.camfind.persistence.SharedPersistence;
import com.evmeria.camfind.request.RequestManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

/**
 * Signs the older backend's requests and runs the searches around a recognised keyword (shopping
 * feeds by locale, the sponsored listing), each answered through the AuthorizationListener.
 * RecognitionActivity makes one per photo, with the photo's focus point.
 */
public class Authorization {

	private static final String TAG = "Authorization";

	/**
	 * Told once a search has handed its result to the listener (or failed).
	 */
	public interface LocalCallback {
		void onLoaded();
	}

	private final Context context;
	private final AuthorizationListener listener;
	private final SharedPersistence persistence;
	/**
	 * The focus point of the photo these searches belong to; the two-argument constructor gives 0,
	 * 0 and not focused.
	 */
	private final float focusX;
	private final float focusY;
	private final boolean isFocused;

	public Authorization(Context context, AuthorizationListener listener) {
		this(context, listener, 0f, 0f, false);
	}

	public Authorization(Context context, AuthorizationListener listener, float focusX, float focusY, boolean isFocused) {
		this.context = context;
		this.listener = listener;
		this.persistence = new SharedPersistence(context);
		this.focusX = focusX;
		this.focusY = focusY;
		this.isFocused = isFocused;
	}

	/**
	 * The OAuth 1.0 header (consumer key and secret, no token) for one request with no signed
	 * parameters; null when it cannot be signed.
	 */
	public String getAuthorizationHeader(String method, String url) {
		// The message has no parameters of its own, so only the OAuth ones added next are signed.
		// An IOException, OAuthException or URISyntaxException is printed and gives null.
		OAuthMessage message = new OAuthMessage(method, url, Collections.<Map.Entry<String, String>>emptySet());
		try {
			message.addRequiredParameters(new OAuthAccessor(new OAuthConsumer(Constants.CONSUMERKEY, Constants.SECRETKEY)));
			return message.getAuthorizationHeader();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OAuthException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * US shopping: the product feed first, then the price comparison feed; the listener gets both
	 * lists in one.
	 */
	public void getEBaySearchandPriceGrabberSearch(final String searchText, final LocalCallback callback) {
		// The two feeds run one after the other: the price comparison request is queued only once
		// the product feed has answered. Its items are appended after the product items, so the
		// shown bean is the first product item when there is one. A failed product feed reports an
		// empty list and skips the second feed; a failed second feed reports the product items
		// alone.
		final String eBayUrl = Constants.getEBayURL(encode(searchText));
		get(eBayUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				EBayHandler eBayHandler = new EBayHandler();
				// A reply that is not well-formed XML is logged by parseXml and leaves the handler
				// with whatever it had read, possibly nothing.
				parseXml(response, eBayHandler);
				final ArrayList<ShopSearchBean> beans = eBayHandler.getEBaySearchBeanList();
				final String priceGrabberUrl = Constants.getPriceGrabberURL("20", encode(searchText));
				get(priceGrabberUrl, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						PricegrabberHandler priceGrabberHandler = new PricegrabberHandler();
						parseXml(response, priceGrabberHandler);
						beans.addAll(priceGrabberHandler.getPriceGrabberList());
						shoppingCompleted(priceGrabberUrl, beans, callback);
					}
				}, new ShoppingError(priceGrabberUrl, beans, callback));
			}
		}, new ShoppingError(eBayUrl, new ArrayList<ShopSearchBean>(), callback));
	}

	/**
	 * Latin American shopping: the marketplace's public search ({"results": [{"title", "price",
	 * "thumbnail", "permalink"}]}).
	 */
	public void getMercadoLibreSearch(String searchText, final LocalCallback callback) {
		final String url = Constants.getMercadoLibreSearch(encode(searchText));
		get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ArrayList<ShopSearchBean> beans = new ArrayList<ShopSearchBean>();
				try {
					// A reply that is not JSON, or has no "results" array, reports an empty list.
					// An item that breaks the loop keeps the items before it, and missing fields
					// become empty strings.
					JSONArray results = new JSONObject(response).getJSONArray("results");
					for (int i = 0; i < results.length(); i++) {
						JSONObject item = results.getJSONObject(i);
						beans.add(new ShopSearchBean("mercadolibre", item.optString("thumbnail"), item.optString("title"),
								item.optString("price"), item.optString("permalink"), "", ""));
					}
				} catch (JSONException e) {
					Log.e(TAG, "shopping response error", e);
				}
				shoppingCompleted(url, beans, callback);
			}
		}, new ShoppingError(url, new ArrayList<ShopSearchBean>(), callback));
	}

	/**
	 * European shopping for the given country code (one the signed product search knows).
	 */
	public void getKelkooSearch(String searchText, String country, final LocalCallback callback) {
		final String url;
		try {
			// The URL is built from the unencoded text and may throw. In that case no request is
			// made, and an empty result with a null url is reported.
			url = Constants.getKelkooSearchUrl(searchText, country);
		} catch (Exception e) {
			Log.e(TAG, "shopping url error", e);
			shoppingCompleted(null, new ArrayList<ShopSearchBean>(), callback);
			return;
		}
		get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				KelkooHandler kelkooHandler = new KelkooHandler();
				parseXml(response, kelkooHandler);
				shoppingCompleted(url, kelkooHandler.getKelkooList(), callback);
			}
		}, new ShoppingError(url, new ArrayList<ShopSearchBean>(), callback));
	}

	/**
	 * The sponsored listing for the search text; the listener gets the feed's JSON as it came
	 * (null when the feed failed).
	 */
	public void getInuvoSearchType1(String affid, String searchText, final LocalCallback callback) {
		// The feed URL also carries the stored IP address and locale, the encoded check URL and
		// the encoded http.agent property, which becomes the text "null" when that property is
		// unset.
		final String url = Constants.getInuVoURL(affid, "1", encode(searchText), persistence.getIPAdress(),
				encode(String.valueOf(System.getProperty("http.agent"))), encode(Constants.NETSEER_CHECK_URL),
				Constants.XTYPE_1, persistence.getLocale());
		get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The raw reply goes to the listener unparsed; the failure branch below passes
				// null in its place, and both branches end with the callback.
				if (listener != null) {
					listener.inuvoSearchType1Completed(url, response);
				}
				callback.onLoaded();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (listener != null) {
					listener.inuvoSearchType1Completed(url, null);
				}
				callback.onLoaded();
			}
		});
	}

	/**
	 * The first bean is the one shown as the result; none means nothing was found.
	 */
	private void shoppingCompleted(String url, ArrayList<ShopSearchBean> beans, LocalCallback callback) {
		if (listener != null) {
			// The listener may be null; the callback still runs, so a caller waiting on it is
			// always released.
			listener.shoppingSearchCompleted(url, beans.isEmpty() ? null : beans.get(0), beans);
		}
		callback.onLoaded();
	}

	/**
	 * Reports a failed request as a finished search with the list gathered so far: empty for a
	 * first request, the product items for the second US feed.
	 */
	private class ShoppingError implements Response.ErrorListener {
		private final String url;
		private final ArrayList<ShopSearchBean> beans;
		private final LocalCallback callback;

		ShoppingError(String url, ArrayList<ShopSearchBean> beans, LocalCallback callback) {
			this.url = url;
			this.beans = beans;
			this.callback = callback;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			Log.e(TAG, "shopping request error: " + url);
			shoppingCompleted(url, beans, callback);
		}
	}

	private void get(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// A plain StringRequest GET on the app-wide queue; Volley delivers both listeners on the
		// main thread.
		RequestManager.getInstance(context).addToRequestQueue(new StringRequest(url, listener, errorListener));
	}

	private static void parseXml(String xml, DefaultHandler handler) {
		try {
			// A new namespace-aware factory and parser are made for each reply. Any failure, a
			// null reply included, is logged and swallowed.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(handler);
			reader.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			Log.e(TAG, "xml response error", e);
		}
	}

	private static String encode(String text) {
		try {
			// UTF-8 is always supported, so the unencoded fallback is not reached in practice; for
			// example "red shoes" becomes "red+shoes".
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}
}
