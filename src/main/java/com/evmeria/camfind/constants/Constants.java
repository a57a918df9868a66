/*
 * Holds the app's service endpoints, request field names, Bundle and tab keys, and builders that
 * assemble request URLs by string concatenation. Loading the class first loads the native keys
 * library, then runs the field initializers top to bottom, decoding several keys from that library
 * into strings once. serverUrl can redirect a URL to a configured local prefix. The signed search
 * path runs getKelkooSearchUrl, which looks up per-country credentials in COUNTRYCODEMAP and
 * passes them to signKelkooUrl, which adds a timestamp and a hash. Most builders append their
 * arguments without URL encoding, while get_Ad and getKelkooSearchUrl encode their query.
 */
package com.evmeria.camfind.constants;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class Constants {

	// The native library provides the Base64-encoded API keys
	static {
		// This block sits above every field that calls a native getter because static initializers
		// run in textual order. A key field moved above it would call into the library before it
		// is loaded and fail with UnsatisfiedLinkError.
		System.loadLibrary("keys");
	}

	// The app's one setting for its server URLs, BuildConfig.LOCAL_SERVERS (the local servers, when
	// the app runs here): "https://host/path" is sent to LOCAL_SERVERS + "/host/path" and the local
	// servers route by that first segment; empty, every URL stays as written.
	public static String LOCAL_SERVERS = com.evmeria.camfind.BuildConfig.LOCAL_SERVERS;

	/**
	 * Returns url unchanged when no local prefix is configured or when url already begins with it,
	 * so a rewritten URL that is passed back in is not rewritten twice. A null url comes back as
	 * null when the prefix is empty, and throws NullPointerException otherwise.
	 */
	public static String serverUrl(String url) {
		if (LOCAL_SERVERS.isEmpty() || url.startsWith(LOCAL_SERVERS)) {
			return url;
		}
		return url.replaceFirst("^https?://", LOCAL_SERVERS + "/");
	}

	//Cloud Sight API
	public static String CONSUMERKEY = new String (Base64.decode(getConsumerKey(),Base64.DEFAULT));
	/**
	 * Decoded once during class initialization, and new String(byte[]) turns the decoded bytes
	 * into text using the platform default charset.
	 */
	public static String SECRETKEY = new String (Base64.decode(getSecretKey(), Base64.DEFAULT));
	public static String GETREQUESTMETHOD = "GET";
	public static String POSTREQUESTMETHOD = "POST";
	public static String DELETEREQUESTMETHOD = "DELETE";
	public static String CAMFIND_STATUS_URL = "http://api.appvendor.example/status";
	public static String CAMFIND_IMAGE_REQUESTS = "https://api.cloudsight.ai/api/image_requests";
	public static String CAMFIND_IMAGE_RESPONSES = "https://api.cloudsight.ai/api/image_responses/";
	public static String CAMFIND_IMAGE_POPULAR = "http://api.appvendor.example/image_requests/popular";
	public static String CAMFIND_IMAGE_RECENT = "http://api.appvendor.example/image_responses/recent";
	/**
	 * The %s slot in this template and its neighbours is filled with String.format, and the
	 * template itself does no encoding.
	 */
	public static String CAMFIND_IMAGE_LIKE = "http://api.appvendor.example/image_requests/%s/favorites";
	public static String CAMFIND_IMAGE_DELETE = "http://api.appvendor.example/image_requests/%s";
	public static String CAMFIND_IMAGE_FAVORITE = "http://api.appvendor.example/image_requests/%s/likes";
	public static String CAMFIND_APP_USERS="http://api.appvendor.example/app_users/%s";
	public static String CAMFIND_APP_USER = "http://api.appvendor.example/app_users";

	//Request parameter

	public static String _PARAMS_DEVICE_ID = "device_id";
	public static String _APP_USER_PARAMS_DEVICE_ID="app_user[device_id]";
	public static String _AUTHORIZATION="Authorization";
	public static String _PARAMS_IMAGE_ALTITUDE="image_request[altitude]";
	public static String _PARAMS_IMAGE_DEVICE_ID="image_request[device_id]";
	
	public final static String TAG_ADCLICK = "ad_click";	
	
	public static String _PARAMS_IMAGE_LANGUAGE="image_request[language]";
	public static String _PARAMS_IMAGE_LATITUDE="image_request[latitude]";
	public static String _PARAMS_IMAGE_LOCALE="image_request[locale]";
	public static String _PARAMS_IMAGE_LONGITUDE="image_request[longitude]";
	public static String _PARAMS_IMAGE_IMAGE="image_request[image]";
	public static String _PARAMS_IMAGE_PRIVATE="image_request[private]";
	public static String _PARAMS_IMAGE_FOCUS_X="focus[x]";
	public static String _PARAMS_IMAGE_FOCUS_Y="focus[y]";
	
	public static String BING_API_KEY_LABEL = "Ocp-Apim-Subscription-Key";
	public static String BING_API_KEY = new String (Base64.decode(getBingApiKey(), Base64.DEFAULT));
	/**
	 * SEARCHTEXT stays in the string as a literal token for callers to replace with the query, and
	 * count=50 is fixed.
	 */
	public static String BING_IMAGE_SEARCH_URL = "https://api.cognitive.microsoft.com/bing/v5.0/images/search?q=" + "SEARCHTEXT" + "&count=50";
	
	public static String AD_SIGHT = "https://ads.cloudsight.ai/v1/search";
	
	public static String WEBURL = "http://app.appvendor.example/";;		
	
	public static String AFFID_XTYPE_3 = "YOUR_AFFID_XTYPE_3";
	public static String AFFID_XTYPE_1 = "YOUR_AFFID_XTYPE_1";
	public static String AFFID_BING_IMAGE = "YOUR_AFFID_BING_IMAGE";
	
	public static String XTYPE_1 = "1";
	public static String XTYPE_3 = "3";
	
	public static String AD_SIGHT_URL = "https://ads.cloudsight.ai/v1/search";
	
	public final static int CACHE_EXPIRE = 3600;
	
	public static int SCREENORIENTATION = 90;
	
	public static String getInuVoURL( String affid, String maxcount, String search, String ip, String agent, String serveurl, String xtype, String mkt )
	{
		// Arguments are appended as given with no encoding, so a search or agent value holding
		// spaces or & must be encoded before it is passed. via and xfwd always go out empty, and
		// the remaining parameters are fixed.
		String result = "http://feed.validclick.com/"
					  + "?affid=" 		+ affid
					  + "&maxcount=" 	+ maxcount
					  + "&search=" 	+ search
					  + "&ip=" 		+ ip
					  + "&agent=" 	+ agent
					  + "&serveurl=" 	+ serveurl
					  + "&via=" 		+ ""
					  + "&xfwd=" 		+ ""
					  + "&xtype="+ xtype
					  + "&xformat=json"
					  + "&adultfilter=1"
					  + "&start=1"
					  + "&mkt="+ mkt;
		
		return result;
	}
	
	public static String get_Ad( String query, String locale )
	{
		// Starts empty so that the method returns an empty string when encoding fails.
		String result = "";
		try {
			// Form encoding turns spaces into +, so query "red shoe" with locale en-US gives
			// ?query=red+shoe&locale=en-US.
			String _query = URLEncoder.encode(query, "utf-8");
			String _locale = URLEncoder.encode(locale, "utf-8");
			
			result = AD_SIGHT_URL
					  + "?query="+ _query
					  + "&locale=" + _locale;
		} catch (UnsupportedEncodingException e) {
			// This catch cannot be reached for UTF-8, since every Java runtime must support that
			// charset.
			e.printStackTrace();
		}
		
		return result;
	}
	
	public final static int TAG_PIC_HEIGHT =512;
	public final static int TAG_PIC_WIDTH = 512;
	
	public final static int REC_PIC_HEIGHT =1024;
	public final static int REC_PIC_WIDTH = 1024;
	
	public final static int REC_PIC_HEIGHT_SMALL =256;
	public final static int REC_PIC_WIDTH_SMALL = 256;
	
	/**
	 * eBay API URL 
	 * @param keyword
	 * @return
	 */
	public static String getEBayURL (String keyword){
		// The key is decoded from the native library on every call, and keyword is appended
		// unencoded.
		return "http://publisher.api.shopping.com/publisher/3.0/rest/GeneralSearch?apiKey=" + new String(Base64.decode(getEBayApiKey(), Base64.DEFAULT)) + "&trackingId=YOUR_TRACKING_ID&keyword=" + keyword;
	};
	
	/**
	 * PriceGrabber search api url
	 * @return
	 */
	public static String getPriceGrabberURL (String pagesize, String query){
		return "http://sws.api.pricegrabber.com/search_xml.php?pid=YOUR_PARTNER_ID&key=" + pagesize +"&version=2.54&q=" + query + "&offers=1";
	};
	
	/**
	 * MercadoLibre public search api.
	 * @return
	 */
	public static String getMercadoLibreSearch (String query){
		
		return "https://api.mercadolibre.com/sites/MLA/search?q=" + query;
	};
	
	/**
	 * Appends aid and the current Unix time in seconds to baseUrl, hashes that string with key
	 * appended, and adds the hash, so key itself never appears in the result. Integer division
	 * drops the milliseconds, so 5123 ms gives timestamp=5.
	 */
	private static String signKelkooUrl( String prefix, String baseUrl, String aid, String key ) throws DigestException, UnsupportedEncodingException, NoSuchAlgorithmException
	{
		String resultUrl = baseUrl + "&aid=" + aid + "&timestamp=" + System.currentTimeMillis() / 1000;
		
		MessageDigest md = null;
		String output = null;
		
		// If MD5 is unavailable this throws NoSuchAlgorithmException, which reaches callers
		// through the throws clause.
		md = MessageDigest.getInstance("MD5");
		
		byte[] digest;
		try 
		{
			// Digesting a clone leaves md untouched. An MD5 digest is 16 bytes, so its Base64 text
			// is 24 characters ending in ==, which the next step turns into --.
			digest = org.apache.commons.codec.binary.Base64.encodeBase64(
						((MessageDigest) md.clone()).digest((resultUrl + key).getBytes("UTF-8")));
			output = new String(digest, "UTF-8");
			
			// URL-safe variant of the Base64 hash
			output = output.replace('+', '.').replace('/', '_').replace('=', '-');
			
		} 
		catch (CloneNotSupportedException e) 
		{
			// A digest that cannot be cloned is reported as DigestException, one of the declared
			// checked exceptions.
			throw new DigestException("couldn't make digest of partial content");
		}
		
		// The host prefix is added after hashing, so the hash covers only the path, query, aid and
		// timestamp.
		resultUrl = prefix + resultUrl + "&hash=" + output;
		
		return resultUrl;
	}
	
	
	/**
	 * Maps an upper-case country code to its id and key for ten countries. Double-brace
	 * initialization makes each map an anonymous HashMap subclass, and only getKelkooSearchUrl
	 * reads this private map.
	 */
	private static final HashMap<String, HashMap<String, String>> COUNTRYCODEMAP = new HashMap<String, HashMap<String, String>>() {{
		put("UK", 
			new HashMap<String, String>() {{
				put("id", "YOUR_KELKOO_UK_ID");
				put("key", "YOUR_KELKOO_UK_KEY");
				}});
		put("IT", new HashMap<String, String>() {{
				put("id", "YOUR_KELKOO_IT_ID");
				put("key", "YOUR_KELKOO_IT_KEY");
			}});
		put("NL", new HashMap<String, String>() {{
				put("id", "YOUR_KELKOO_NL_ID");
				put("key", "YOUR_KELKOO_NL_KEY");
			}});
		put("FR", new HashMap<String, String>() {{
				put("id", "YOUR_KELKOO_FR_ID");
				put("key", "YOUR_KELKOO_FR_KEY");
			}});
		put("DE", new HashMap<String, String>() {{
				put("id", "YOUR_KELKOO_DE_ID");
				put("key", "YOUR_KELKOO_DE_KEY");
			}});
		put("AT", new HashMap<String, String>() {{
			put("id", "YOUR_KELKOO_AT_ID");
			put("key", "YOUR_KELKOO_AT_KEY");
		}});
		put("FI", new HashMap<String, String>() {{
			put("id", "YOUR_KELKOO_FI_ID");
			put("key", "YOUR_KELKOO_FI_KEY");
		}});
		put("NO", new HashMap<String, String>() {{
			put("id", "YOUR_KELKOO_NO_ID");
			put("key", "YOUR_KELKOO_NO_KEY");
		}});
		put("SE", new HashMap<String, String>() {{
			put("id", "YOUR_KELKOO_SE_ID");
			put("key", "YOUR_KELKOO_SE_KEY");
		}});
		put("DK", new HashMap<String, String>() {{
			put("id", "YOUR_KELKOO_DK_ID");
			put("key", "YOUR_KELKOO_DK_KEY");
		}});
	}};
	
	/**
	 * Kelkoo products api url
	 * @param query
	 * @param country
	 * @return
	 * @throws UnsupportedEncodingException 
	 * @throws DigestException 
	 * @throws NoSuchAlgorithmException 
	 */
	public static String getKelkooSearchUrl (String query, String country) throws DigestException, UnsupportedEncodingException, NoSuchAlgorithmException {
		// Only the query is URL-encoded, and paging is fixed at 20 results starting from position
		// 1.
		String baseParams = "/V3/productSearch?query=" + 
				URLEncoder.encode(query, "UTF-8") +
				"&sort=default_ranking&start=1&results=20&boostMobileResults=1&mobileFriendly=1&show_products=1&show_subcategories=0&show_refinements=0";
		
		// toUpperCase makes the lookup case-insensitive, so "fr" finds FR. A code missing from the
		// map makes get return null and the chained get throw NullPointerException, and a null
		// country also throws.
		String aid = COUNTRYCODEMAP.get(country.toUpperCase()).get("id");
		String key = COUNTRYCODEMAP.get(country.toUpperCase()).get("key");
		
		// The host label uses the lower-cased code, so country "FR" yields a host beginning with
		// fr.
		String kelkooUrl = Constants.signKelkooUrl( "http://" + country.toLowerCase() + ".shoppingapis.kelkoo.com",
							baseParams, 
							aid, key);
		
		Log.d("GGGG", "Kelko signed url" + kelkooUrl);
		
		return kelkooUrl; 	
	};
	
	/**
	 * Declared above MOVIE_BASE_INFO_URL because that initializer reads it by simple name, and
	 * Java rejects the reverse order as an illegal forward reference.
	 */
	private static String mediaSearchApiKey = new String (Base64.decode(getMediaSearchApiKey(), Base64.DEFAULT));	
	public static String MOVIE_BASE_INFO_URL = "http://api.themoviedb.org/3/configuration?api_key=" + mediaSearchApiKey;
	/**
	 * Movie search api url
	 * @param query
	 * @param language
	 * @return
	 */
	public static String getMediaSearchUrl (String query, String language){
		// Query and language go in unencoded, and include_adult is always false.
		String mediaUrl = "http://api.themoviedb.org/3/search/movie?api_key=" + mediaSearchApiKey + "&include_adult=false&language=" 
				+ language + "&query=" + query;
		return mediaUrl;
	}
	
	public static String getMediaSearchTrailerUrl (String id){
		// id is placed in the path exactly as given.
		String mediaUrl = "http://api.themoviedb.org/3/movie/" + id + "/trailers?api_key=" + mediaSearchApiKey;
		return mediaUrl;
	}

	/**
	 * Yelp search api url
	 */
	public static String YELP_SEARCH_URL = "http://api.yelp.com/v2/search";
	
	/**
	 * NetSeer search api information
	 */
	public static String NETSEER_TAGLINK_ID = "YOUR_NETSEER_TAGLINK_ID";
	public static String NETSEER_CHECK_URL = "http://app.appvendor.example";
	public static String NETSEER_REF_URL = "http://search.yahoo.com";
	/**
	 * All six arguments are appended unencoded, and impt, imps and evid are fixed values.
	 */
	public static String getNetseerSearchUrl (String tlid, String ip, String ua, String realurl, String ref,String query) {
		String url = "http://ads.appvendor.example/dsatserving2/servlet/BannerServer?impt=11&imps=3&tlid=" + tlid
				+ "&ip=" + ip + "&ua=" + ua + "&url=" + realurl 
				+ "&ref=" + ref + "&evid=1234"
				+ "&q=" + query;
		return url;
	}
	
	
	/**
	 * Bundle keys, and all twenty-two strings are distinct, so no two extras share a name in one
	 * Bundle.
	 */
	public static String BUNDLE_BINGIMAGE = "BINGIMAGE";
	public static String BUNDLE_POSITION = "position";
	public static String BUNDLE_SEARCHTEXT = "searchtext";
	public static String BUNDLE_TIMESTAMP = "streamtimestamp";
	public static String BUNDLE_STREAM_MODEL = "streammodel";
	public static String BUNDLE_ID = "itemid";
	public static String BUNDLE_URL = "url";
	public static String BUNDLE_IMAGE_ID = "imageid";
	public static String BUNDLE_IMAGE_URL = "imageurl";
	public static String BUNDLE_IS_FROM_RECOGNITION = "isfromrecognition";
	public static String BUNDLE_IMAGE_PATH = "imagepath";
	public static String BUNDLE_THUMBNAIL_PATH = "thumbnailpath";
	public static String BUNDLE_SHOPLIST = "shoplist";
	public static String BUNDLE_TOKEN = "imagetoken";
	public static String BUNDLE_YELPLIST = "maplist";
	public static String BUNDLE_CENTERLAT = "centerlat";
	public static String BUNDLE_CENTERLONG = "centerlong";
	public static String BUNDLE_TRAILORSRC = "trailorsrc";
	public static String BUNDLE_OPENHISTORY = "openhistory";
	public static String BUNDLE_BLOCK_SNAP = "blocksnap";
	public static String BUNDLE_IS_SOUND = "issound";
	public static String BUNDLE_START_FROM_CAPTURE = "capturestart";

	
	/**
	 * The nine tab identifiers are distinct strings.
	 */
	public static final String TAB_ID_CAPTURE = "tab_capture";
	public static final String TAB_ID_STREAM = "tab_stream";
	public static final String TAB_ID_BARCODE = "tab_barcode";
	public static final String TAB_ID_HISTORY = "tab_history";
	public static final String TAB_ID_FAVORITES = "tab_favorites";
	public static final String TAB_ID_PROFILE = "tab_profile";
	public static final String TAB_ID_SETTINGS = "tab_settings";
	public static final String TAB_ID_EXIT = "tab_exit";
	public static final String TAB_ID_EMPTY = "tab_empty";
	
	
	public static String IP_ADDRESS_URL = "http://checkip.dyndns.com";
	
	/**
	 * The four request codes, 101 to 104, are distinct from one another.
	 */
	public static int REQUEST_CODE_FIA=101;
	public static int REQUEST_CODE_ISPEECH=102;
	public static int REQUEST_CODE_SEARCH=103;
	public static int REQUEST_CODE_SEARCHACT=104;
	
	
	public static boolean ISNETAVAILABLE=false;
	
	/**
	 * Implemented in the keys library loaded by the static block, and each getter returns Base64
	 * text that the fields and builders here decode.
	 */
	public static native String getBingApiKey();

	public static native String getConsumerKey();
	
	public static native String getSecretKey();
	
	public static native String getEBayApiKey();
	public static native String getISBNAccessKey();
	public static native String getMediaSearchApiKey();
	public static native String getTranslateApiKey();
	
	/**
	 * Must come before LANGUAGELIST_URL for the same forward-reference rule as mediaSearchApiKey.
	 * That URL ends with target= so a language code can be appended.
	 */
	private static String translateApiKey = new String (Base64.decode(getTranslateApiKey(), Base64.DEFAULT));	
	public static String LANGUAGELIST_URL = "https://www.googleapis.com/language/translate/v2/languages?key=" + translateApiKey + "&prettyprint=false&target=";
	public static String getTranslateKeywordUrl (String keyword, String targetCode){
		// The source language is fixed to en, and keyword and targetCode are appended unencoded.
		String translatekeywordUrl = "https://www.googleapis.com/language/translate/v2?key=" + translateApiKey +"&source=en&target=" + targetCode + "&q=" + keyword;
		return translatekeywordUrl;
	}
	
	public static String getIsbnUrl (String isbnstring){
		// Decodes the access key on each call, and isbnstring goes in unencoded.
		String isbnUrl = "http://isbndb.com/api/books.xml?access_key=" + new String (Base64.decode(getISBNAccessKey(), Base64.DEFAULT)) +"&index1=isbn&value1=" + isbnstring;
		return isbnUrl;
	}
	
	public static String getUpcDatabaseSearchUrl (String upcString){
		// upcString becomes a path segment exactly as given.
		return "http://www.upcdatabase.com/item/" + upcString;
	}
	
	public static String SHARE_IMAGE_URL = "http://pics.appvendor.example/overviews/";
	public static String SHARE_IMAGE_TOKEN = "";
	public static String MOVIE_LOGO_BASE_URL = "";
}
