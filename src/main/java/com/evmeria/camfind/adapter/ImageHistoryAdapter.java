/*
 * Binds each row of an image-search history cursor to a list item showing a thumbnail, the
 * recognised text, its date and a status icon or spinner. swapCursor caches column positions that
 * bindView then reads for every row, so a cursor has to pass through swapCursor before rows are
 * bound. bindView attaches a click listener and a swipe listener to each row. A right drag slides
 * the row to reveal a strip of options, and a tap is then mapped by its x position to a
 * SearchHistoryListener callback or to opening SearchListsActivity. Thumbnails load through the
 * shared Volley ImageLoader from RequestManager.
 */
package com.evmeria.camfind.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.common.MathUtils;
import com.common.PrintLog;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.search.SearchListsActivity;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.contracts.ImageRecordsContract;
import com.evmeria.camfind.listeners.OnSwipeTouchListener;
import com.evmeria.camfind.listeners.SearchHistoryListener;
import com.evmeria.camfind.request.RequestManager;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * CursorAdapter that reuses row views through a ViewHolder kept in each view's tag, so bindView
 * can repopulate a recycled view without looking up its children again.
 */
public class ImageHistoryAdapter extends CursorAdapter {
    private final int mLayout;
    private LayoutInflater mInflater;
    /**
     * Created in the constructor with the no-argument Handler, so it posts to the looper of the
     * constructing thread; the delayed spinner resets in onUp run there.
     */
    private Handler handler;
    /**
     * params and optionLayoutWidth are adapter fields, so every row's touch listener reads and
     * writes the same values rather than per-row state. Each row's listener keeps its own isSwiped.
     */
    boolean isSwiped;
    RelativeLayout.LayoutParams params;
    /**
     * Recomputed by updateOptionWidth at the start of each gesture handler that reads it, because
     * rows with and without a thumbnail need different widths.
     */
    private int optionLayoutWidth;

    /**
     * Column positions set in swapCursor; they stay at 0 until a non-null cursor has been passed
     * there.
     */
    private int imageIdIdx;
    private int imageTokenIdx;
    private int imageUrlIdx;
    private int searchTextIdx;
    private int searchTimeIdx;
    private int flagIdx;
    /**
     * Receives the row actions picked in onUp: searching the image again, close, sound, write and
     * share.
     */
    private final SearchHistoryListener listener;

    public ImageHistoryAdapter(Context context, Cursor c, int flags, int layout, SearchHistoryListener listener) {
        super(context, c, flags);
        mLayout = layout;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
        handler = new Handler();
    }

