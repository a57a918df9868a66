/*
 * Lists local businesses found for the intent's search text near the device's last known position,
 * and opens a details screen when a row is tapped. onCreate works out lat and lon, runs init and
 * setupEvents, then starts YelpMapSearchRequest, whose onComplete passes the raw response to
 * updateYelpSearch. That method parses it with Gson into MapYelpSearchParser, wraps each business
 * in a MapSearchListBean and attaches a MapYelpSearchAdapter. The item click listener reads the
 * bean back from the list and forwards the business fields, plus an address from getAddress, to
 * LocalResultDetailsActivity.
 */
package com.evmeria.camfind.activity.yelpsearch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.common.MathUtils;
import com.google.gson.Gson;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.LocalResultDetailsActivity;
import com.evmeria.camfind.adapter.MapYelpSearchAdapter;
import com.evmeria.camfind.bean.MapSearchListBean;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.parser.MapYelpSearchParser;
import com.evmeria.camfind.persistence.SharedPersistence;
import com.evmeria.camfind.request.AsyncNetworkRequest;
import com.evmeria.camfind.request.YelpMapSearchRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This activity will display the Yelp local search results in a list
 */
public class YelpResultActivity extends Activity{
	private LinearLayout ll_back; 
	public static String TAG = "YelpResultActivity";
	private SharedPersistence persistence;
	private ArrayList<MapSearchListBean> mapSearchBeanList;
	private ListView listview;
	private MapYelpSearchAdapter adapter;
	private String searchText;
	MapSearchListBean bean;
	/**
	 * lat and lon are the position sent with the search, and they stay 0.0 when no provider has a
	 * fix.
	 */
	private double lat, lon, centerLat, centerLong;
	private HashMap<String, MapSearchListBean> eventMarkerMap;
	private Handler handler;
	private Location myLocation ;
	private LocationManager mLocationManager;
	String travelDuration;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yelpsearch_resultlayout);
		persistence = new SharedPersistence(this);
		LocationManager mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		Location mLastLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		// The GPS provider's last fix is preferred. Without one, the best fix from any enabled
		// provider is used; if none exists, lat and lon stay 0.0.
		if(mLastLocation==null){
			mLastLocation = getLastKnownLocation();
		}
		if(mLastLocation!=null){
			lat = mLastLocation.getLatitude();
			lon = mLastLocation.getLongitude();
		}
		centerLat = lat;
		centerLong = lon;
		myLocation = getLastKnownLocation();
		// init must come before the request, since it reads searchText and creates
		// mapSearchBeanList, which updateYelpSearch appends to.
		init(savedInstanceState);
		setupEvents();

				// With no fix at all, the search is sent for latitude 0.0 and longitude 0.0.
				YelpMapSearchRequest request =  new YelpMapSearchRequest(YelpResultActivity.this,
						new AsyncNetworkRequest.Listener() {

							@Override
							public void onStart() {

							}

							@Override
							public void onError() {
								// On error only a toast appears, and the list stays empty.
								Toast.makeText(YelpResultActivity.this, "Yelp search error.", Toast.LENGTH_LONG).show();	
								
							}

							@Override
							public void onComplete(String response) {
								updateYelpSearch(response);
							}


						}, searchText, lat, lon);
				request.execute();
			
	}
	
	/**
	 * Takes the raw response body from the request's onComplete and turns it into list rows.
	 */
	private void updateYelpSearch(String result){
		try{
			MapYelpSearchParser yelpParser = null;
			try{
				// A parse failure is logged and leaves yelpParser null, so nothing is shown.
				yelpParser = new Gson().fromJson(result, MapYelpSearchParser.class);
			}catch(Exception e){
				Log.e("SearchResultActivity", "Yelp search response parsing failed!");
			}
			if(yelpParser!=null){
				
				ArrayList<MapYelpSearchParser.Business> businesses = yelpParser.getBusinesses();
				
				// An empty business array leaves the list view without an adapter.
				if(businesses.size()>0){
					// update view with yelp data....
					for(int i = 0; i<businesses.size(); i++){
						// Each bean gets its index in the response, so the third business is
						// created with 2. Beans are appended to mapSearchBeanList, so a second
						// response would follow the first one's rows.
						mapSearchBeanList.add(new MapSearchListBean(i, businesses.get(i)));
					}
					adapter = new MapYelpSearchAdapter(YelpResultActivity.this,
							mapSearchBeanList);
					adapter.setSearchString(searchText);
					listview.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					markMap();
				}
			}
			

		}catch(IllegalStateException ie){
			
		}
	}


	/**
	 * Fetches the first URI on a background thread and, on the main thread, reads
	 * rows[0].elements[0].duration.text from the JSON body into travelDuration.
	 */
	class RequestTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... uri) {
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response;
			String responseString = null;
			try {
				response = httpclient.execute(new HttpGet(uri[0]));
				StatusLine statusLine = response.getStatusLine();
				// Only a 200 status gives a body; any other status closes the content stream and
				// throws, and the catch below leaves responseString null.
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					response.getEntity().writeTo(out);
					// ByteArrayOutputStream.toString decodes with the platform's default charset.
					responseString = out.toString();
					out.close();
				} else {
					// Closes the connection.
					response.getEntity().getContent().close();
					throw new IOException(statusLine.getReasonPhrase());
				}
			} catch (IOException e) {
			}
			return responseString;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				// A null or malformed body, a missing key or an empty array all throw inside this
				// try, and travelDuration keeps its earlier value.
				JSONObject jsonObj = new JSONObject(result);
				JSONArray jArrRow = jsonObj.optJSONArray("rows");
				JSONObject jObjRow = jArrRow.getJSONObject(0);
				JSONArray jArrElements = jObjRow.getJSONArray("elements");
				JSONObject jObjElement = jArrElements.getJSONObject(0);
				JSONObject jObjDuration = jObjElement
						.getJSONObject("duration");
				String duration = jObjDuration.optString("text");
				travelDuration = duration;

			} catch (Exception e) {
			}

		}
	}
	
	/**
	 * This method is used to get the address from latitude and longitude values
	 * using geocoder class
	 * 
	 * @param lat
	 * @param lon
	 * @param position
	 * @return
	 */
	private String getAddress(double lat, double lon, int position) {
		// Builds "postal city" on the first line and "feature thoroughfare" on the second: with
		// postal Z, city C, feature F and thoroughfare T the result is "Z C\nF T".
		String city = "";
		String address1 = "";
		String zipCode = "";
		try {
			Geocoder gcd = new Geocoder(YelpResultActivity.this, Locale.getDefault());
			// Asks the Geocoder for at most one match, and only the first address is read.
			List<Address> addresses = gcd.getFromLocation(lat, lon, 1);
			if (addresses.size() > 0) {
				Address yourAddress = addresses.get(0);
				if (city.equalsIgnoreCase("")
						&& yourAddress.getPremises() != null) {
					city = yourAddress.getLocality();
				}
				// city is filled from getLocality only while it is still empty.
				if (city.equalsIgnoreCase("")
						&& yourAddress.getLocality() != null) {
					city = yourAddress.getLocality();
				}
				if (yourAddress.getFeatureName() != null) {
					address1 = yourAddress.getFeatureName();
				}
				if (yourAddress.getThoroughfare() != null) {
					// The thoroughfare is always preceded by a space, so with no feature name the
					// second line reads " T".
					address1 += " " + yourAddress.getThoroughfare();

				}

				if (yourAddress.getPostalCode() != null) {
					zipCode = yourAddress.getPostalCode();
				}
			}
		} catch (IOException ex) {
			Log.e("SearchResultActivity" ,ex.getMessage());
		}
		String address = "";
		
		// Without a postal code the first line is just the city, and if the lookup failed entirely
		// the method returns "\n".
		String zip = TextUtils.isEmpty(zipCode) ? city : String.format("%s %s", zipCode, city);
		address = String.format("%s\n%s", zip, 
						 address1);
		return address;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	private void init(Bundle savedInstanceState) {
		mapSearchBeanList = new ArrayList<MapSearchListBean>();
		handler = new Handler();
		searchText = getIntent().getStringExtra(Constants.BUNDLE_SEARCHTEXT);
		eventMarkerMap = new HashMap<String, MapSearchListBean>();
		listview = findViewById(R.id.listview);
		ll_back = findViewById(R.id.ll_back);
		// Tapping the back row finishes the activity.
		ll_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				YelpResultActivity.this.finish();
				
			}
		});
		
	}

	/**
	 * Goes through the enabled providers only (getProviders(true)), skips those with no stored
	 * fix, and keeps the one with the smallest accuracy radius. A 20 m GPS fix wins over a 50 m
	 * network fix. Returns null when no provider has a fix.
	 */
	private Location getLastKnownLocation() {
		mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		List<String> providers = mLocationManager.getProviders(true);
		Location bestLocation = null;
		for (String provider : providers) {
			Location l = mLocationManager.getLastKnownLocation(provider);
			if (l == null) {
				continue;
			}
			if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) 
			{
				bestLocation = l;
			}
		}
		return bestLocation;
	}

	private void setupEvents() {

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

				// getItemAtPosition returns the MapSearchListBean the adapter holds for the tapped
				// row.
				MapSearchListBean bean = (MapSearchListBean) parent
						.getItemAtPosition(position);
				MapYelpSearchParser.Business localBusiness = bean.getMapSearchBean();
				Intent mapYelpDetailsPage = new Intent(
						YelpResultActivity.this, LocalResultDetailsActivity.class);
				mapYelpDetailsPage.putExtra("image_key", localBusiness.getImage_url());
				mapYelpDetailsPage.putExtra("distance_key", localBusiness.getDistance());
				mapYelpDetailsPage.putExtra("name_key", localBusiness.getName());
				mapYelpDetailsPage.putExtra("reviews_key", localBusiness.getReview_count());
				mapYelpDetailsPage.putExtra("id_key", localBusiness.getId());
				// The coordinates travel as the values the parser holds, and are parsed with
				// Double.parseDouble further down for the address lookup.
				mapYelpDetailsPage.putExtra("lat_key", localBusiness.getLocation().getCoordinate().getLatitude());
				mapYelpDetailsPage.putExtra("lon_key", localBusiness.getLocation().getCoordinate().getLongitude());
				mapYelpDetailsPage.putExtra("phone_key", localBusiness.getDisplay_phone());
				// The address comes from the business's own coordinates, which also go in
				// lat_key and lon_key.
				mapYelpDetailsPage.putExtra("address_key", getAddress(Double.parseDouble(localBusiness.getLocation().getCoordinate().getLatitude()),
						Double.parseDouble(localBusiness.getLocation().getCoordinate().getLongitude()), position));
				startActivity(mapYelpDetailsPage);
			}
		});
	}

	/**
	 * This method converts meters to a distance description in miles
	 * 
	 * @param meters
	 * @return
	 */
	public String getDistanceInWords(double meters) {

		// Turns meters into miles with the factor 0.000621371. 1000 m gives about 0.62 miles and
		// reads "less than a mile away", while 3000 m gives about 1.864 miles, rounded by
		// MathUtils.roundTwoDecimals before " miles away".
		String distance = "";

		// formula to convert meters to miles
		double distancInNum = 0.000621371 * meters; // multiply
												// meters
												// with 0.000621371
				
				distance = distancInNum < 1 ? "less than a mile away"
				: MathUtils.roundTwoDecimals(distancInNum) + " miles away";

		return distance;
	}

	/**
	 * This method is to check whether particular package installed on the phone
	 * or not
	 */
	private boolean appInstalledOrNot(String uri) {
		// getPackageInfo throws NameNotFoundException when no package has that name, and that case
		// yields false.
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}
	
	private void markMap(){
		
	}
	
}
