/*
 * Shows Bing image search results that arrive serialized in the launching intent, starting at a
 * passed index. onCreate attaches a pager adapter and then calls init, setupDefaults and
 * setupEvents in that order, because each later step reads fields the earlier one sets. The field
 * position is the shared cursor: the previous and next buttons and horizontal swipes on
 * imageSwipeLayout move it and refresh the title, host link, counter and thumbnail. The pager is
 * moved to position only once, in setupDefaults. Tapping the link area or a pager page opens
 * BingLinkActivity with that result's host page URL.
 */
package com.evmeria.camfind.activity.bingsearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.PrintLog;
import com.evmeria.camfind.R;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.customview.ButtonSelectable;
import com.evmeria.camfind.customview.TextViewFonted;
import com.evmeria.camfind.parser.BingImageResultParser;
import com.evmeria.camfind.parser.BingImageResultParser.ResultsData;
import com.evmeria.camfind.util.LazyLoad;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class SwipeImageActivity extends Activity {

	/**
	 * Zero-based index into imageResultArrayList for the result now shown; it stays between 0 and
	 * size - 1 because both navigation methods check the bounds before moving.
	 */
	private int position;
	/**
	 * One-based form of position used only in the "Image n of m" counter.
	 */
	private int displayPosition;
	private ImageView imageLayout;
	private ButtonSelectable previousBtn;
	private ButtonSelectable nextBtn;
	private TextViewFonted imageTitleText;
	private TextViewFonted imageLinkText;
	private TextViewFonted imageCountText;
	private LazyLoad lazyload;
	private ProgressBar progressBar;
	private BingImageResultParser bingImageResultParser;
	private ArrayList<ResultsData> imageResultArrayList;
	private RelativeLayout linkLayout;
	private LinearLayout ll_back;
	private ImageView iv_close;
	private TextView tv_back;
	private FrameLayout imageSwipeLayout;
	private String searchString;
	private String searchImagePath;
	/**
	 * Minimum travel, in the touch event's pixel coordinates, for a gesture to count as a swipe
	 * rather than a tap.
	 */
	private static final int MIN_DISTANCE = 100;
	/**
	 * The down values are saved on ACTION_DOWN and compared with the up values when the gesture
	 * ends.
	 */
	private float downX, downY, upX, upY;
	private ResultsData imageResultBean;

	private CustomPagerAdapter mCustomPagerAdapter;
	private ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bing_swipe_layout);

		// The adapter is created empty before init so setupDefaults can hand it the result list
		// later through setData.
		mCustomPagerAdapter = new CustomPagerAdapter(this);
		mViewPager = findViewById(R.id.pager);
		mViewPager.setAdapter(mCustomPagerAdapter);
		init();
		setupDefaults();
		setupEvents();

	}

	@Override
	public void onBackPressed() {
		// call superclass
		super.onBackPressed();
		finish();

	}

	private void init() {

		imageTitleText = findViewById(R.id.imageTitleText);
		imageLinkText = findViewById(R.id.imagelinkText);
		imageCountText = findViewById(R.id.imgnoText);

		previousBtn = findViewById(R.id.previousimage);
		nextBtn = findViewById(R.id.nextimage);
		linkLayout = findViewById(R.id.linklayout);

		imageLayout = findViewById(R.id.image);
		progressBar = findViewById(R.id.progressBar);
		imageSwipeLayout = findViewById(R.id.imageSwipeLayout);

		ll_back = findViewById(R.id.ll_back);
		iv_close = findViewById(R.id.iv_close);
		tv_back = findViewById(R.id.tv_back);

		iv_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		tv_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		ll_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		lazyload = new LazyLoad(this);

		Intent intent = getIntent();
		// The parser object is read as a Serializable extra; if it is absent, the null checks in
		// setupDefaults and setupEvents leave the screen unfilled and without handlers.
		bingImageResultParser = (BingImageResultParser) intent.getSerializableExtra(Constants.BUNDLE_BINGIMAGE);
		searchImagePath = intent.getStringExtra(Constants.BUNDLE_IMAGE_URL);
		searchString = intent.getStringExtra(Constants.BUNDLE_SEARCHTEXT);
		// The fallback is the field's current value, which is still 0 here, so a missing extra
		// starts at the first result.
		position = (int) intent.getIntExtra(Constants.BUNDLE_POSITION, position);

	}

	private void setupDefaults() {

		if (bingImageResultParser != null) {
			imageResultArrayList = bingImageResultParser.getValue();
			// The caller must send a position inside the list, because get is called without a
			// bounds check.
			imageResultBean = imageResultArrayList.get(position);
		}

		if (bingImageResultParser != null && imageResultArrayList != null) {
			mCustomPagerAdapter.setData(imageResultArrayList);
			mViewPager.setCurrentItem(position);

			// The branches are tested in this order, so for a one-item list position 0 takes the
			// first branch and not the last-item branch.
			if (position == 0) {
				previousBtn.setEnabled(false);
				previousBtn.setBackgroundResource(R.drawable.previousimage_unselected);
				nextBtn.setEnabled(true);
				nextBtn.setBackgroundResource(R.drawable.nextimage);
			}

			else if (position == imageResultArrayList.size() - 1) {
				previousBtn.setEnabled(true);
				previousBtn.setBackgroundResource(R.drawable.previousimage);
				nextBtn.setEnabled(false);
				nextBtn.setBackgroundResource(R.drawable.nextimage_unselected);
			}

			else {
				previousBtn.setEnabled(true);
				previousBtn.setBackgroundResource(R.drawable.previousimage);
				nextBtn.setEnabled(true);
				nextBtn.setBackgroundResource(R.drawable.nextimage);
			}

			// For example, position 2 in a list of 10 gives displayPosition 3 and the counter
			// "Image 3 of 10".
			if (position >= 0)
				displayPosition = position + 1;

			if (imageResultArrayList != null) {
				imageTitleText.setText(imageResultBean.getName().toString());
				imageLinkText.setText(imageResultBean.getHostPageDisplayUrl().toString());

				imageCountText.setText("Image " + displayPosition + " of " + imageResultArrayList.size());

				// The thumbnail URL, not the full content URL, goes to the single image view, and
				// the progress bar is passed along with it.
				lazyload.LoadImages(imageResultBean.getThumbnailUrl(), imageLayout, progressBar);
			}

		}

	}

	private void setupEvents() {
		// Click and swipe handlers are attached only for a non-empty list, so the navigation
		// methods never run against a null list.
		if (imageResultArrayList != null && imageResultArrayList.size() > 0) {
			linkLayout.setOnClickListener(onClickListener);
			previousBtn.setOnClickListener(onClickListener);
			nextBtn.setOnClickListener(onClickListener);

			imageSwipeLayout.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					switch (event.getAction()) {
					// Returning true on ACTION_DOWN keeps the view receiving later events of the
					// same gesture, including the ACTION_UP that decides the swipe.
					case MotionEvent.ACTION_DOWN: {
						downX = event.getX();
						downY = event.getY();
						return true;
					}
					// A cancelled gesture is judged like a release, using the last reported
					// coordinates.
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP: {
						upX = event.getX();
						upY = event.getY();

						// Delta is down minus up. Down at x 300 and up at x 150 gives 150, which
						// is over 100 and positive, so it moves to the next result. Down at 100
						// and up at 250 gives -150, which moves to the previous result.
						float deltaX = downX - upX;
						float deltaY = downY - upY;

						// swipe horizontal?
						if (Math.abs(deltaX) > MIN_DISTANCE) {
							// left or right
							if (deltaX < 0) {
								previousButtonClicked();
								return false;
							}
							if (deltaX > 0) {
								nextButtonClicked();
								return false;
							}
						} else if (Math.abs(deltaY) > MIN_DISTANCE) {
							// top or down
							if (deltaY < 0) {
								return false;
							}
							if (deltaY > 0) {
								return false;
							}
						}
						// tap
						return false;
					}
					// Consuming moves keeps the event stream flowing to this listener until the
					// finger lifts.
					case MotionEvent.ACTION_MOVE: {
						return true;
					}
					}
					return false;
				}

			});

		}

	}

	/**
	 * One shared listener serves the previous button, the next button and the link area, and
	 * chooses the action by view id.
	 */
	OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.previousimage)
				previousButtonClicked();
			else if (v.getId() == R.id.nextimage)
				nextButtonClicked();
			else if (v.getId() == R.id.linklayout)
				linkLayoutClicked();
		}
	};

	public void previousButtonClicked() {
		// for previous button move backwards in array and set the
		// resultsdata bean and also for next button move front in
		// array and set the resultsdata bean accordingly
		if (position > 0) {

			previousBtn.setEnabled(true);
			previousBtn.setBackgroundResource(R.drawable.previousimage);
			nextBtn.setEnabled(true);
			nextBtn.setBackgroundResource(R.drawable.nextimage);
			position--;
			displayPosition = position + 1;
			imageResultBean = imageResultArrayList.get(position);
			lazyload.LoadImages(imageResultBean.getThumbnailUrl(), imageLayout, progressBar);
			imageTitleText.setText(imageResultBean.getName().toString());
			imageLinkText.setText(imageResultBean.getHostPageDisplayUrl().toString());
			imageCountText.setText("Image " + displayPosition + " of " + imageResultArrayList.size());
			if (position == 0) {
				previousBtn.setEnabled(false);
				previousBtn.setBackgroundResource(R.drawable.previousimage_unselected);
			}

		}
	}

	public void nextButtonClicked() {
		// At the last result this method does nothing. After stepping forward, an earlier item
		// always exists, so previous is re-enabled at the end.
		if (position < imageResultArrayList.size() - 1) {
			position++;
			displayPosition = position + 1;
			imageResultBean = imageResultArrayList.get(position);
			lazyload.LoadImages(imageResultBean.getThumbnailUrl(), imageLayout, progressBar);
			imageTitleText.setText(imageResultBean.getName().toString());
			imageLinkText.setText(imageResultBean.getHostPageDisplayUrl().toString());
			imageCountText.setText("Image " + displayPosition + " of " + imageResultArrayList.size());
			if (position == imageResultArrayList.size() - 1) {
				nextBtn.setEnabled(false);
				nextBtn.setBackgroundResource(R.drawable.nextimage_unselected);
			}
			previousBtn.setEnabled(true);
			previousBtn.setBackgroundResource(R.drawable.previousimage);

		}

	}

	private void linkLayoutClicked() {
		// to open the link associated with the image

		Intent intent = new Intent(this, BingLinkActivity.class);
		intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchString);
		intent.putExtra(Constants.BUNDLE_IMAGE_URL, searchImagePath);
		// The host page URL comes from the current position, so the link follows button and swipe
		// navigation.
		intent.putExtra(Constants.BUNDLE_URL, imageResultArrayList.get(position).getHostPageUrl());
		startActivity(intent);
	}

	private void openEmail() {

		// create intent to send email message
		// create text for email

		PrintLog.debug("SwipeImageAct ", "searchString " + searchString);
		// A search string equal to this message is replaced with the text "null" before the share
		// message is built.
		if (searchString.equalsIgnoreCase("Trouble sending image")) {
			searchString = "null";
		}
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append("I discovered this was a ' " + searchString + " 'with CamFind. \n\n Download on PlayStore: \n"
				+ "https://market.android.com/details?id=" + getPackageName() + "\n\n" + Constants.SHARE_IMAGE_URL
				+ Constants.SHARE_IMAGE_TOKEN);
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("image/*");
		// The local image file is attached as a stream only when a non-empty path was passed in.
		if (searchImagePath != null && !searchImagePath.equalsIgnoreCase("")) {
			emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(searchImagePath)));
		}
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I discovered this with CamFind");
		emailIntent.putExtra(Intent.EXTRA_TEXT, ssb);
		// finally, display message selection dialog
		startActivity(Intent.createChooser(emailIntent, "compatible apps:"));

	}

	/**
	 * Builds one page per result, loading each result's full content URL with Picasso, separately
	 * from the thumbnail shown by the activity.
	 */
	class CustomPagerAdapter extends PagerAdapter {

		Context mContext;
		LayoutInflater mLayoutInflater;
		private ArrayList<ResultsData> data = new ArrayList<ResultsData>();

		public CustomPagerAdapter(Context context) {
			mContext = context;
			mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// The count stays 0 until setData supplies the list, so the pager starts with no
			// pages.
			return data.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The cast assumes the root of pager_image_layout is a RelativeLayout, matching the
			// cast in destroyItem.
			return view == ((RelativeLayout) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			View itemView = mLayoutInflater.inflate(R.layout.pager_image_layout, container, false);

			ImageView imageView = itemView.findViewById(R.id.imageView);

			Uri uri = Uri.parse(data.get(position).getContentUrl());
			Picasso.with(mContext).load(uri).into(imageView);

			itemView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(SwipeImageActivity.this, BingLinkActivity.class);
					// This handler sends the result's name as the search text, where
					// linkLayoutClicked sends the original searchString instead.
					intent.putExtra(Constants.BUNDLE_SEARCHTEXT, imageResultArrayList.get(position).getName());
					intent.putExtra(Constants.BUNDLE_IMAGE_URL, searchImagePath);
					intent.putExtra(Constants.BUNDLE_URL, imageResultArrayList.get(position).getHostPageUrl());
					startActivity(intent);
				}
			});

			// The page must be added to the container here, because the pager only shows views
			// that instantiateItem attaches.
			container.addView(itemView);
			return itemView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((RelativeLayout) object);
		}

		/**
		 * Keeps a reference to the caller's list rather than a copy, and notifyDataSetChanged
		 * makes the pager read getCount again.
		 */
		public void setData(ArrayList<ResultsData> mListMedia) {
			data = mListMedia;
			notifyDataSetChanged();
		}

	}

}