    /**
     * Inflates with attachToRoot false because the ListView attaches the row itself, then stores a
     * new ViewHolder in the tag for bindView to read back.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final View view = mInflater.inflate(mLayout, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(final View view, final Context context, Cursor cursor) {
        final ViewHolder holder = (ViewHolder) view.getTag();

        long imageId = cursor.getLong(imageIdIdx);
        String imageToken = cursor.getString(imageTokenIdx);
        String imageUrl = cursor.getString(imageUrlIdx);
        String searchTextRecord = cursor.getString(searchTextIdx);

        // A null description becomes the empty string, so the equals and isEmpty checks below and
        // in the listeners never see null.
        final String searchText;
        if (searchTextRecord != null) searchText = searchTextRecord;
        else searchText = "";

        String searchTime = cursor.getString(searchTimeIdx);

        // FLAG_RECOGNITION_DONE: recognition finished, FLAG_VALID_KEYWORD: result is valid
        int flag = cursor.getInt(flagIdx);
        // Each flag is a separate bit; for example, a value with only FLAG_RECOGNITION_DONE set
        // gives recognitionDone true and isValidResult false, which shows the spinner and sets the
        // alert icon.
        boolean recognitionDone = (flag & ImageRecordsContract.ImageRecords.FLAG_RECOGNITION_DONE) > 0;
        boolean isValidResult = (flag & ImageRecordsContract.ImageRecords.FLAG_VALID_KEYWORD) > 0;

        // Issued before the text is set; the thumbnail arrives later through the ImageLoader
        // callback, or at once from its cache.
        loadUrlImage(context, holder, imageUrl);

        holder.txtName.setText(searchText);
        holder.txtDesc.setText(searchTime);
        // The arrow or alert replaces the spinner only when recognition is done, the result is
        // valid and the text is neither empty nor one of the two in-progress strings; any other
        // state keeps the spinner.
        if (recognitionDone && isValidResult &&
                !TextUtils.isEmpty(searchText) &&
                !searchText.equals(context.getResources().getString(R.string.sending_image)) &&
                !searchText.equals(context.getResources().getString(R.string.identifying))) {

            holder.pBar.setVisibility(View.GONE);
            holder.ivRight.setVisibility(View.VISIBLE);
        } else {
            holder.pBar.setVisibility(View.VISIBLE);
            holder.ivRight.setVisibility(View.GONE);
        }

        // The drawable depends only on the valid-keyword bit, so a visible icon without that bit
        // always shows the alert.
        if (isValidResult) {
            holder.ivRight.setImageDrawable(
                    context.getResources().getDrawable(R.drawable.right_arrow));
        } else {
            holder.ivRight.setImageDrawable(
                    context.getResources().getDrawable(R.drawable.alert));
        }

        // Row clicks open SearchListsActivity with the text and URL read for this row; the swipe
        // listener below handles most taps on baseLayout.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchListsActivity.class);
                intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
                intent.putExtra(Constants.BUNDLE_IMAGE_URL, imageUrl);
                context.startActivity(intent);
            }
        });

        // Copied into a final local so the anonymous listener can read it.
        final boolean validResult = isValidResult;
        holder.baseLayout.setOnTouchListener(new OnSwipeTouchListener() {
            // Starts from the row's current translation, so a recycled view that is still slid
            // open begins in the open state and its next gesture is treated as closing.
            boolean isSwiped = ViewHelper.getTranslationX(holder.listLayout) > 0;

            // Tracks the finger with zero-length animations. Closed rows follow only a rightward
            // drag shorter than the strip; open rows follow only a leftward drag. For example,
            // with a 300 px strip and a difference of -100, the row sits at 200 px and the option
            // strip is 200 px wide.
            @Override
            public void onMove(float difference) {
                updateOptionWidth(context, !TextUtils.isEmpty(imageUrl));
                if (isSwiped == false) {
                    // Moves outside these ranges are ignored, so the row never goes left of its
                    // rest position or past the full strip width.
                    if (difference > 0 && difference < optionLayoutWidth) {
                        ObjectAnimator.ofFloat(holder.listLayout,
                                "translationX", difference)
                                .setDuration(0)
                                .start();
                        params = new RelativeLayout.LayoutParams(Math.round(difference),
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                        holder.optionLayout.setLayoutParams(params);
                    }
                } else {
                    if (difference < 0 && difference > -optionLayoutWidth) {
                        ObjectAnimator.ofFloat(holder.listLayout,
                                "translationX", optionLayoutWidth + difference)
                                .setDuration(0)
                                .start();
                        params = new RelativeLayout.LayoutParams(Math.round(optionLayoutWidth + difference),
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                        holder.optionLayout.setLayoutParams(params);
                    }
                }
            }

            // A movement under 5 px counts as a tap and is routed by touchUpX; a longer one
            // settles the row open or shut around half the strip width. After either path, the
            // icon at the right is hidden while the spinner shows or the row is open.
            @Override
            public void onUp(float difference, float touchUpX) {
                if (Math.abs(difference) < 5) {
                    if (isSwiped == false) {
                        // On a closed row, the first 70 dp from the left edge run the search-image
                        // callback, the rest of the row opens results when the text is valid, and
                        // a row whose text matches "Trouble sending image" ignoring case shows the
                        // spinner briefly.
                        if (touchUpX > 0 && touchUpX < MathUtils.convertDpToPx(70, context)) {
                            listener.searchImageClick(imageId + "", imageUrl, searchText);
                        } else if (validResult && !TextUtils.isEmpty(searchText)) {
                            startResultActivity(context, searchText, imageUrl);
                        } else if (searchText.equalsIgnoreCase("Trouble sending image")) {
                            holder.ivRight.setVisibility(View.GONE);
                            holder.pBar.setVisibility(View.VISIBLE);

                            // Shows the spinner for 2000 ms and then puts back the alert icon; no
                            // request is made, so the row only gives feedback that it was tapped.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.pBar.setVisibility(View.GONE);
                                    holder.ivRight.setVisibility(View.VISIBLE);
                                    holder.ivRight.setImageDrawable(
                                            context.getResources().getDrawable(R.drawable.alert));
                                }
                            }, 2000);
                        }
                    } else {
                        // On an open row, the option strip is split into zones measured from the
                        // left: 0–35 dp close, 35–70 sound, 70–105 write, 105–140 share and
                        // 140–210 search image. A tap landing exactly on a boundary, such as 35
                        // dp, matches none of them and falls to the last branch.
                        if (touchUpX > 0 && touchUpX < MathUtils.convertDpToPx(35, context)) {
                            listener.closeButtonClick(imageId + "");
                        } else if (touchUpX > MathUtils.convertDpToPx(35, context) && touchUpX < MathUtils.convertDpToPx(70, context)) {
                            listener.soundButtonClick(imageId + "", searchText);
                        } else if (touchUpX > MathUtils.convertDpToPx(70, context) && touchUpX < MathUtils.convertDpToPx(105, context)) {
                            listener.writeButtonClick(imageId + "", searchText, imageToken);
                        } else if (touchUpX > MathUtils.convertDpToPx(105, context) && touchUpX < MathUtils.convertDpToPx(140, context)) {
                            // Share is skipped for rows without an image URL, whose strip is the
                            // narrower 120 dp one.
                            if (!TextUtils.isEmpty(imageUrl)) {
                                listener.shareButtonClick(searchText, imageUrl);
                            }
                        } else if (touchUpX > MathUtils.convertDpToPx(140, context) && touchUpX < MathUtils.convertDpToPx(210, context)) {
                            listener.searchImageClick(imageId + "", imageUrl, searchText);
                        } else {
                            // A tap past 210 dp on an open row acts like a tap on a closed one,
                            // except that the valid flag alone is checked and the text may be
                            // empty.
                            if (validResult) {
                                startResultActivity(context, searchText, imageUrl);
                            } else if (searchText.equalsIgnoreCase("Trouble sending image")) {
                                holder.ivRight.setVisibility(View.GONE);
                                holder.pBar.setVisibility(View.VISIBLE);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.pBar.setVisibility(View.GONE);
                                        holder.ivRight.setVisibility(View.VISIBLE);
                                        holder.ivRight.setImageDrawable(
                                                context.getResources().getDrawable(R.drawable.alert));
                                    }
                                }, 2000);
                            }
                        }
                    }
                } else {
                    // Rows whose text is still one of the in-progress strings cannot be opened;
                    // the row snaps back with a 10 dp bounce and the strip is collapsed to zero
                    // width.
                    if (searchText.equals(context.getResources().getString(R.string.sending_image)) ||
                            searchText.equals(context.getResources().getString(R.string.identifying))) {
                        isSwiped = false;

                        ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0)
                                .start();

                        params = new RelativeLayout.LayoutParams(Math.round(0),
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                        holder.optionLayout.setLayoutParams(params);
                    } else {
                        updateOptionWidth(context, !TextUtils.isEmpty(imageUrl));
                        if (isSwiped == false) {
                            // Closed rows open once the drag passes half the strip width. With a
                            // 300 px strip, a drag of 160 opens it because 160 > 150, while a drag
                            // of 140 closes it with the bounce; integer division makes a 301 px
                            // strip use 150 as well.
                            if (difference > optionLayoutWidth / 2) {

                                isSwiped = true;

                                ObjectAnimator.ofFloat(holder.listLayout,
                                        "translationX", optionLayoutWidth)
                                        .start();


                                params = new RelativeLayout.LayoutParams(Math.round(optionLayoutWidth),
                                        RelativeLayout.LayoutParams.MATCH_PARENT);
                                params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                                holder.optionLayout.setLayoutParams(params);

                            } else {
                                isSwiped = false;

                                ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0)
                                        .start();

                                params = new RelativeLayout.LayoutParams(Math.round(0),
                                        RelativeLayout.LayoutParams.MATCH_PARENT);
                                params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                                holder.optionLayout.setLayoutParams(params);
                            }
                        } else {
                            // Open rows stay open unless dragged left beyond half the strip; for
                            // example, with a 300 px strip a difference of -100 keeps it open and
                            // -200 closes it.
                            if (difference > -(optionLayoutWidth / 2)) {

                                isSwiped = true;

                                ObjectAnimator.ofFloat(holder.listLayout,
                                        "translationX", optionLayoutWidth)
                                        .start();

                                params = new RelativeLayout.LayoutParams(Math.round((float) optionLayoutWidth),
                                        RelativeLayout.LayoutParams.MATCH_PARENT);
                                params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                                holder.optionLayout.setLayoutParams(params);

                            } else {
                                isSwiped = false;

                                ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0)
                                        .start();

                                params = new RelativeLayout.LayoutParams(Math.round(0),
                                        RelativeLayout.LayoutParams.MATCH_PARENT);
                                params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                                holder.optionLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                // Run after every branch so the arrow never overlaps the spinner or the revealed
                // option strip.
                if (holder.pBar.getVisibility() == View.VISIBLE) {
                    holder.ivRight.setVisibility(View.GONE);
                } else {
                    if (isSwiped) {
                        holder.ivRight.setVisibility(View.GONE);
                    } else {
                        holder.ivRight.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Uses the same open-or-shut rule as a finished drag but never treats the gesture as a
            // tap; a closed row that stays closed returns to 0 with no bounce.
            @Override
            public void onCancel(float difference) {
                if (searchText.equals(context.getResources().getString(R.string.sending_image)) ||
                        searchText.equals(context.getResources().getString(R.string.identifying))) {
                    isSwiped = false;

                    ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0)
                            .start();

                    params = new RelativeLayout.LayoutParams(Math.round(0),
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                    holder.optionLayout.setLayoutParams(params);

                } else {
                    updateOptionWidth(context, !TextUtils.isEmpty(imageUrl));
                    if (isSwiped == false) {
                        if (difference > optionLayoutWidth / 2) {

                            isSwiped = true;

                            ObjectAnimator.ofFloat(holder.listLayout,
                                    "translationX", optionLayoutWidth)
                                    .start();


                            params = new RelativeLayout.LayoutParams(Math.round(optionLayoutWidth),
                                    RelativeLayout.LayoutParams.MATCH_PARENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                            holder.optionLayout.setLayoutParams(params);

                        } else {
                            isSwiped = false;

                            // This branch only animates back to zero, while other closes here
                            // overshoot by 10 dp first.
                            ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0)
                                    .start();

                            params = new RelativeLayout.LayoutParams(Math.round(0),
                                    RelativeLayout.LayoutParams.MATCH_PARENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                            holder.optionLayout.setLayoutParams(params);
                        }
                    } else {
                        if (difference > -(optionLayoutWidth / 2)) {

                            isSwiped = true;

                            ObjectAnimator.ofFloat(holder.listLayout,
                                    "translationX", optionLayoutWidth)
                                    .start();

                            params = new RelativeLayout.LayoutParams(Math.round((float) optionLayoutWidth),
                                    RelativeLayout.LayoutParams.MATCH_PARENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                            holder.optionLayout.setLayoutParams(params);

                        } else {
                            isSwiped = false;

                            ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0)
                                    .start();

                            params = new RelativeLayout.LayoutParams(Math.round(0),
                                    RelativeLayout.LayoutParams.MATCH_PARENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                            holder.optionLayout.setLayoutParams(params);
                        }
                    }
                }
                if (holder.pBar.getVisibility() == View.VISIBLE) {
                    holder.ivRight.setVisibility(View.GONE);
                } else {
                    if (isSwiped) {
                        holder.ivRight.setVisibility(View.GONE);
                    } else {
                        holder.ivRight.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A right fling fully opens the strip unless the text is still in progress, in which
            // case the row bounces back closed.
            @Override
            public void onSwipeRight() {
                if (searchText.equals(context.getResources().getString(R.string.sending_image)) ||
                        searchText.equals(context.getResources().getString(R.string.identifying))) {
                    isSwiped = false;

                    ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0)
                            .start();

                    params = new RelativeLayout.LayoutParams(Math.round(0),
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                    holder.optionLayout.setLayoutParams(params);

                } else {
                    updateOptionWidth(context, !TextUtils.isEmpty(imageUrl));
                    PrintLog.debug("SearchHistoryAdapter", "OnSwipe Right");
                    isSwiped = true;

                    ObjectAnimator.ofFloat(holder.listLayout,
                            "translationX", optionLayoutWidth)
                            .start();


                    params = new RelativeLayout.LayoutParams(Math.round(optionLayoutWidth),
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                    holder.optionLayout.setLayoutParams(params);
                }
                if (holder.pBar.getVisibility() == View.VISIBLE) {
                    holder.ivRight.setVisibility(View.GONE);
                } else {
                    if (isSwiped) {
                        holder.ivRight.setVisibility(View.GONE);
                    } else {
                        holder.ivRight.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A left fling closes the row for any text, and afterwards shows the arrow unless the
            // spinner is visible.
            @Override
            public void onSwipeLeft() {
                updateOptionWidth(context, !TextUtils.isEmpty(imageUrl));
                PrintLog.debug("SearchHistoryAdapter", "OnSwipe Left");
                isSwiped = false;

                ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0)
                        .start();


                params = new RelativeLayout.LayoutParams(Math.round(0),
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

                holder.optionLayout.setLayoutParams(params);
                if (holder.pBar.getVisibility() == View.VISIBLE) {
                    holder.ivRight.setVisibility(View.GONE);
                } else {
                    holder.ivRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Does the same as the row click listener above, for use from the tap branches of onUp.
     */
    private void startResultActivity(Context context, String searchText, String imageUrl) {
        Intent intent1 = new Intent(context, SearchListsActivity.class);
        intent1.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
        intent1.putExtra(Constants.BUNDLE_IMAGE_URL, imageUrl);
        context.startActivity(intent1);
    }

