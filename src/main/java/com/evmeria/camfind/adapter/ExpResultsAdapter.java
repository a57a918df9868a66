/*
 * Backs a two-level expandable result list in which each group holds one kind of search result and
 * each child row is drawn by the ItemType constant whose ordinal equals the group index. The
 * constructor stores seven result lists in a fixed order that must match the ItemType declaration
 * order. getChildView picks the renderer with ItemType.values()[groupPosition], and that renderer
 * casts the child object to the class it expects. A renderer reuses a recycled row only when the
 * row's view_type tag holds its own ordinal; otherwise it inflates its layout and caches a holder
 * in the row's tag. Rows load network images through the RequestManager's Volley ImageLoader in
 * loadImageShowProgress, and a click on a row's baseLayout logs analytics events and then starts
 * an activity with extras built from the bound result.
 */
package com.evmeria.camfind.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.CameraActivity;
import com.evmeria.camfind.activity.bingsearch.BingLinkActivity;
import com.evmeria.camfind.activity.bingsearch.GridImageActivity;
import com.evmeria.camfind.activity.moviesearch.MoviePlayingActivity;
import com.evmeria.camfind.activity.shoppingsearch.ShoppingResultActivity;
import com.evmeria.camfind.activity.yelpsearch.YelpResultActivity;
import com.evmeria.camfind.bean.BingImageBean;
import com.evmeria.camfind.bean.InuvoSearchType3Bean;
import com.evmeria.camfind.bean.MapSearchBean;
import com.evmeria.camfind.bean.NetSeerBean;
import com.evmeria.camfind.bean.ShopSearchBean;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.listeners.ResultListener;
import com.evmeria.camfind.parser.InuvoSearchParserType1;
import com.evmeria.camfind.parser.MediaSearchParser;
import com.evmeria.camfind.request.RequestManager;
import com.evmeria.camfind.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class ExpResultsAdapter extends BaseExpandableListAdapter {
	
	private final Context context;
	/**
	 * Query text; several click handlers put it in their intent extras.
	 */
	private final String searchText;
	/**
	 * Address of the searched image. The InuvoSearchOne and NetSeerBean rows show it as their icon
	 * when it is not empty, and web result clicks pass it to BingLinkActivity.
	 */
	private final String imageUrl;
	/**
	 * Holds one list per group, indexed by ItemType ordinal. It is filled once in the constructor
	 * and never changed afterwards, so it always holds seven entries, even when some of those
	 * lists are empty.
	 */
	private final List<List<? extends ResultListener>> items;
	private String youTubeId;
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		
	}
	
	/**
	 * One renderer per group. A constant's ordinal is both the group index it serves and the value
	 * stored under R.id.view_type on the rows it inflates, so reordering the constants requires
	 * the same reordering in the constructor.
	 */
	public enum ItemType {
		
		/**
		 * Renders a type-1 web result. The child object must be an
		 * InuvoSearchParserType1.Type1List.
		 */
		InuvoSearchOne {
			@Override
			public View getChildView(final Context context, Object object, final String searchText, final String imageUrl, View convertView, ViewGroup parent) {
				InuvoSearchType_1_ViewHolder holder = null;
                
				// A recycled row is reused only if this same constant inflated it. Rows from
				// different constants carry different layouts and holder classes, so casting
				// another constant's holder would fail.
				if(convertView != null && (Integer)convertView.getTag(R.id.view_type) == this.ordinal()) {
                    holder = (InuvoSearchType_1_ViewHolder) convertView.getTag();
                } 
				else{
	            	LayoutInflater inflater = (LayoutInflater) context
	                         .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            	convertView = inflater.inflate(R.layout.inuvosearch_list_type1, parent, false);
	            	
	            	holder = new InuvoSearchType_1_ViewHolder();
	            	holder.txtInuvoTitle = convertView.findViewById(R.id.txtInuvoTitle);
	                holder.txtInuvoDescription = convertView.findViewById(R.id.txtInuvoDescription);
	                holder.txtInuvoLink = convertView.findViewById(R.id.txtInuvoLink);
	                holder.icon = convertView.findViewById(R.id.icon);
	                holder.baseLayout = convertView.findViewById(R.id.baseLayout);
	                convertView.setTag(holder);
	                convertView.setTag(R.id.view_type, this.ordinal());
				}
				
				// The icon shows the searched image itself, not an image taken from the result.
				// With a null progress bar, the loader just skips the progress step.
				if(!TextUtils.isEmpty(imageUrl))
					loadImageShowProgress(context, imageUrl, holder.icon, null);
				
				// A cast of null succeeds, so the check below is what keeps a missing child from
				// being bound; text and click binding are skipped for it.
				InuvoSearchParserType1.Type1List bean = (InuvoSearchParserType1.Type1List)object;
				if(bean != null)
					updateInuvoSearchHolder(context, searchText, imageUrl, holder, bean);
				return convertView;
			}
		},
		
		/**
		 * Shows three related images in one row. All click extras come from the bean itself rather
		 * than from the adapter's fields.
		 */
		BingImageBean {
			@Override
			public View getChildView(final Context context, Object object, final String searchText, final String imageUrl, View convertView, ViewGroup parent) {
				
				ImageViewHolder holder = null;
				LayoutInflater inflater;
				if(convertView != null && (Integer)convertView.getTag(R.id.view_type) == this.ordinal()) {
                    holder = (ImageViewHolder) convertView.getTag();
                } 
				else{
	    				inflater = (LayoutInflater) context
		                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = inflater.inflate(R.layout.imagesearch_list, parent, false);
					holder = new ImageViewHolder();
					holder.imageView1 = convertView.findViewById(R.id.image1);
					holder.imageView2 = convertView.findViewById(R.id.image2);
					holder.imageView3 = convertView.findViewById(R.id.image3);
					holder.progressBariamgeView1 = convertView.findViewById(R.id.progressBarImage1);
					holder.progressBariamgeView2 = convertView.findViewById(R.id.progressBarImage2);
					holder.progressBariamgeView3 = convertView.findViewById(R.id.progressBarImage3);
					holder.baseLayout = convertView.findViewById(R.id.baseLayout);
					convertView.setTag(holder);
					convertView.setTag(R.id.view_type, this.ordinal());
    				}
				
				final BingImageBean bean = (BingImageBean)object;
				// Each image has its own progress bar, hidden by the loader once that image's
				// response arrives.
				loadImageShowProgress(context, bean.getImage1(), holder.imageView1, holder.progressBariamgeView1);
				loadImageShowProgress(context, bean.getImage2(), holder.imageView2, holder.progressBariamgeView2);
				loadImageShowProgress(context, bean.getImage3(), holder.imageView3, holder.progressBariamgeView3);
				// The listener is replaced on every bind, so a recycled row opens the bean it
				// currently shows rather than the one it was first inflated for.
				holder.baseLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						GoogleAnalytics.getInstance(context).getTracker("UA-XXXXXXXX-X")
	                   	   .send(MapBuilder.createEvent("uiAction", "buttonPress", "webSearchResult", null)
	                   	   .set("&cd", "Search Result Activity")
	                   	   .build());
	                   	   FlurryAgent.logEvent("webSearchResult");
		            		FlurryAgent.logEvent("Related Images Intent Screen");
						// GridImageActivity receives the bean's own search image address, parser
						// and search text.
						Intent intent = new Intent(context, GridImageActivity.class);
						intent.putExtra(Constants.BUNDLE_IMAGE_URL, bean.getSearchImageUrl());
						intent.putExtra(Constants.BUNDLE_BINGIMAGE, bean.getBingImageResultParser());
						intent.putExtra(Constants.BUNDLE_SEARCHTEXT, bean.getSearchText());
						context.startActivity(intent);
					}
				});
				return convertView;
			}
		},
		
		/**
		 * Shows a shopping result. Name, related items and price are parsed as HTML, so markup in
		 * the bean's strings is rendered rather than shown literally.
		 */
		ShopSearchBean {
			
			@Override
			public View getChildView(final Context context, Object object, final String searchText, final String imageUrl,	View convertView, ViewGroup parent) {
				
				ShoppingItemViewHolder holder = null;
				LayoutInflater inflater;
				if(convertView != null && (Integer)convertView.getTag(R.id.view_type) == this.ordinal()) {
                    holder = (ShoppingItemViewHolder) convertView.getTag();
                } 
				else{
	    				inflater = (LayoutInflater) context
		                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = inflater.inflate(R.layout.shoppingsearch_list, parent, false);
					holder = new ShoppingItemViewHolder();
					holder.txtProductName = convertView.findViewById(R.id.txtShopItemName);
					holder.txtrelatedItems = convertView.findViewById(R.id.txtrelatedItem);
					holder.txtMinMaxPrice = convertView.findViewById(R.id.txtMinMaxPriceText);
					holder.ivShop = convertView.findViewById(R.id.ivItemImage);
					holder.progressBar = convertView.findViewById(R.id.progressBar);
					holder.baseLayout = convertView.findViewById(R.id.baseLayout);
					convertView.setTag(holder);
					convertView.setTag(R.id.view_type, this.ordinal());
    				}
				
				final ShopSearchBean bean = (ShopSearchBean)object;
				holder.txtProductName.setText(Html.fromHtml(bean.getProductName()));
				holder.txtrelatedItems.setText(Html.fromHtml(bean.getRelatedItems() ));
				holder.txtMinMaxPrice.setText(Html.fromHtml(bean.getMinMaxPrice() ));
				loadImageShowProgress(context, bean.getImageUrl(), holder.ivShop, holder.progressBar);
				
				holder.baseLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GoogleAnalytics.getInstance(context).getTracker("UA-XXXXXXXX-X")
                   	   .send(MapBuilder.createEvent("uiAction", "buttonPress", "webSearchResult", null)
                   	   .set("&cd", "Search Result Activity")
                   	   .build());
                   	   FlurryAgent.logEvent("webSearchResult");
					    FlurryAgent.logEvent("Shopping Intent Screen");
					    // The whole bean travels as an extra, together with the adapter's query
					    // text.
					    Intent intent = new Intent(context, ShoppingResultActivity.class);
						intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
						intent.putExtra(Constants.BUNDLE_SHOPLIST, bean);
						context.startActivity(intent);
					}
				});

				return convertView;
			}
		},
		
		/**
		 * Shows a local search summary of address, street and count. A click opens
		 * YelpResultActivity with only the query text; the bean is not passed on.
		 */
		MapSearchBean {
			
			@Override
			public View getChildView(final Context context, Object object, final String searchText, final String imageUrl,	View convertView, ViewGroup parent) {
				
				YelpSearchItemViewHolder holder = null;
				LayoutInflater inflater;
				if(convertView != null && (Integer)convertView.getTag(R.id.view_type) == this.ordinal()) {
                    holder = (YelpSearchItemViewHolder) convertView.getTag();
                } 
				else{
	    				inflater = (LayoutInflater) context
		                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = inflater.inflate(R.layout.yelpsearch_list, parent, false);
					holder = new YelpSearchItemViewHolder();
					holder.txtMapSearch = convertView.findViewById(R.id.txtMapSearch);
					holder.txtMapStreet = convertView.findViewById(R.id.txtMapAddress);
					holder.txtMapItemsFound = convertView.findViewById(R.id.txtMapItemsFound);
					holder.baseLayout = convertView.findViewById(R.id.baseLayout);
					convertView.setTag(holder);
					convertView.setTag(R.id.view_type, this.ordinal());
    				}
				
				MapSearchBean bean = (MapSearchBean)object;
				holder.txtMapSearch.setText(bean.getAddress());
				holder.txtMapStreet.setText(bean.getStreet());
				holder.txtMapItemsFound.setText(bean.getCount());
				
				holder.baseLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Unlike the Bing and shopping rows, this sends through the static
						// CameraActivity.tracker, so that field has to be set before such a row is
						// clicked.
						CameraActivity.tracker.send(MapBuilder.createEvent("uiAction", "buttonPress", "webSearchResult", null)
                   	   .set("&cd", "Search Result Activity")
                   	   .build());
                   	   FlurryAgent.logEvent("webSearchResult");
	                   	FlurryAgent.logEvent("Map Intent Screen");
					       Intent intent = new Intent(context, YelpResultActivity.class);
					       intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
					       context.startActivity(intent);
					}
				});

				return convertView;
			}
		},
		
		/**
		 * Renders a type-3 web result. The child object must be an InuvoSearchType3Bean, and its
		 * icon is a bundled logo rather than a loaded image.
		 */
		InuvoSearchThree{
			
			@Override
			public View getChildView(final Context context, Object object, final String searchText, final String imageUrl, View convertView, ViewGroup parent) {
				InuvoSearchType_3_ViewHolder holder = null;
                
				if(convertView != null && (Integer)convertView.getTag(R.id.view_type) == this.ordinal()) {
                    holder = (InuvoSearchType_3_ViewHolder) convertView.getTag();
                } 
				else{
	            	LayoutInflater inflater = (LayoutInflater) context
	                         .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            	convertView = inflater.inflate(R.layout.inuvosearch_list_type3, parent, false);
	            	
	            	holder = new InuvoSearchType_3_ViewHolder();
	            	holder.txtInuvoTitle = convertView.findViewById(R.id.txtInuvoTitle);
	                holder.txtInuvoDescription = convertView.findViewById(R.id.txtInuvoDescription);
	                holder.txtInuvoLink = convertView.findViewById(R.id.txtInuvoLink);
	                holder.icon = convertView.findViewById(R.id.icon);
	                holder.baseLayout = convertView.findViewById(R.id.baseLayout);
	                convertView.setTag(holder);
	                convertView.setTag(R.id.view_type, this.ordinal());
				}
				
				final InuvoSearchType3Bean bean = (InuvoSearchType3Bean)object;
				// Any site host containing "wiki" gets the bundled Wikipedia logo; any other host
				// hides the icon with GONE, which also frees its space. Both branches set
				// visibility because the row may be recycled from one that showed the logo.
				if(bean.getSITEHOST().contains("wiki")){
					holder.icon.setVisibility(View.VISIBLE);
					holder.icon.setImageResource(R.drawable.wikipedia_logo);
				}else holder.icon.setVisibility(View.GONE);
				holder.txtInuvoTitle.setText(Html.fromHtml(bean.getTITLE()));
				holder.txtInuvoDescription.setText(Html.fromHtml(bean.getDESCRIPTION()));
				holder.txtInuvoLink.setText(Html.fromHtml(bean.getSITEHOST()));
				holder.baseLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						CameraActivity.tracker.send(MapBuilder.createEvent("uiAction", "buttonPress", "webSearchResult", null)
                   	   .set("&cd", "Search Result Activity")
                   	   .build());
                   	   FlurryAgent.logEvent("webSearchResult");
                   	   FlurryAgent.logEvent("Web Browser Screen");
                   	   		Intent intent = new Intent(context, BingLinkActivity.class);
					intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
					intent.putExtra(Constants.BUNDLE_IMAGE_URL, imageUrl);
					// The raw link goes through StringHelper.decode before it becomes the URL
					// extra.
					intent.putExtra(Constants.BUNDLE_URL, StringHelper.decode(bean.getLINK()));
					context.startActivity(intent);
					}
				});
				return convertView;		
			}
		},
		
		/**
		 * Shows one movie. The child object is a whole MediaSearchParser, and only the first entry
		 * of its results is used. This renderer reuses the shopping holder class with its star and
		 * play fields filled in.
		 */
		MediaSearchResult{
			public View getChildView(final Context context, Object object, final String searchText, final String imageUrl,	View convertView, ViewGroup parent) {
			   
			    ShoppingItemViewHolder holder = null;
			    LayoutInflater inflater;
			    if(convertView != null && (Integer)convertView.getTag(R.id.view_type) == this.ordinal()) {
                    holder = (ShoppingItemViewHolder) convertView.getTag();
                } 
                else{
	                inflater = (LayoutInflater) context
	                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.mediaseach_listitem, parent, false);
                    holder = new ShoppingItemViewHolder();
                    holder.txtProductName = convertView.findViewById(R.id.txtShopItemName);
                    holder.txtrelatedItems = convertView.findViewById(R.id.txtrelatedItem);
                    holder.txtMinMaxPrice = convertView.findViewById(R.id.txtMinMaxPriceText);
                    holder.ivShop = convertView.findViewById(R.id.ivItemImage);
                    holder.progressBar = convertView.findViewById(R.id.progressBar);
                    holder.baseLayout = convertView.findViewById(R.id.baseLayout);
                    holder.btnPlay = convertView.findViewById(R.id.arrow);
                    holder.ivStar1 = convertView.findViewById(R.id.ivStar1);
                    holder.ivStar2 = convertView.findViewById(R.id.ivStar2);
                    holder.ivStar3 = convertView.findViewById(R.id.ivStar3);
                    holder.ivStar4 = convertView.findViewById(R.id.ivStar4);
                    holder.ivStar5 = convertView.findViewById(R.id.ivStar5);
                    // Each star's layout drawable is saved in its own tag once, at inflation.
                    // Later binds restore it from there before painting filled stars.
                    holder.ivStar1.setTag(holder.ivStar1.getDrawable());
                    holder.ivStar2.setTag(holder.ivStar2.getDrawable());
                    holder.ivStar3.setTag(holder.ivStar3.getDrawable());
                    holder.ivStar4.setTag(holder.ivStar4.getDrawable());
                    holder.ivStar5.setTag(holder.ivStar5.getDrawable());
                    convertView.setTag(holder);
                    convertView.setTag(R.id.view_type, this.ordinal());
                }
			    
			    MediaSearchParser parser = (MediaSearchParser)object;
			    // Only index 0 is read, so the parser's results must hold at least one entry or
			    // this throws.
			    final MediaSearchParser.Results bean = parser.getResults().get(0);
			    
			    //  Voting Star Specification code start
			    
			     int stars= (int) (Double.parseDouble(bean.getVote_average())/2);
			     // The vote average is parsed as a double, halved and truncated. For example,
			     // "7.6" gives 3.8 and then 3 stars.
			     Log.e("rvg", "stares "+stars);
			     // All five stars are reset from their saved drawables first, because a recycled
			     // row may still show the stars of an earlier movie.
			     holder.ivStar1.setImageDrawable((Drawable) holder.ivStar1.getTag());
			     holder.ivStar2.setImageDrawable((Drawable) holder.ivStar2.getTag());
			     holder.ivStar3.setImageDrawable((Drawable) holder.ivStar3.getTag());
			     holder.ivStar4.setImageDrawable((Drawable) holder.ivStar4.getTag());
			     holder.ivStar5.setImageDrawable((Drawable) holder.ivStar5.getTag());
			     // Each case fills stars from the first up to the count. A count of 0, or one
			     // above 5, matches no branch and leaves all five stars in their reset state.
			     if(stars==1){
			         holder.ivStar1.setImageResource(R.drawable.rating_star_white);
			     }else if(stars==2){
			         holder.ivStar1.setImageResource(R.drawable.rating_star_white);
                     holder.ivStar2.setImageResource(R.drawable.rating_star_white);
			     }else if(stars==3){
			         holder.ivStar1.setImageResource(R.drawable.rating_star_white);
                     holder.ivStar2.setImageResource(R.drawable.rating_star_white);
                     holder.ivStar3.setImageResource(R.drawable.rating_star_white);
			     }else if(stars==4){
			         holder.ivStar1.setImageResource(R.drawable.rating_star_white);
                     holder.ivStar2.setImageResource(R.drawable.rating_star_white);
                     holder.ivStar3.setImageResource(R.drawable.rating_star_white);
                     holder.ivStar4.setImageResource(R.drawable.rating_star_white);
			     }else if(stars==5){
			         holder.ivStar1.setImageResource(R.drawable.rating_star_white);
                     holder.ivStar2.setImageResource(R.drawable.rating_star_white);
                     holder.ivStar3.setImageResource(R.drawable.rating_star_white);
                     holder.ivStar4.setImageResource(R.drawable.rating_star_white);
                     holder.ivStar5.setImageResource(R.drawable.rating_star_white);
			     }
			     
			     //  Voting Star Specification code END
			    String[] months = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };  
			    holder.txtProductName.setText(bean.getOriginal_title());
			    // The date is split on dashes as year, month, day. A month part of "06" selects
			    // months[5], "Jun", and the label reads month, day, a comma, then the year. An
			    // empty date skips formatting and leaves only "Released: ".
			    String[] ReleaseDate = bean.getRelease_date().split("-");
			    String newDateFormat="";
			    if(!bean.getRelease_date().equalsIgnoreCase(""))
			     newDateFormat=months[Integer.parseInt(ReleaseDate[1])-1]+" "+ReleaseDate[2]+", "+ReleaseDate[0];
			    holder.txtrelatedItems.setText("Released: "+newDateFormat);
			    // The price field of the shared layout carries the vote count here.
			    holder.txtMinMaxPrice.setText("(with "+bean.getVote_count()+" votes)");
			    // The arrow view gets the play image as its background on every bind.
			    holder.btnPlay.setBackgroundResource(R.drawable.play);
				holder.baseLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					    CameraActivity.tracker.send(MapBuilder.createEvent("uiAction", "buttonPress", "webSearchResult", null)
                   	   .set("&cd", "Search Result Activity")
                   	   .build());
                   	    FlurryAgent.logEvent("webSearchResult");
					    // MoviePlayingActivity plays the trailer that the movie's trailer address lists.
					    Intent intent = new Intent(context, MoviePlayingActivity.class);
					    // Only the movie id is sent; Constants.getMediaSearchTrailerUrl builds the
					    // trailer address from it.
					    intent.putExtra(Constants.BUNDLE_TRAILORSRC, Constants.getMediaSearchTrailerUrl(bean.getId()));
						context.startActivity(intent);
					}
				});
				
				return convertView;				
			}
			
		},
		
		/**
		 * Shows a sponsored result in the type-1 layout, with the sponsor in the field where the
		 * site host goes. The child object must be a NetSeerBean.
		 */
		NetSeerBean{
			public View getChildView(final Context context, Object object, final String searchText, final String imageUrl,	View convertView, ViewGroup parent) {
				InuvoSearchType_1_ViewHolder holder = null;
	            
	            if(convertView != null && (Integer)convertView.getTag(R.id.view_type) == this.ordinal()) {
	                holder = (InuvoSearchType_1_ViewHolder) convertView.getTag();
	            } 
	            else{
	                LayoutInflater inflater = (LayoutInflater) context
	                         .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	                convertView = inflater.inflate(R.layout.inuvosearch_list_type1, parent, false);
	                
	                holder = new InuvoSearchType_1_ViewHolder();
	                holder.txtInuvoTitle = convertView.findViewById(R.id.txtInuvoTitle);
	                holder.txtInuvoDescription = convertView.findViewById(R.id.txtInuvoDescription);
	                holder.txtInuvoLink = convertView.findViewById(R.id.txtInuvoLink);
	                holder.icon = convertView.findViewById(R.id.icon);
	                holder.baseLayout = convertView.findViewById(R.id.baseLayout);
	                convertView.setTag(holder);
	                convertView.setTag(R.id.view_type, this.ordinal());
	            }
	            
	            final NetSeerBean bean = (NetSeerBean)object;
	            Log.d("TTT", "netSeer bean Title "+bean.getTitle());
	            Log.d("TTT", "netSeer bean Desc "+bean.getDescription());
	            Log.d("TTT", "netSeer bean Sponsor "+bean.getSponsor());
	            Log.d("TTT", "netSeer bean Url "+bean.getUrl());
	            // Each text is HTML-parsed only when it is not null. A null is handed to setText
	            // unchanged, and a TextView shows that as empty text.
	            if(bean.getTitle()!=null)
	            holder.txtInuvoTitle.setText(Html.fromHtml(bean.getTitle()));
	            else
	            holder.txtInuvoTitle.setText(bean.getTitle());
                
                if(bean.getDescription()!=null)
                holder.txtInuvoDescription.setText(Html.fromHtml(bean.getDescription()));
                else
                holder.txtInuvoDescription.setText(bean.getDescription());
                
                if(bean.getSponsor()!=null)
                holder.txtInuvoLink.setText(Html.fromHtml(bean.getSponsor()));
                else
                holder.txtInuvoLink.setText(bean.getSponsor());
                
                // As in InuvoSearchOne, the icon is the searched image and is loaded only when its
                // address is not empty.
                if(!TextUtils.isEmpty(imageUrl))
                    loadImageShowProgress(context, imageUrl, holder.icon, null);
	            holder.baseLayout.setOnClickListener(new View.OnClickListener() {
	                
	                @Override
	                public void onClick(View v) {
	                    CameraActivity.tracker.send(MapBuilder.createEvent("uiAction", "buttonPress", "webSearchResult", null)
	                               .set("&cd", "Search Result Activity")
	                               .build());
	                       FlurryAgent.logEvent("webSearchResult");
	                       FlurryAgent.logEvent("Web Browser Screen");
	                    Intent intent = new Intent(context, BingLinkActivity.class);
	                    intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
	                    intent.putExtra(Constants.BUNDLE_IMAGE_URL, imageUrl);
	                    // The sponsor URL is decoded with StringHelper.decode before
	                    // BingLinkActivity receives it.
	                    intent.putExtra(Constants.BUNDLE_URL, StringHelper.decode(bean.getUrl()));
	                    context.startActivity(intent);
	                    }
	                });
	                return convertView;     
			    
			}
		};
		
		/**
		 * Each constant binds object into convertView, or into a fresh row of its own layout. On a
		 * fresh row it stores the holder and ordinal tags, then sets the click listener and
		 * returns the row.
		 */
		public abstract View getChildView(Context context, Object object, final String searchText, final String imageUrl, View convertView, ViewGroup parent);
	}
	// Inuvo first Type View Holder pattern
	static class InuvoSearchType_1_ViewHolder {
        private TextView txtInuvoTitle;
        private TextView txtInuvoDescription;
        private TextView txtInuvoLink;
        /**
         * Its tag holds the image address currently being loaded into it, which lets stale loads
         * be ignored.
         */
        private ImageView icon;
        /**
         * Whole-row click target; each bind sets its listener.
         */
        private RelativeLayout baseLayout;
    }
	
	// Bing Search Type View Holder pattern
	static class ImageViewHolder {
		/**
		 * Its tag holds the image address last requested for it, which lets stale loads be
		 * dropped.
		 */
		private ImageView imageView1;
		private ImageView imageView2;
		private ImageView imageView3;
		private RelativeLayout baseLayout;
		/**
		 * Each bar belongs to the ImageView with the same number.
		 */
		private ProgressBar progressBariamgeView1;
		private ProgressBar progressBariamgeView2;
		private ProgressBar progressBariamgeView3;
    }
	
	// Shopping Search Type View Holder pattern
	static class ShoppingItemViewHolder {
		/**
		 * Shared by shopping and movie rows. The movie row shows its release line in
		 * txtrelatedItems and its vote count in txtMinMaxPrice.
		 */
		private TextView txtProductName;
		private TextView txtrelatedItems;
		private TextView txtMinMaxPrice;
		private RelativeLayout baseLayout;
		private ProgressBar progressBar;
		/**
		 * The fields from btnPlay through ivStar5 are looked up only for the movie layout; in
		 * shopping rows they stay null.
		 */
		private ImageView btnPlay;
		private ImageView ivStar1;
		private ImageView ivStar2;
		private ImageView ivStar3;
		private ImageView ivStar4;
		private ImageView ivStar5;
		/**
		 * Receives the product image in shopping rows; the movie row does not load an image into
		 * it.
		 */
		private ImageView ivShop;
	}
	
	// Yelp Search Type View Holder pattern
	static class YelpSearchItemViewHolder {
		/**
		 * Holds the bean's address; the two fields below hold the street and the count.
		 */
		private TextView txtMapSearch;
		private TextView txtMapStreet;
		private TextView txtMapItemsFound;
		private RelativeLayout baseLayout;
	}
	
	// Inuvo third Type View Holder pattern
	static class InuvoSearchType_3_ViewHolder {
        private TextView txtInuvoTitle;
        private TextView txtInuvoDescription;
        private TextView txtInuvoLink;
        /**
         * Shows the bundled Wikipedia logo or is hidden; no network image is loaded into it.
         */
        private ImageView icon;
        private RelativeLayout baseLayout;
    }
	
	/**
	 * Binds a type-1 result. Title, description and site host are each shown as parsed HTML when
	 * not empty, or else made INVISIBLE, which hides the field but keeps its space in the layout.
	 * A click opens BingLinkActivity.
	 */
	private static void updateInuvoSearchHolder(final Context context, final String searchText, final String imageUrl, InuvoSearchType_1_ViewHolder holder , InuvoSearchParserType1.Type1List bean){
		
		// The link is read now, before the listener is built, so a click uses the link of the bean
		// bound at this moment.
		final String inuvoLink = bean.getLINK();
		
		// for Title
		final String inuvoTitle = bean.getTITLE();
		if (!TextUtils.isEmpty(inuvoTitle)) {
			holder.txtInuvoTitle.setText(Html.fromHtml(inuvoTitle));
			holder.txtInuvoTitle.setVisibility(View.VISIBLE);
		} else {
			// Visibility is set in both branches because a recycled row may have hidden this field
			// for an earlier result.
			holder.txtInuvoTitle.setVisibility(View.INVISIBLE);
		}
		
		// for Description
		final String inuvoDescription = bean.getDESCRIPTION();
		if (!TextUtils.isEmpty(inuvoDescription)) {
			holder.txtInuvoDescription.setText(Html.fromHtml(inuvoDescription));
			holder.txtInuvoDescription.setVisibility(View.VISIBLE);
		} else {
			holder.txtInuvoDescription.setVisibility(View.INVISIBLE);
		}
		
		// for sitehost
		final String inuvoSiteHost = bean.getSITEHOST();
		if (!TextUtils.isEmpty(inuvoSiteHost)) {
			holder.txtInuvoLink.setText(Html.fromHtml(inuvoSiteHost));
			holder.txtInuvoLink.setVisibility(View.VISIBLE);
		} else {
			holder.txtInuvoLink.setVisibility(View.INVISIBLE);
		}
		
		holder.baseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoogleAnalytics.getInstance(context).getTracker("UA-XXXXXXXX-X")
           	   .send(MapBuilder.createEvent("uiAction", "buttonPress", "webSearchResult", null)
           	   .set("&cd", "Search Result Activity")
           	   .build());
           	   FlurryAgent.logEvent("webSearchResult");
           	   FlurryAgent.logEvent("Web Browser Screen");
				Intent intent = new Intent(context, BingLinkActivity.class);
				intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
				intent.putExtra(Constants.BUNDLE_IMAGE_URL, imageUrl);
				// With an empty link no URL extra is added, so BingLinkActivity gets only the
				// query text and the image address.
				if (!TextUtils.isEmpty(inuvoLink))
					intent.putExtra(Constants.BUNDLE_URL, StringHelper.decode(inuvoLink));
				context.startActivity(intent);
			}
		});
	 }
	 
	 /**
	  * Requests imgUrl from the RequestManager's Volley ImageLoader and shows the bitmap when it
	  * arrives. progressBar may be null, and the load only shows the image after a response with a
	  * bitmap.
	  */
	 private static void loadImageShowProgress(Context context, final String imgUrl,
         final ImageView imageView, final ProgressBar progressBar) {

      // The tag records which address this ImageView is waiting for. A later bind of the same view
      // to another address replaces it before the old request answers.
      imageView.setTag(imgUrl);

      RequestManager.getInstance(context).getImageLoader().get(imgUrl,
              new ImageLoader.ImageListener() {
                  @Override
                  public void onResponse(ImageLoader.ImageContainer response,
                          boolean isImmediate) {
                  	// This compares by reference against the exact String captured for this
                  	// request. Once another bind replaces the tag, the response is dropped, so an
                  	// earlier image does not appear in a reused row.
                  	if (imageView.getTag() != imgUrl)
                  		return;
                  	if(progressBar != null)
                  		progressBar.setVisibility(android.view.View.GONE);
                      // Volley calls onResponse once at the time of the request, with a null
                      // bitmap when the image is not cached, and again when the load finishes. The
                      // null check keeps the first, empty call from touching the image.
                      Bitmap bmp = response.getBitmap();
                      if (bmp != null) {
                      	imageView.setImageBitmap(bmp);      
                      	imageView.setVisibility(View.VISIBLE);
                      }
                  }

                  @Override
                  public void onErrorResponse(VolleyError error) {
                      // A failure is only logged; the ImageView and any progress bar are left as
                      // they were.
                      Log.e(ExpResultsAdapter.class.getSimpleName(),
                              "shop image load error");
                  }
              });
	}
	
	/**
	 * Each list is stored as given. The storage order, not the parameter order, must match
	 * ItemType: inuvoType3List is the third argument but is stored fifth, and shoppingItemList is
	 * fourth but stored third.
	 */
	public ExpResultsAdapter(Context context, String searchText, String imageUrl,
			final List<ResultListener> inuvoType1List,
			final List<ResultListener> imageList,
			final List<ResultListener> inuvoType3List,
			final List<ResultListener> shoppingItemList,
			final List<ResultListener> mediaItemList,
			final List<ResultListener> yelpSearchItemList,
			final List<NetSeerBean> netSeerList) {
		
		this.context = context;
		this.searchText = searchText;
		this.imageUrl = imageUrl;
		// Sized by the number of ItemType constants, seven, which is also how many lists are added
		// below.
		items = new ArrayList<List<? extends ResultListener>>(ItemType.values().length);
		items.add(inuvoType1List);
		items.add(imageList);
		items.add(shoppingItemList);
		items.add(yelpSearchItemList);
		items.add(inuvoType3List);
		items.add(mediaItemList);
		items.add(netSeerList);
		
		
	}

	@Override
	public int getGroupCount() {
		// Always seven, since every list creates a group even when it is empty.
		return items.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A position at or past the group count gives 0 children instead of an index error.
		return groupPosition < getGroupCount() ? items.get(groupPosition).size()
				: 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupPosition < getGroupCount() ? items.get(groupPosition) : null;
	}
	
	/**
	 * Maps a group index to its renderer by ordinal. The index must be below seven, or values()
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public ItemType getGroupEnum(int groupPosition) {
		return ItemType.values()[groupPosition];
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null for a child position past the end of its list. Of the renderers, only
		// InuvoSearchOne checks for a null child.
		return childPosition < getChildrenCount(groupPosition) ? items.get(
				groupPosition).get(childPosition) : null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is the position within its group only, so children of different groups share ids.
		// Because hasStableIds returns false, the list does not treat them as stable.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
        // Every group uses the same header layout with no data bound, so neither groupPosition nor
        // isExpanded changes how it looks.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.group_list_item, parent, false);
        }
		
        return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		// Both the child object and the renderer come from groupPosition, so each list's elements
		// must be of the class its ItemType casts to.
		Object object = getChild(groupPosition, childPosition);
		// convertView may have been built for any group; the renderer's view_type check decides
		// whether it can be reused.
		View convertView1 = getGroupEnum(groupPosition).getChildView(context, object, searchText, imageUrl, convertView, parent);
		//Setting View's Clickable false
		convertView1.setClickable(false);
		return convertView1;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child counts as selectable.
		return true;
	}

	public void setYouTubeId(String youTubeId) {
		this.youTubeId = youTubeId;
	}
}
