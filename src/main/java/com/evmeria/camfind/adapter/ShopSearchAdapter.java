/*
 * Lists shopping results, one row per ShopSearchBean, with the product name, a formatted price, a
 * retailer or link line, and an image loaded through LazyLoad. Prices use a currency formatter
 * built once in the constructor from the stored country, so a later change of country only applies
 * to a new adapter. Tapping a row opens BingLinkActivity with the current search string and the
 * item's link. The search string is set separately and is read at tap time.
 */
package com.evmeria.camfind.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.bingsearch.BingLinkActivity;
import com.evmeria.camfind.bean.ShopSearchBean;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.persistence.SharedPersistence;
import com.evmeria.camfind.util.LazyLoad;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ShopSearchAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ShopSearchBean> searchBeanArrayList;
	private LazyLoad lazyLoad;
	RelativeLayout.LayoutParams params;
	private LayoutInflater layoutInflater;
	private String searchString;
	private SharedPersistence persistence;
	private Locale locale;
	private NumberFormat fmt;
	/**
	 * Shared by all rows and overwritten on each bind; only the current bind reads it.
	 */
	private double value;

	public ShopSearchAdapter(Context context,
			ArrayList<ShopSearchBean> searchBeanArrayList) {

		this.context = context;
		this.searchBeanArrayList = searchBeanArrayList;

		lazyLoad = new LazyLoad(context);

		layoutInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		persistence = new SharedPersistence(context);
		// English language with the country of the kept locale ("US" of "en_US"), so the currency
		// follows the country: "US" formats 12.5 as "$12.50" and "GB" as "£12.50".
		locale = new Locale("en", persistence.getCountry());
		fmt = NumberFormat.getCurrencyInstance(locale);
	}

	@Override
	public int getCount() {

		return searchBeanArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return searchBeanArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.shoppingsearch_resultlayout_list, null);

			holder.baseLayout = convertView
					.findViewById(R.id.baseLayout);
			holder.ivItemImage = convertView
					.findViewById(R.id.ivItemImage);
			holder.txtProductName = convertView
					.findViewById(R.id.txtShopItemName);
			holder.txtPrice = convertView
					.findViewById(R.id.txtPriceText);
			holder.txtLink = convertView.findViewById(R.id.txtlink);
			holder.pBar = convertView
					.findViewById(R.id.progressBar);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ShopSearchBean bean = searchBeanArrayList.get(position);

		// Joins the manufacturer and product name with one space.
		holder.txtProductName.setText(bean.getManufacturer() + " "
				+ bean.getProductName());

		// If "$" appears anywhere, the first character is dropped before parsing: "$12.5" gives
		// 12.5. Text Double.parseDouble cannot read, such as "12.50 USD", is shown as given.
		try {
			if (bean.getProductPrice().toString().contains("$")) {
				value = Double.parseDouble(bean.getProductPrice().toString()
						.substring(1, bean.getProductPrice().length()));
			} else {
				value = Double.parseDouble(bean.getProductPrice());
			}
			Log.e("ggggg", "price  " + bean.getProductPrice());
			Log.e("ggggg", "value " + fmt.format(value));
			holder.txtPrice.setText(fmt.format(value));
		} catch (NumberFormatException e) {
			holder.txtPrice.setText(bean.getProductPrice().toString());
		}

		// The comparison ignores case, so "Price" or "PRICE" also shows the retailer; any other
		// type shows the link address.
		if (bean.getType().equalsIgnoreCase("price")) {
			holder.txtLink.setText(bean.getRetailer());
		} else {
			holder.txtLink.setText(bean.getLinkUrl());
		}

		// Passes this row's own image view and progress bar, so a recycled row is pointed at the
		// current item's image.
		lazyLoad.LoadImages(bean.getImageUrl(), holder.ivItemImage,
				holder.pBar);

		// The listener is set again on every getView so a recycled row opens the item it now
		// shows.
		holder.baseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context, BingLinkActivity.class);
				// Read when the row is tapped, so a search string set after the rows were drawn is
				// still sent.
				intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchString);
				// The image address extra is always sent empty from this adapter.
				intent.putExtra(Constants.BUNDLE_IMAGE_URL, "");
				intent.putExtra(Constants.BUNDLE_URL, bean.getLinkUrl());
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		RelativeLayout baseLayout;
		ImageView ivItemImage;
		TextView txtProductName, txtPrice, txtLink;
		ProgressBar pBar;
	}

	public String getSearchString() {
		return searchString;
	}

	/**
	 * Must be called before a row is tapped, or the activity receives null as the search text.
	 */
	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

}
