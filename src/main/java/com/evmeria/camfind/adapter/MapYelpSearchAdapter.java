/*
 * Shows business search results in a list, one row per MapSearchListBean, with its image, rating
 * image, name, review count and snippet text. Both images go to a LazyLoad built once per adapter,
 * each with its row's progress bar, and rows are reused through a ViewHolder in the view tag. One
 * position can be highlighted with a grey background through setSwipeSelectedPosition, which
 * redraws the list; -1 highlights none.
 */
package com.evmeria.camfind.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeria.camfind.R;
import com.evmeria.camfind.bean.MapSearchListBean;
import com.evmeria.camfind.parser.MapYelpSearchParser;
import com.evmeria.camfind.util.LazyLoad;

import java.util.ArrayList;

public class MapYelpSearchAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MapSearchListBean> searchBeanArrayList;
	private LazyLoad lazyLoad;
	private LayoutInflater layoutInflater;
	private String searchString;
	/**
	 * -1 means no row is highlighted, since positions start at 0.
	 */
	private int swipeSelectedPosition = -1;

	public MapYelpSearchAdapter(Context context,
			ArrayList<MapSearchListBean> searchBeanArrayList) {

		this.context = context;
		this.searchBeanArrayList = searchBeanArrayList;

		// One loader is shared by every row this adapter draws.
		lazyLoad = new LazyLoad(context);
		layoutInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
					R.layout.yelpsearch_resultlayout_list, null);
			holder.ivyelpimg = convertView
					.findViewById(R.id.ivyelpimg);
			holder.ivyelpratingstar = convertView
					.findViewById(R.id.ivyelpratingstar);
			holder.txtyelpName = convertView
					.findViewById(R.id.txtyelpName);
			holder.txtyelpReviews = convertView
					.findViewById(R.id.txtyelpReviews);
			holder.txtyelpInfo = convertView
					.findViewById(R.id.txtyelpInfo);
			holder.pBarImg = convertView
					.findViewById(R.id.progressBarYelpImage);
			holder.pBarRating = convertView
					.findViewById(R.id.progressBarRating);
			holder.baseLayout = convertView
					.findViewById(R.id.baseLayout);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The else branch clears the background because a recycled row that was highlighted would
		// otherwise keep the grey when it shows another position.
		if (position == swipeSelectedPosition) {
			holder.baseLayout.setBackgroundColor(Color.parseColor("#D9D9D9"));
		} else {
			holder.baseLayout.setBackgroundResource(0);
		}

		MapYelpSearchParser.Business mapSearchBean = searchBeanArrayList.get(
				position).getMapSearchBean();

		// Each call passes the row's own image view and progress bar, so a recycled row is pointed
		// at the current entry's address.
		lazyLoad.LoadImages(mapSearchBean.getImage_url(), holder.ivyelpimg,
				holder.pBarImg);

		lazyLoad.LoadImages(mapSearchBean.getRating_img_url_large(),
				holder.ivyelpratingstar, holder.pBarRating);

		holder.txtyelpName.setText(mapSearchBean.getName());

		// A count of 12 reads "(12 reviews)".
		holder.txtyelpReviews.setText("(" + mapSearchBean.getReview_count()
				+ " reviews)");

		holder.txtyelpInfo.setText(mapSearchBean.getSnippet_text());

		return convertView;
	}

	class ViewHolder {
		ImageView ivyelpimg, ivyelpratingstar;
		TextView txtyelpName, txtyelpReviews, txtyelpInfo;
		ProgressBar pBarImg, pBarRating;
		RelativeLayout baseLayout;
	}

	public String getSearchString() {
		return searchString;
	}

	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

	public void setSwipeSelectedPosition(int swipeSelectedPosition) {
		this.swipeSelectedPosition = swipeSelectedPosition;
		// Redraws the list so the old highlight is cleared and the new one appears at once.
		notifyDataSetChanged();
	}
	
	public int getSwipeSelectedPosition(){
		return this.swipeSelectedPosition;
	}
}
