/*
 * Shows shopping results for the search text passed in the starting intent, choosing one search
 * request on Authorization by the stored country code and filling the list when the
 * AuthorizationListener reports back. The country check starts at most one of three request
 * methods, and a code outside all three lists starts none, so the list stays empty. Of the
 * listener's callbacks, only shoppingSearchCompleted changes the screen, by building a fresh
 * ShopSearchAdapter over the list it receives.
 */
package com.evmeria.camfind.activity.shoppingsearch;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeria.camfind.R;
import com.evmeria.camfind.adapter.ShopSearchAdapter;
import com.evmeria.camfind.authorization.Authorization;
import com.evmeria.camfind.bean.InuvoSearchType3Bean;
import com.evmeria.camfind.bean.NetSeerBean;
import com.evmeria.camfind.bean.ShopSearchBean;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.listeners.AuthorizationListener;
import com.evmeria.camfind.parser.BingImageResultParser;
import com.evmeria.camfind.parser.MediaSearchParser;
import com.evmeria.camfind.persistence.SharedPersistence;

import java.util.ArrayList;

/**
 * This activity will display the shopping search results from eBay/PriceGrabber,
 * MercadoLibre or Kelkoo, depending on the locale
 */
public class ShoppingResultActivity extends Activity {
	private TextView tv_title;
	private ImageView iv_close;
	private ShopSearchAdapter adapter;
	private ListView listview;
	private Authorization authorization;
	private SharedPersistence persistence;
	private ArrayList<ShopSearchBean> shopSearchBeans;
	private String searchText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoppingsearch_resultlayout);
		// Must run before the country lookup, because init creates persistence and authorization
		// and reads searchText, which every branch below uses.
		init();
		String appLocal = persistence.getCountry();
		Log.d("ShoppingResultActivity","Locale is: "+appLocal.toUpperCase());
		// The country codes are compared ignoring case, so a stored "us" also takes this branch.
		if (appLocal.equalsIgnoreCase("US")){
			authorization.getEBaySearchandPriceGrabberSearch(searchText,
					new Authorization.LocalCallback() {

						@Override
						public void onLoaded() {

						}
					});
		}
		else if (appLocal.equalsIgnoreCase("AR")||appLocal.equalsIgnoreCase("BR")||appLocal.equalsIgnoreCase("CO")||appLocal.equalsIgnoreCase("CR")||appLocal.equalsIgnoreCase("CL")
				||appLocal.equalsIgnoreCase("DO")||appLocal.equalsIgnoreCase("EC")||appLocal.equalsIgnoreCase("MX")||appLocal.equalsIgnoreCase("PA")||appLocal.equalsIgnoreCase("PE")
				||appLocal.equalsIgnoreCase("PT")||appLocal.equalsIgnoreCase("UY")||appLocal.equalsIgnoreCase("VE"))
		{
			// Reached for the country codes listed in this branch, for example "BR" or "mx".
			Log.e("testing", "entered in getMercadoLibreSearch ");
			authorization.getMercadoLibreSearch(searchText,
					new Authorization.LocalCallback() {

						@Override
						public void onLoaded() {

						}
					});
		}
		else if (appLocal.equalsIgnoreCase("AT")||appLocal.equalsIgnoreCase("SE")||appLocal.equalsIgnoreCase("UK")||appLocal.equalsIgnoreCase("DK")||appLocal.equalsIgnoreCase("NO")
				||appLocal.equalsIgnoreCase("NL")||appLocal.equalsIgnoreCase("FI")||appLocal.equalsIgnoreCase("FR")||appLocal.equalsIgnoreCase("IT")||appLocal.equalsIgnoreCase("DE"))
		{
			
			// Only this request receives the country code, upper-cased, so a stored "fr" is sent
			// as "FR".
			authorization.getKelkooSearch(searchText,appLocal.toUpperCase(),
					new Authorization.LocalCallback() {

						@Override
						public void onLoaded() {
							Log.d("ShoppingResultActivity","KelkooSearch activated");
						}
					});
		}
	
	}

	private void init() {
		// getStringExtra gives null when the extra is absent, and that null is passed unchanged to
		// whichever search runs.
		searchText = getIntent().getStringExtra(Constants.BUNDLE_SEARCHTEXT);
		iv_close = findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The close icon acts the same as the device back key.
				onBackPressed();

			}
		});
		tv_title = findViewById(R.id.tv_title);
		tv_title.setText("Shopping Results");
		shopSearchBeans = new ArrayList<ShopSearchBean>();
		listview = findViewById(R.id.listview);
		persistence = new SharedPersistence(this);
		authorization = new Authorization(this, new AuthorizationListener() {

			@Override
			public void shoppingSearchCompleted(String requestType,
					ShopSearchBean displayBean,
					ArrayList<ShopSearchBean> shopSearchBeanslist) {
				// A null displayBean means the delivered list is ignored and whatever the list
				// view showed before stays.
				if (displayBean != null) {
					shopSearchBeans = shopSearchBeanslist;
					// A new adapter is built on each callback, so a second result replaces the
					// rows instead of adding to them.
					adapter = new ShopSearchAdapter(
							ShoppingResultActivity.this, shopSearchBeans);
					// The search string is set before the adapter is attached, so the first rows
					// drawn already have it.
					adapter.setSearchString(searchText);
					listview.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					Log.d("ShoppingResultActivity", "Display bean: "
							+ displayBean);
					
				}
			}

			@Override
			public void netSeerCompleted(String requestType, NetSeerBean bean) {

			}

			@Override
			public void authorizationImageRequestCompleted(String requestType,
					String imageUrl) {

			}

			@Override
			public void bingSearchCompleted(String requestType,
					BingImageResultParser bing) {

			}

			@Override
			public void mediaSearchCompleted(String requestType,
					MediaSearchParser mediaSearchResult, String addInfoUrl) {

			}

			@Override
			public void inuvoSearchType1Completed(String requestType,
					String result) {

			}

			@Override
			public void inuvoSearchType3Completed(String requestType,
					ArrayList<InuvoSearchType3Bean> type3ResultBeans) {

			}

			@Override
			public void authorizationImageResponseCompleted(String requestType,
					boolean success) {

			}

		});

	}

}
