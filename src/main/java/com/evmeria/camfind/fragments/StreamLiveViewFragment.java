/*
 * Runs a timed slideshow of stream images, showing one pane at a time over the shared container
 * view. FetchImages requests a batch, and ProcessNewImages wraps each JSON object in an
 * ItemViewPane whose hidden view is added to mView. EnsureActiveItem then shows the first pane and
 * loads its image. Once the active image has loaded, CheckTimerStart runs that pane's progress
 * wheel. When the wheel completes, AdvanceItem slides the next pane in and, after the slide-out
 * ends, RetireItem drops the old one. Each pane also toggles like and favourite state, updating
 * the local providers and sending a request.
 */
package com.evmeria.camfind.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.util.AQUtility;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.search.SearchListsActivity;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.customview.ButtonSelectable;
import com.evmeria.camfind.provider.favorite.FavoriteProviderHelper;
import com.evmeria.camfind.provider.like.LikeProviderHelper;
import com.evmeria.camfind.provider.stream.StreamModel;
import com.evmeria.camfind.provider.stream.StreamProviderHelper;
import com.evmeria.camfind.request.ImageFavoriteRequest;
import com.evmeria.camfind.request.ImageLikeRequest;
import com.evmeria.camfind.request.StreamLiveRequest;
import com.evmeria.camfind.request.mappers.StreamModelDataMapper;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class StreamLiveViewFragment extends ViewFragment {

	private AQuery aQuery;

	private static final int TIMER_COUNTDOWN = 5;

	/**
	 * Calls AdvanceItem once the wheel reports a full circle; CheckTimerStart attaches it only
	 * after the active pane's image has loaded.
	 */
	private ProgressWheel.ProgressCallback callbackWheelProgress = new ProgressWheel.ProgressCallback() {
		@Override
		public void onProgressUpdate(float progress) {
			if (progress == 1) {
				AdvanceItem();
			}
		}
	};
	/**
	 * Pane currently shown and timed; null when nothing is queued, and briefly while RetireItem
	 * picks a replacement.
	 */
	private ItemViewPane activeItem;
	/**
	 * True from the start of a slide-out until its deferred retirement runs, so a timer cannot
	 * start in the middle of a transition.
	 */
	private boolean inAnimation;
	/**
	 * Keeps to one live request at a time; both onComplete and onError clear it.
	 */
	private boolean isRequestingImages;

	/**
	 * Nav header size, captured after its first layout. LoadImage uses its width as the image
	 * target width, and CreateView uses its height to push the wheel down, so it must be set
	 * before any pane is built.
	 */
	private Rect headerRect;

	private ProgressBar progressBarFetcher;

	public StreamLiveViewFragment(View view) {
		super(view);
	}

	/**
	 * Panes in display order: index 0 is the active or outgoing pane, and index 1 is the one
	 * AdvanceItem brings in next.
	 */
	private ArrayList<ItemViewPane> listItems;

	@Override
	protected void onCreate() {

		aQuery = new AQuery(getActivity());

		listItems = new ArrayList<ItemViewPane>();

		progressBarFetcher = mView.findViewById(R.id.progress_bar_view_live);
		// The nav header is a sibling of this view, so it is found through the parent.
		final View layoutNavHeader = ((View) mView.getParent()).findViewById(R.id.layout_stream_nav_header);

		layoutNavHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				headerRect = new Rect(0, 0, layoutNavHeader.getWidth(), layoutNavHeader.getHeight());

				// The listener removes itself after its first call, so the rect is captured once;
				// below API 16 only the older method name exists.
				if (Build.VERSION.SDK_INT < 16)
					layoutNavHeader.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				else
					layoutNavHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		FetchImages();
	}

	@Override
	protected void onResume() {
		// Reloads the stored like and favourite ids so the visible pane's buttons match the
		// providers again.
		if (activeItem != null) {
			activeItem.update();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void EnsureActiveItem() {
		// Does nothing if a pane is already active or the queue is empty.
		if (activeItem != null || listItems.size() == 0) return;

		this.activeItem = listItems.get(0);
		this.activeItem.LoadImage();
		this.activeItem.getView().setVisibility(View.VISIBLE);
	}

	private void AdvanceItem() {

		// Refills early: with two or fewer panes queued, a new batch is requested before the queue
		// runs out. For example, with panes A and B, A slides out, B slides in, and fetched panes
		// are appended behind B.
		if(listItems.size() <= 2) FetchImages();

		inAnimation = true;

		final ItemViewPane currentActive = activeItem;
		final Animation outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);

		outAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Retirement is posted for later so the view is not removed from its parent inside
				// its own animation callback.
				AQUtility.post(new Runnable() {
					@Override
					public void run() {
						inAnimation = false;
						RetireItem(currentActive);
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		activeItem.getView()
			.startAnimation(outAnim);
		// With only the outgoing pane left, activeItem stays on it. RetireItem then finds it still
		// active, clears it, and lets EnsureActiveItem take whatever a fetch has added.
		if (listItems.size() >= 2) {

			activeItem = listItems.get(1);
			// If this load finishes during the slide, its CheckTimerStart call returns early
			// because inAnimation is set. The timer is then started by RetireItem instead.
			activeItem.LoadImage();

			Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
			activeItem.getView()
				.startAnimation(anim);
			activeItem.getView()
				.setVisibility(View.VISIBLE);

		}


	}


	private void RetireItem(ItemViewPane itemViewPane) {
		listItems.remove(itemViewPane);
		itemViewPane.getView().clearAnimation();
		((ViewGroup) mView).removeView(itemViewPane.getView());
		if (activeItem == itemViewPane) {
			activeItem = null;
			EnsureActiveItem();
		}
		// Starts the new pane's timer if its image arrived during the slide, because the call from
		// LoadImage was refused while inAnimation was true.
		CheckTimerStart();
	}


	private void CheckTimerStart() {
		// A timer runs only for an active pane that is not animating and whose image is loaded.
		if (activeItem == null || inAnimation || !activeItem.hasImageLoaded()) return;

		ProgressWheel wheel = activeItem.getProgressWheel();
		wheel.setSpinSpeed(0.2f);
		// Asks the wheel to animate toward a full circle at this spin speed; it reports progress
		// to callbackWheelProgress, which advances at 1.
		wheel.setProgress(1);
		wheel.setCallback(callbackWheelProgress);
	}


	private void FetchImages() {

		if (isRequestingImages) return;
		isRequestingImages = true;

		progressBarFetcher.setVisibility(View.VISIBLE);

		StreamLiveRequest request = new StreamLiveRequest(mActivity, new StreamLiveRequest.Listener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onComplete(JSONArray data) {
				isRequestingImages = false;
				progressBarFetcher.setVisibility(View.INVISIBLE);
				// Only a successful response adds panes; after an error the next attempt comes
				// from AdvanceItem or the next onStart.
				ProcessNewImages(data);
			}

			@Override
			public void onError() {
				isRequestingImages = false;
				progressBarFetcher.setVisibility(View.INVISIBLE);
			}
		});

		request.execute();
	}

	private void ProcessNewImages(JSONArray newImages) {

		for (int i = 0; i < newImages.length(); i++) {

			JSONObject image = newImages.optJSONObject(i);
			ItemViewPane itemView = new ItemViewPane(getActivity(), mView, image);

			listItems.add(itemView);

			// Pre-cache all but the item that is about to become active and load directly.
			if (activeItem != null || i != 0) CacheImage(itemView);
		}

		// When no pane was active, item 0 was left uncached above and is loaded here directly as
		// it becomes active.
		EnsureActiveItem();

	}

	private void CacheImage(ItemViewPane itemViewPane) {

		String url = "" + itemViewPane.imageData.optString("url");
		// Already-cached URLs are skipped. Otherwise the bytes are downloaded only so they land in
		// AQuery's file cache, which is why the callback is empty.
		if (aQuery.getCachedFile(url) != null) return;

		aQuery.ajax(url, byte[].class, 3600L, new AjaxCallback<byte[]>() {
			@Override
			public void callback(String url, byte[] object, AjaxStatus status) {
			}
		});
	}

	/**
	 * One slideshow entry: its inflated view, its source JSON, the mapped StreamModel, and
	 * snapshots of liked and favourited ids that drive its two buttons.
	 */
	class ItemViewPane {

		private RelativeLayout view;
		private JSONObject imageData;
		private Context context;
		private ImageView imageView;
		private View container;
		private boolean imageLoaded;
		private ProgressBar progressBar;
		private ProgressWheel wheel;
		private ButtonSelectable btnLike;
		private ButtonSelectable btnFavourite;
		private StreamModel model;
		/**
		 * Snapshots from the providers, taken at construction and in update(); showLike, hideLike,
		 * showFavorite and hideFavorite keep them in step with their own changes.
		 */
		private List<String> likedIds;
		private List<String> favoritedIds;

		public ProgressWheel getProgressWheel() {
			return wheel;
		}

		public RelativeLayout getView() {
			return view;
		}

		public boolean hasImageLoaded() {
			return imageLoaded;
		}

		public JSONObject getImageData() {
			return imageData;
		}

		public ItemViewPane(Context context, View container, JSONObject imageData) {
			this.context = context;
			this.container = container;
			this.imageData = imageData;
			this.model = StreamModelDataMapper.mapModel(imageData);
			this.likedIds = LikeProviderHelper.getAllLikes(getActivity());
			this.favoritedIds = FavoriteProviderHelper.getAllFavorites(getActivity());
			this.CreateView();
		}

		public void update() {
			this.likedIds = LikeProviderHelper.getAllLikes(getActivity());
			this.favoritedIds = FavoriteProviderHelper.getAllFavorites(getActivity());
			updateFavoriteButton();
			updateLikeButton();
		}

		public void LoadImage() {
			String url = "" + imageData.optString("url");
			// A cache hit sets the image at once. A miss downloads it, decoded to the header
			// width.
			final Bitmap cachedImage = aQuery.getCachedImage(url, headerRect.width());

			if (cachedImage != null) {
				imageLoaded = true;
				imageView.setImageBitmap(cachedImage);
				CheckTimerStart();
			} else {
				BitmapAjaxCallback callback = new BitmapAjaxCallback() {
					@Override
					public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
						// Marked loaded even when bm is null, so a failed download still lets the
						// timer run and the slideshow move on.
						imageLoaded = true;
						imageView.setImageBitmap(bm);
						CheckTimerStart();
					}
				};

				callback.url(url)
					.memCache(false)
					.fileCache(true)
					.expire(3600L)
					.fallback(R.drawable.transparent_image)
					.animation(-1)
					.targetWidth(headerRect.width());

				aQuery.id(imageView)
					.progress(progressBar)
					.image(callback);
			}
		}

		protected void CreateView() {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = (RelativeLayout) vi.inflate(R.layout.list_item_stream, (ViewGroup) container, false);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), SearchListsActivity.class);
					intent.putExtra(Constants.BUNDLE_SEARCHTEXT, imageData.optString("name"));
					// The id extra comes from the "t" key, while the like and favourite buttons
					// use model.getId().
					intent.putExtra(Constants.BUNDLE_ID, imageData.optString("t"));
					intent.putExtra(Constants.BUNDLE_STREAM_MODEL, model);
					intent.putExtra(Constants.BUNDLE_IMAGE_URL, "" + imageData.optString("url"));
					getActivity().startActivityForResult(intent, Constants.REQUEST_CODE_SEARCH);
				}
			});

			view.findViewById(R.id.item_stats)
				.setVisibility(View.GONE);

			wheel = view.findViewById(R.id.timer_indicator);
			// The wheel stays idle until CheckTimerStart gives it a target.
			wheel.stopSpinning();
			wheel.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wheel.getLayoutParams();
			// Shifts the wheel down by the header height so it sits below the overlapping nav
			// header.
			layoutParams.topMargin += headerRect.height();
			wheel.setLayoutParams(layoutParams);

			progressBar = view.findViewById(R.id.progress);
			imageView = view.findViewById(R.id.item_image);

			TextView textView = view.findViewById(R.id.item_name);
			final String id = model.getId();

			btnFavourite = view.findViewById(R.id.btn_favorite);
			btnLike = view.findViewById(R.id.btn_like);


			btnLike.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Chooses between unlike and like from the snapshot, not from the button's
					// look.
					if(likedIds.contains(id)) {
						unlikeItem(id);
					} else {
						likeItem(id);
					}
				}
			});

			btnFavourite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(favoritedIds.contains(id)) {
						unfavoriteItem(id);
					} else {
						favoriteItem(id);
					}
				}
			});
			updateLikeButton();
			updateFavoriteButton();

			textView.setText(imageData.optString("name"));
			// Stays hidden until EnsureActiveItem or AdvanceItem makes this pane visible.
			view.setVisibility(View.INVISIBLE);

			((ViewGroup) container).addView(view);

		}

		private void updateLikeButton() {
			final String id = model.getId();
			if(likedIds.contains(id)) {
				btnLike.setBackgroundResource(R.drawable.btn_star_active);
			} else {
				btnLike.setBackgroundResource(R.drawable.btn_star_default);
			}
		}

		private void updateFavoriteButton() {
			final String id = model.getId();
			if(favoritedIds.contains(id)) {
				btnFavourite.setBackgroundResource(R.drawable.btn_favorite_active);
			} else {
				btnFavourite.setBackgroundResource(R.drawable.btn_favorite_default);
			}
		}

		private void showLike(String id) {
			likedIds.add(id);
			LikeProviderHelper.addLike(getActivity(), id);
			updateLikeButton();
		}

		private void showFavorite(String id) {
			favoritedIds.add(id);
			FavoriteProviderHelper.addFavorite(getActivity(), id);
			// Favouriting also stores the whole model in the stream provider; hideFavorite removes
			// it there by id.
			StreamProviderHelper.addFavorite(getActivity(), model);
			updateFavoriteButton();
		}

		private void hideLike(String id) {
			likedIds.remove(id);
			LikeProviderHelper.removeLike(getActivity(), id);
			updateLikeButton();
		}

		private void hideFavorite(String id) {
			favoritedIds.remove(id);
			FavoriteProviderHelper.removeFavorite(getActivity(), id);
			StreamProviderHelper.removeFavorite(mActivity, model.getId());
			updateFavoriteButton();
		}

		private void likeItem(final String id) {
			// An empty id sends nothing and leaves the button unchanged.
			if(TextUtils.isEmpty(id)) return;
			// Sends an ImageFavoriteRequest with true. The like is shown as soon as the request
			// starts and rolled back by hideLike if it fails.
			new ImageFavoriteRequest(mActivity, new ImageFavoriteRequest.Listener() {
				@Override
				public void onStart() {
					showLike(id);
				}

				@Override
				public void onComplete(JSONObject data) {
				}

				@Override
				public void onError() {
					hideLike(id);
				}
			}, id, true).execute();
		}

		private void favoriteItem(final String id) {
			if(TextUtils.isEmpty(id)) return;
			// Sends an ImageLikeRequest with true and records the favourite locally as soon as the
			// request starts.
			new ImageLikeRequest(mActivity, new ImageLikeRequest.Listener() {
				@Override
				public void onStart() {
					showFavorite(id);
				}

				@Override
				public void onComplete(JSONObject data) {
				}

				@Override
				public void onError() {
				}
			}, id, true).execute();
		}

		private void unlikeItem(final String id) {
			if(TextUtils.isEmpty(id)) return;
			// Hides the like as soon as the request starts and restores it with showLike if the
			// request fails.
			new ImageFavoriteRequest(mActivity, new ImageFavoriteRequest.Listener() {
				@Override
				public void onStart() {
					hideLike(id);
				}

				@Override
				public void onComplete(JSONObject data) {
				}

				@Override
				public void onError() {
					showLike(id);
				}
			}, id, false).execute();
		}

		private void unfavoriteItem(final String id) {
			if(TextUtils.isEmpty(id)) return;
			new ImageLikeRequest(mActivity, new ImageLikeRequest.Listener() {
				@Override
				public void onStart() {
					hideFavorite(id);
				}

				@Override
				public void onComplete(JSONObject data) {
				}

				@Override
				public void onError() {
				}
			}, id, false).execute();
		}
	}

}