    /**
     * Rows with an image URL get a 150 dp strip and those without get 120 dp, matching the share
     * zone that only rows with a URL use.
     */
    private void updateOptionWidth(Context context, boolean hasThumbnail) {
        if (hasThumbnail) {
            optionLayoutWidth = MathUtils.convertDpToPx(150, context);
        } else {
            optionLayoutWidth = MathUtils.convertDpToPx(120, context);
        }
    }

    /**
     * The URL is stored as the image view's tag before the request, so that a recycled row can
     * tell whether a callback still belongs to it.
     */
    private void loadUrlImage(final Context context, final ViewHolder holder, final String imageUrl) {
        holder.ivSearchPhoto.setTag(imageUrl);
        // An empty URL starts no request and shows the default image without the feed icon.
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestManager.getInstance(context).getImageLoader().get(imageUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // A view rebound to another row holds a different tag, so a late response for
                    // its old URL returns here instead of overwriting the new thumbnail.
                    if (holder.ivSearchPhoto.getTag() != imageUrl)
                        return;
                    Bitmap bitmap = response.getBitmap();
                    // A response can arrive with a null bitmap, as when it is not in the cache
                    // yet; the default search image shows and the feed icon stays hidden until a
                    // call with the bitmap follows.
                    if (bitmap != null) {
                        holder.ivSearchPhoto.setImageBitmap(bitmap);
                        holder.ivRss.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivSearchPhoto.setImageResource(R.drawable.search);
                        holder.ivRss.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are only logged, so the row keeps whatever image the view already
                    // had.
                    Log.e("ExpResultsAdapter", "shop image load error");
                }
            });
        } else {
            holder.ivSearchPhoto.setImageResource(R.drawable.search);
            holder.ivRss.setVisibility(View.GONE);
        }
    }

    /**
     * Column positions are cached before super.swapCursor, because that call can start rebinding
     * rows and bindView reads these fields. A null cursor leaves the previous positions in place,
     * and a missing column yields -1 from getColumnIndex.
     */
    @Override
    public Cursor swapCursor(Cursor newCursor) {
        if (newCursor != null) {
            imageIdIdx = newCursor.getColumnIndex("_id");
            imageTokenIdx = newCursor.getColumnIndex("image_token");
            imageUrlIdx = newCursor.getColumnIndex("image_url");
            searchTextIdx = newCursor.getColumnIndex("description");
            searchTimeIdx = newCursor.getColumnIndex("search_date");
            flagIdx = newCursor.getColumnIndex("recognition_flag");
        }
        return super.swapCursor(newCursor);
    }

    /**
     * Holds each row's child views, found once in newView; the option icons are looked up here,
     * but taps on them are matched in onUp by x position rather than by these views.
     */
    private class ViewHolder {
        View rootView;
        RelativeLayout baseLayout;
        RelativeLayout listLayout;
        LinearLayout optionLayout;
        TextView txtName;
        TextView txtDesc;
        ImageView ivSearchPhoto;
        ImageView ivRight;
        ProgressBar pBar;
        ImageView ivClose;
        ImageView ivSound;
        ImageView ivWrite;
        ImageView ivRss;

        ViewHolder(View convertView) {
            rootView = convertView;
            baseLayout = convertView.findViewById(R.id.baseLayout);
            listLayout = convertView.findViewById(R.id.listLayout);
            optionLayout = convertView.findViewById(R.id.optionLayout);
            ivSearchPhoto = convertView.findViewById(R.id.imgPhoto);
            txtName = convertView.findViewById(R.id.txtName);
            txtDesc = convertView.findViewById(R.id.txtDesc);
            ivRight = convertView.findViewById(R.id.ivRight);
            pBar = convertView.findViewById(R.id.pBar);
            ivClose = convertView.findViewById(R.id.ivClose);
            ivSound = convertView.findViewById(R.id.ivSound);
            ivWrite = convertView.findViewById(R.id.ivWrite);
            ivRss = convertView.findViewById(R.id.ivRss);
        }
    }
}
