/*
 * Shows a grid of related images taken from a serialized parser in the launching Intent, above
 * which a header row can show one ad listing. init reads the extras, builds the header and
 * adapter, and creates an Authorization whose listener acts only on the type-1 search callback.
 * setupDefaults starts that request and attaches the adapter, and setupEvents opens
 * SwipeImageActivity for a tapped image. When JSON comes back, getInuvoSearchType1Details fills
 * the header from the first listing and prepares adIntent for BingLinkActivity. A tap on the
 * header does nothing until that intent exists.
 */
package com.evmeria.camfind.activity.bingsearch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.evmeria.camfind.R;
import com.evmeria.camfind.adapter.GridImageAdapter;
import com.evmeria.camfind.authorization.Authorization;
import com.evmeria.camfind.bean.InuvoSearchType3Bean;
import com.evmeria.camfind.bean.NetSeerBean;
import com.evmeria.camfind.bean.ShopSearchBean;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.customview.GridViewWithHeaderAndFooter;
import com.evmeria.camfind.listeners.AuthorizationListener;
import com.evmeria.camfind.parser.AdsGson;
import com.evmeria.camfind.parser.BingImageResultParser;
import com.evmeria.camfind.parser.MediaSearchParser;
import com.evmeria.camfind.request.RequestManager;
import com.evmeria.camfind.util.IntentHelper;
import com.evmeria.camfind.util.StringHelper;

import java.util.ArrayList;
import java.util.Random;

public class GridImageActivity extends Activity {

	private GridViewWithHeaderAndFooter gridview;
	private GridImageAdapter adapter;
	private BingImageResultParser bingImageResultParser;
	private ArrayList<BingImageResultParser.ResultsData> userListArrayList;
	private ProgressBar pBar;
	private String searchText;
	private String searchImageUrl;

	private Authorization authorization;

	private ViewGroup adLayout;

