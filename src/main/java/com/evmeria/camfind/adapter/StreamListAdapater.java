/*
 * Backs a list view of stream items, one row per StreamModel, showing the item's name, like and
 * favourite counts and an image that Fresco loads at row size. Like and favourite state lives in
 * two in-memory id lists loaded from the providers. A button click checks those lists, applies the
 * change at once (list, model count and provider) when the request starts, and then redraws
 * through notifyDataSetChanged. The constructor also starts a chain of AQuery downloads that puts
 * item images into the file cache one after another. update() reloads both id lists from the
 * providers so that changes made elsewhere show up.
 */
package com.evmeria.camfind.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.evmeria.camfind.R;
import com.evmeria.camfind.customview.ButtonSelectable;
import com.evmeria.camfind.provider.favorite.FavoriteProviderHelper;
import com.evmeria.camfind.provider.like.LikeProviderHelper;
import com.evmeria.camfind.provider.stream.StreamModel;
import com.evmeria.camfind.provider.stream.StreamProviderHelper;
import com.evmeria.camfind.request.ImageFavoriteRequest;
import com.evmeria.camfind.request.ImageLikeRequest;
import com.evmeria.camfind.request.mappers.StreamModelDataMapper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamListAdapater extends BaseAdapter{
		
		/**
		 * Replaced wholesale by update(JSONArray). hideFavorite can remove entries, so a position
		 * captured at bind time can later point to a different item.
		 */
		private List<StreamModel> models;
		private Activity mActivity;		
		private AQuery aQuery;
		/**
		 * Memory cache keyed by image URL. It is read and filled only by LoadViewImage.
		 */
		private HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
		
		/**
		 * Height is forced onto every row's layout params. Width and height together are the
		 * decode size for Fresco, and the width is AQuery's target width.
		 */
		private int mRowHeight = 0;
		private int mRowWidth = 0;

		/**
		 * Ids the user has liked. contains() decides both the button background and whether a
		 * click likes or unlikes. showLike and hideLike keep this list in step with
		 * LikeProviderHelper.
		 */
		private List<String> likedIds;
		private List<String> favoritedIds;
			
		/**
		 * Both id lists are loaded here, so they are ready before the first getView. Prefetching
		 * starts at index 1, so the first item is not prefetched. With an empty list CacheItem
		 * returns at once.
		 */
		public StreamListAdapater(List<StreamModel> _models , Activity _context, int _mRowHeight, int _mRowWidth){
			mActivity = _context;
			mRowHeight = _mRowHeight;
			mRowWidth = _mRowWidth;
			aQuery = new AQuery(mActivity);
			
			likedIds = LikeProviderHelper.getAllLikes(_context);
			models = _models;
			favoritedIds = FavoriteProviderHelper.getAllFavorites(_context);
			
			CacheItem(0+1);
		}
		
		/**
		 * Maps the JSON array to models and then runs the main constructor, including the provider
		 * loads and the prefetch.
		 */
		public StreamListAdapater(JSONArray array, Activity _context, int _mRowHeight, int _mRowWidth) {
			this(StreamModelDataMapper.mapList(array), _context, _mRowHeight, _mRowWidth);
		}
		
		@Override
		public StreamModel getItem(int position) {
			return models.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			// The id is just the position, so after a row is removed every later row's id shifts
			// down by one.
			return position;
		}

		@Override
		public int getCount() {
			return models.size();
			
		}
		
		// pre-fetches the images of the following items one after another into the file cache
		protected void CacheItem(final int position)
		{
			// The bounds check is what ends the chain once it steps past the last item.
			if(position >=0 && position < models.size())
			{
				// Appending "" turns a null URL into the string "null" instead of passing null on.
				String url = getItem(position).getUrl() + "";
		        File cacheImage = aQuery.getCachedFile(url);
				// Already on disk, so the next item is tried straight away within this same call.
				if (cacheImage != null) {
					CacheItem(position+1);	
				}
				else 
				{
					// Downloads the raw bytes with a 3600-second expiry. The callback ignores the
					// status and moves on, so only one download in the chain is in flight at a
					// time.
					aQuery.ajax(url, byte[].class, 3600L, new AjaxCallback<byte[]>() {
						@Override
						public void callback(String url, byte[] object, AjaxStatus status) {
							CacheItem(position+1);	
						}
					});
				}
			}
		}
		
		public void update() {
			likedIds = LikeProviderHelper.getAllLikes(mActivity);
			favoritedIds = FavoriteProviderHelper.getAllFavorites(mActivity);
			notifyDataSetChanged();
		}

		/**
		 * Swaps in new models and redraws. No new prefetch chain is started for them.
		 */
		public void update(JSONArray array) {
			models = StreamModelDataMapper.mapList(array);
			update();
		}
		
		@Override
		public View getView(final int position, View view, ViewGroup container) {	
			ViewHolderItem viewHolder;
			// A new row is inflated only when there is no recycled view. Its child views are
			// looked up once and stored in the tag.
			if(view == null)
			{
				//inflate the custom list item layout
				LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
				view = inflater.inflate(R.layout.list_item_stream, container, false);
				viewHolder = new ViewHolderItem();
				
				//setup the viewholder
				viewHolder.progressBar = view.findViewById(R.id.progress); 
				viewHolder.imageView = view.findViewById(R.id.item_image);
				viewHolder.textName = view.findViewById(R.id.item_name);
				viewHolder.textLikes = view.findViewById(R.id.item_like_count);
				viewHolder.textFavs = view.findViewById(R.id.item_fav_count);
				viewHolder.btnLike = view.findViewById(R.id.btn_like);
				viewHolder.btnFavourite = view.findViewById(R.id.btn_favorite);
				view.setTag(viewHolder);
			}
			else
			{
				viewHolder = (ViewHolderItem) view.getTag();
			}
			
			// Params are null when the view has not been attached yet. Either way the row height
			// becomes mRowHeight.
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if(params == null)
			{
				params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRowHeight);
			}
			else
			{
				params.height = mRowHeight;
			}
			view.setLayoutParams(params);
			
			final StreamModel model = getItem(position);
			final String id = model.getId();
			
			// Listeners are set again on every bind, because a recycled view would otherwise keep
			// handlers for its old id and position.
			viewHolder.btnFavourite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The toggle direction is read from favoritedIds when the button is clicked,
					// not when the row was bound.
					if (favoritedIds.contains(id)) {
						unfavouriteItem(id, position);
					} else {
						favouriteItem(id, position);					
					}
				}
			});
			
			viewHolder.btnLike.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (likedIds.contains(id)) {
						unlikeItem(id, position);
					} else {
						likeItem(id, position);
					}
				}
			});	
			
			if (favoritedIds.contains(id)) {
				viewHolder.btnFavourite.setBackgroundResource(R.drawable.btn_favorite_active);
			} else {
				viewHolder.btnFavourite.setBackgroundResource(R.drawable.btn_favorite_default);
			}
			
			if (likedIds.contains(id))	{
				viewHolder.btnLike.setBackgroundResource(R.drawable.btn_star_active);
			} else	{
				viewHolder.btnLike.setBackgroundResource(R.drawable.btn_star_default);
			}
			
			viewHolder.textName.setText(model.getName());
			// Prefixing "" passes a String. setText(int) would treat the count as a resource id.
			viewHolder.textLikes.setText("" + model.getLikesCount());
			viewHolder.textFavs.setText("" + model.getFavoritesCount());
			
			// Decodes at row size. setOldController lets Fresco reuse the controller the recycled
			// view already had.
			ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(model.getUrl() + ""))
			           .setResizeOptions(new ResizeOptions(mRowWidth, mRowHeight))
			           .build();
			DraweeController controller = Fresco.newDraweeControllerBuilder()	
					.setOldController(viewHolder.imageView.getController())
					.setImageRequest(request)
					.build();
			viewHolder.imageView.setController(controller);
			
			return view;
		}

		/**
		 * Ignores a null or empty id. The favourite is applied when the request starts, and the
		 * other two callbacks do nothing.
		 */
		private void favouriteItem(final String id, final int position) {
			if (TextUtils.isEmpty(id)) {
				return;
			}			
			
			new ImageLikeRequest(mActivity, new ImageLikeRequest.Listener() {
				@Override
				public void onStart() {
					showFavorite(id, position);
				}

				@Override
				public void onError() {					
				}

				@Override
				public void onComplete(JSONObject jObject) {					
				}
			}, id, true)
			.execute();
		}	
		
		/**
		 * Ignores a null or empty id. The favourite is removed when the request starts, using the
		 * same request type with false.
		 */
		private void unfavouriteItem(final String id, final int position) {
			if (TextUtils.isEmpty(id)) {
				return;
			}			
			
			new ImageLikeRequest(mActivity, new ImageLikeRequest.Listener() {
				@Override
				public void onStart() {
					hideFavorite(id, position);
				}

				@Override
				public void onError() {					
				}

				@Override
				public void onComplete(JSONObject jObject) {					
				}
			}, id, false)
			.execute();
		}
		
		private void likeItem(final String id, final int position) {
			if (TextUtils.isEmpty(id)) {
				return;
			}			
			
			// The like shows at request start and is undone in onError. onComplete shows it again only
			// if onError undid it (a "param is missing" reply gives onError, then onComplete).
			new ImageFavoriteRequest(mActivity, new ImageFavoriteRequest.Listener() {
				@Override
				public void onStart() {
					showLike(id, position);
				}

				@Override
				public void onError() {					
					hideLike(id, position);
				}

				@Override
				public void onComplete(JSONObject jObject) {
					if (!likedIds.contains(id)) {
						showLike(id, position);
					}
				}
			}, id, true)
			.execute();
		}	
		
		/**
		 * The order is list, then count (for example 4 becomes 5) with a redraw, then provider.
		 * Everything is in place before the provider write.
		 */
		private void showLike(String id, int i) {
			likedIds.add(id);
			setLikeForItem(i, 1);
			LikeProviderHelper.addLike(mActivity, id);
		}
		
		/**
		 * List.remove(Object) drops only the first matching id. The count goes down by one, for
		 * example 5 becomes 4.
		 */
		private void hideLike(String id, int i) {
			likedIds.remove(id);
			setLikeForItem(i, -1);								
			LikeProviderHelper.removeLike(mActivity, id);
		}
		
		/**
		 * c is a signed delta. i is the position captured when the row was bound.
		 */
		private void setLikeForItem(int i, int c) {
			StreamModel model = models.get(i);
			model.setLikesCount(model.getLikesCount() + c);
			notifyDataSetChanged();	
		}	
		
		/**
		 * Ignores a null or empty id. The like is removed when the request starts and restored
		 * through showLike if the request reports an error.
		 */
		private void unlikeItem(final String id, final int position) {
			if (TextUtils.isEmpty(id)) {
				return;
			}			
			
			new ImageFavoriteRequest(mActivity, new ImageFavoriteRequest.Listener() {
				@Override
				public void onStart() {
					hideLike(id, position);
				}

				@Override
				public void onError() {					
					showLike(id, position);
				}

				@Override
				public void onComplete(JSONObject jObject) {
				}
			}, id, false)
			.execute();
		}	
		
		/**
		 * Besides the id, the whole model is stored through StreamProviderHelper, so the item is
		 * kept locally along with its data.
		 */
		private void showFavorite(String id, int i) {
			favoritedIds.add(id);
			setFavoriteForItem(i, 1);
			FavoriteProviderHelper.addFavorite(mActivity, id);
			StreamProviderHelper.addFavorite(mActivity, getItem(i));
		}
		
		/**
		 * If a listener is set, the row is also removed from models. For example, removing index 2
		 * from 5 items leaves 4, and the former index 3 becomes 2.
		 */
		private void hideFavorite(String id, int i) {
			favoritedIds.remove(id);	
			setFavoriteForItem(i, -1);
			FavoriteProviderHelper.removeFavorite(mActivity, id);
			StreamProviderHelper.removeFavorite(mActivity, getItem(i).getId());
			
			if (onFavoriteListener != null) {
				onFavoriteListener.onFavoriteRemoved();				
				models.remove(i);
				notifyDataSetChanged();
			}
		}
		
		/**
		 * Same delta rule as setLikeForItem, applied to the favourites count.
		 */
		private void setFavoriteForItem(int i, int c) {
			StreamModel model = models.get(i);
			model.setFavoritesCount(model.getFavoritesCount() + c);
			notifyDataSetChanged();
		}		
		
		/**
		 * Looks in three places in order: bitmapCache, then AQuery's cached image scaled to
		 * mRowWidth, then a download. A hit in the second place is copied into bitmapCache.
		 */
		protected void LoadViewImage(final ImageView view, final ProgressBar progressBar, final String imageUrl)
		{
			Bitmap cachedBitmap = bitmapCache.get(imageUrl);
			if(cachedBitmap == null) 
			{
				//get it from cache
				cachedBitmap = aQuery.getCachedImage(imageUrl, mRowWidth);
				if (cachedBitmap != null)
				{
					//found in cache, insert into local memory cache
					bitmapCache.put(imageUrl, cachedBitmap);		
				}
			}
	        
			//found the bitmap
			if(cachedBitmap != null ) { view.setImageBitmap(cachedBitmap); return; }
			
			//not found in cache, even locally, fetch it
			BitmapAjaxCallback cb = new BitmapAjaxCallback() {
				@Override
				public void callback(String url, ImageView iv, Bitmap bm,
						AjaxStatus status) {
					//cache in local memory
					bitmapCache.put(imageUrl, bm);	
				}					
			};
			
			//schedule for download
			cb.url(imageUrl).memCache(false).fileCache(true).expire(3600L).fallback(R.drawable.transparent_image).animation(-1);
			cb.targetWidth(mRowWidth);
			aQuery.id(view).progress(progressBar).image(cb);	
		}
		
		/**
		 * Holds a row's child views so that binding does not repeat findViewById.
		 */
		static class ViewHolderItem
		{
			ProgressBar progressBar;
			SimpleDraweeView  imageView;
			TextView textName;
			TextView textLikes;
			TextView textFavs;
			ButtonSelectable btnLike;
			ButtonSelectable btnFavourite;
		}
		
		/**
		 * Null unless set. When it is present, removing a favourite also drops that row from the
		 * list.
		 */
		private OnFavoriteListener onFavoriteListener;
		
		public void setOnFavoriteListener(OnFavoriteListener onFavoriteListener) {
			this.onFavoriteListener = onFavoriteListener;
		}
		
		public interface OnFavoriteListener {
			void onFavoriteRemoved();
		}
}