	private TextView txtInuvoTitle;
	private TextView txtInuvoDescription;
	private TextView txtInuvoLink;
	private ImageView icon;
	private Intent adIntent;
	private TextView tv_title;
	private ImageView iv_close;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bing_gridlayout);

		init();
		setupDefaults();
		setupEvents();
	}

	@Override
	public void onDestroy() {
		// Detaching the adapter drops the grid's hold on it before the activity goes away.
		gridview.setAdapter(null);
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getActionBar().setTitle(searchText);
		getMenuInflater().inflate(R.menu.share_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.shareImage) {
			try {
				IntentHelper.shareImageFromUrl(this, searchImageUrl, searchText);
			} catch (IllegalArgumentException e) {
				Toast.makeText(this, "Image cant be shared. Please check network and memory usage.", Toast.LENGTH_LONG).show();
				Log.e("SearchListsActivity", "image load error");
				Crashlytics.logException(e);
			}
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	private void init() {
		searchText = getIntent().getStringExtra(Constants.BUNDLE_SEARCHTEXT);
		searchImageUrl = getIntent().getStringExtra(
				Constants.BUNDLE_IMAGE_URL);
		// May be null when the extra is absent; the grid then shows the empty list created below.
		bingImageResultParser = (BingImageResultParser) getIntent().getSerializableExtra(Constants.BUNDLE_BINGIMAGE);
		gridview = findViewById(R.id.gridview);
		
		pBar = findViewById(R.id.pBar);

		// Inflated against the grid for its layout params but not attached, because addHeaderView
		// attaches it.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.image_header, gridview, false);
		header.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				launchIntent();
			}
		});
		adLayout = header.findViewById(R.id.adLayout);
		icon = header.findViewById(R.id.icon);
		txtInuvoTitle = header.findViewById(R.id.txtInuvoTitle);
		txtInuvoDescription = header.findViewById(R.id.txtInuvoDescription);
		txtInuvoLink = header.findViewById(R.id.txtInuvoLink);

		// Added as not selectable with no data, so the grid's item listener ignores it and the
		// header's own click listener handles taps.
		gridview.addHeaderView(header, null, false);

		iv_close = this.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();				
			}
		});
		tv_title = this.findViewById(R.id.tv_title);
		tv_title.setText("Related Images");

		userListArrayList = new ArrayList<BingImageResultParser.ResultsData>();
		if(bingImageResultParser!=null){
			userListArrayList = bingImageResultParser.getValue();
		}
		adapter = new GridImageAdapter(this, userListArrayList);

		// Only the type-1 search callback does anything; the other callbacks are empty.
		authorization = new Authorization(getApplicationContext(), new AuthorizationListener() {

			@Override
			public void authorizationImageRequestCompleted(String imageUrl, String uId) {

			}

			@Override
			public void authorizationImageResponseCompleted(String imageUrl, boolean flag) {

			}

			@Override
			public void inuvoSearchType3Completed(String imageUrl, ArrayList<InuvoSearchType3Bean> imageAuthorizationList) {

			}

			@Override
			public void inuvoSearchType1Completed(String url, String json) {
				getInuvoSearchType1Details(url, json);
			}

			@Override
			public void bingSearchCompleted(String url, BingImageResultParser bingParser) {

			}

			@Override
			public void shoppingSearchCompleted(String url, ShopSearchBean bean, ArrayList<ShopSearchBean> list) {

			}

			@Override
			public void mediaSearchCompleted(String url, MediaSearchParser mediaParser, String searchText) {

			}

			@Override
			public void netSeerCompleted(String url, NetSeerBean netSeer) {

			}
		});
	}

	/**
	 * adIntent stays null until a listing has been parsed, so early header taps are ignored.
	 */
	private void launchIntent() {
		if(adIntent != null)
			startActivity(adIntent);		
	}

	private void setupDefaults() {
		// The empty LocalCallback leaves all result handling to the listener passed to
		// Authorization in init.
		authorization.getInuvoSearchType1(Constants.AFFID_XTYPE_1, searchText, new Authorization.LocalCallback() {
			
			@Override
			public void onLoaded() {
				
			}
		});

		randInt(0, 1);
		// The images are already in hand from the Intent, so the progress bar is hidden straight
		// away.
		pBar.setVisibility(View.GONE);
		gridview.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}

	private void setupEvents() {
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FlurryAgent.logEvent("Related Image Intent Detail Screen");

				Intent intent = new Intent(GridImageActivity.this, SwipeImageActivity.class);
				intent.putExtra(Constants.BUNDLE_SEARCHTEXT,searchText);
				// The position is forwarded exactly as the grid reports it, and the whole parser
				// goes along, so the swipe screen can open on the same image in the same list.
				intent.putExtra(Constants.BUNDLE_POSITION,position);
				intent.putExtra(Constants.BUNDLE_BINGIMAGE,bingImageResultParser);
				intent.putExtra(Constants.BUNDLE_IMAGE_URL, searchImageUrl);
				startActivity(intent);
			}
		});
	}

	/**
	 * Null or blank JSON leaves the header hidden. Only the first listing is used, and
	 * Html.fromHtml turns its markup fields into display text.
	 */
	protected void getInuvoSearchType1Details(String url, String json) {
		Gson gson = new Gson();
		if(json != null && json.trim().length() > 0) {
			AdsGson ads = gson.fromJson(json, AdsGson.class);
			if(ads.getLISTING() != null && ads.getLISTING().size() > 0) {
				AdsGson.LISTING listing = ads.getLISTING().get(0);
				// The ad layout becomes visible only when at least one listing exists.
				adLayout.setVisibility(View.VISIBLE);
				String title = listing.getTITLE();
				String description = listing.getDESCRIPTION();
				String host = listing.getSITEHOST();
				txtInuvoTitle.setText(Html.fromHtml(title));
				txtInuvoDescription.setText(Html.fromHtml(description));
				txtInuvoLink.setText(Html.fromHtml(host));
				loadImageIcon();
				adIntent = new Intent(this, BingLinkActivity.class);
				// The plain-text title becomes the next screen's search text and title.
				adIntent.putExtra(Constants.BUNDLE_SEARCHTEXT, Html.fromHtml(title).toString());
				adIntent.putExtra(Constants.BUNDLE_IMAGE_URL, searchImageUrl);
				// The url extra is set only for a non-empty link, so BingLinkActivity gets a null
				// url otherwise.
				if(!TextUtils.isEmpty(listing.getLINK())) {
					adIntent.putExtra(Constants.BUNDLE_URL, StringHelper.decode(listing.getLINK()));
				}
			}
		}
	}

	/**
	 * Volley's ImageListener may first report a null bitmap while a request is pending and then
	 * report again with the image. The null check keeps the icon hidden until a real bitmap
	 * arrives, and failures are only logged.
	 */
	private void loadImageIcon() {
		if (!TextUtils.isEmpty(searchImageUrl)) {
			ImageLoader imageLoader = RequestManager.getInstance(this).getImageLoader();
			imageLoader.get(searchImageUrl, new ImageLoader.ImageListener() {
				
				@Override
				public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
					Bitmap bitmap = response.getBitmap();
					if (bitmap != null) {
						icon.setImageBitmap(bitmap);
						icon.setVisibility(View.VISIBLE);
					}
				}
				
				@Override
				public void onErrorResponse(VolleyError error) {
					Log.e("SearchListsActivity", "image load error");
				}
			});
		}
	}

	/**
	 * Returns a random integer between min (inclusive) and max (inclusive).
	 */
	public static int randInt(int min, int max) {
		// Usually this should be a field rather than a method
		// variable so that it is not re-seeded every call.
		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		return rand.nextInt((max - min) + 1) + min;
	}
}
