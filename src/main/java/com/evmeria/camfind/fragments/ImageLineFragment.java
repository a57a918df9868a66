/*
 * Shows the newest saved image search as a single swipeable row. onAttach reads the most recent
 * record from the image records provider, and onActivityCreated lets fragment arguments replace
 * its text, time and validity. updateViaHolder then fills the row, starts the hint thread and
 * installs the swipe listener. Dragging the row right slides it over by optionLayoutWidth to
 * reveal an option strip, and taps there are routed by x position to the SearchHistoryListener
 * host; isSwiped and the shared params carry that state between touch callbacks. MyThread switches
 * the description line between a sliding highlighted hint and the search time until onStop clears
 * its flag.
 */
package com.evmeria.camfind.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The hosting activity must implement SearchHistoryListener, because every row action is forwarded
 * to it; onAttach throws otherwise.
 */
public class ImageLineFragment extends Fragment {

    /**
     * These are bundle keys. onActivityCreated reads the id, text, time and validity keys, and the
     * values it finds replace those onAttach took from the newest record.
     */
    public static final String ARG_IMAGE_ID = "imageId";
    public static final String ARG_IMAGE_PATH = "imagePath";
    public static final String ARG_SEARCH_TEXT = "searchText";
    public static final String ARG_SEARCH_TIME = "searchTime";
    public static final String ARG_IS_VALID_RESULT = "isValidResult";

    /**
     * Holds the cursor's _id, or the argument value, which falls back to -1 when the bundle lacks
     * the key. Listener calls send it as a string.
     */
    private long imageId;
    /**
     * Set only from the cursor, never from arguments. While it is empty the row stays hidden, and
     * the option strip uses its narrower width.
     */
    private String imageUrl;
    private String searchText;
    private String imageToken;
    private String searchTime;
    private boolean recognitionDone;
    private boolean isValidResult; //whether valid search or not
    /**
     * Width in pixels of the fully revealed option strip, and the slide distance of listLayout
     * when open. updateOptionWidth resets it before each gesture is resolved.
     */
    private int optionLayoutWidth;
    /**
     * Rebuilt at every position change and applied to optionLayout, so the strip's width always
     * matches how far listLayout is shifted.
     */
    RelativeLayout.LayoutParams params;
    private SearchHistoryListener listener;
    /**
     * Cleared in onStop. updateViaHolder creates a new one when null, because a Thread instance
     * can be started only once.
     */
    private MyThread myThread;
    /**
     * Created in onStart on the main thread, so the delayed retry runnables it posts touch views
     * on the UI thread.
     */
    private Handler handler;
    public ImageLineFragment() {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (SearchHistoryListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SearchHistoryListener");
        }
        // Sorting by time_stamp descending, with LIMIT appended to the sort string, requests only
        // the newest record. With no row, the fields keep their defaults and the row is later
        // hidden.
        Cursor cur = getActivity().getContentResolver().query(ImageRecordsContract.ImageRecords.CONTENT_URI,
                null, null, null, "time_stamp DESC LIMIT 1");
        if (cur != null) {
            try {
                if (cur.moveToFirst()) {
                    imageId = cur.getLong(cur.getColumnIndex("_id"));
                    imageUrl = cur.getString(cur.getColumnIndex("image_url"));
                    searchText = cur.getString(cur.getColumnIndex("description"));
                    searchTime = cur.getString(cur.getColumnIndex("search_date"));
                    final int recognitionFlag = cur.getInt(cur.getColumnIndex("recognition_flag"));
                    // recognition_flag packs two bits: FLAG_RECOGNITION_DONE means recognition is
                    // done, FLAG_VALID_KEYWORD means the result is valid. For example, 3 sets both,
                    // 2 means done but not valid, and 0 sets neither.
                    recognitionDone = (recognitionFlag & ImageRecordsContract.ImageRecords.FLAG_RECOGNITION_DONE) > 0;
                    isValidResult = (recognitionFlag & ImageRecordsContract.ImageRecords.FLAG_VALID_KEYWORD) > 0;
                }
            } catch (Throwable e) {
                cur.close();
                throw e;
            }
            cur.close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 150dp is the strip width used when an image URL exists; updateOptionWidth switches to
        // 120dp without one.
        optionLayoutWidth = MathUtils.convertDpToPx(150, getActivity());
        // onStop stops the thread and drops the reference; updateViaHolder makes a new one for a
        // view rebuilt from the back stack.
        myThread = new MyThread(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_image_line, container, false);
        holder = new ViewHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            imageId = bundle.getLong(ARG_IMAGE_ID, -1);
            searchText = bundle.getString(ARG_SEARCH_TEXT);
            searchTime = bundle.getString(ARG_SEARCH_TIME);
            isValidResult = bundle.getBoolean(ARG_IS_VALID_RESULT, false);
        }

        // A row with no text or URL is hidden, so updateViaHolder never runs. No hint thread
        // starts and no touch listener is installed.
        if (TextUtils.isEmpty(searchText) || TextUtils.isEmpty(imageUrl)) {
            holder.rootView.setVisibility(View.GONE);
        } else {
            updateViaHolder();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        handler = new Handler();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (myThread != null) {
            // Clearing the flag ends the run loop only after its current sleep, which can take up
            // to 7 seconds while the time is shown.
            myThread.setFlag(false);
            myThread = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending retry indication, which would read resources after the fragment is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private class ViewHolder {
        View rootView;
        RelativeLayout baseLayout;
        RelativeLayout listLayout;
        LinearLayout optionLayout;
        ImageView ivSearchPhoto;
        TextView txtName;
        TextView txtDesc;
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

    ViewHolder holder;
    boolean isSwiped;
    /**
     * Width of the highlighted window, in characters, that slides across the hint text.
     */
    int charGaps = 3;
    /**
     * Length of the current hint text, set by setViews before the thread starts and used by the
     * UI-thread frames.
     */
    int lengthOfString;
    /**
     * The window covers characters from startPosition up to but not including endPosition. Both
     * advance by one per frame.
     */
    int startPosition = 0;
    int endPosition = charGaps;
    /**
     * Counts completed highlight passes; at 2, MyThread shows the time instead of the hint.
     */
    int slideAnimCount = 0;

    private void updateViaHolder() {

        // The image load is asynchronous; the text fields below are filled at once without waiting
        // for it.
        loadUrlImage();
        // update searchText and description
        holder.txtName.setText(searchText);
        holder.txtDesc.setText(searchTime);

        // MyThread is null here after onStop, for example when the view is rebuilt from the back
        // stack.
        if (myThread == null) {
            myThread = new MyThread(getActivity());
        }
        // setViews must run before start because run dereferences txtDesc and divides positions by
        // lengthOfString.
        if (myThread.isAlive() == false) {
            // A failed upload gets a retry hint; every other state gets the swipe hint.
            if (searchText.equalsIgnoreCase("Trouble sending image")) {
                myThread.setViews(holder.txtDesc, searchTime, "Tap to retry");
            } else {
                myThread.setViews(holder.txtDesc, searchTime, "Slide for options");
            }
            myThread.start();
        } else {
            // While the thread is already running, only the time it alternates with is refreshed,
            // and the hint text stays as it was.
            myThread.setTime(searchTime);
        }

        // While the upload or identification is in progress, a spinner replaces the arrow. The
        // swipe handlers also refuse to open the strip in these two states.
        if (searchText.equals(getResources().getString(R.string.sending_image))
                || searchText.equals(getResources().getString(R.string.identifying))) {

            holder.pBar.setVisibility(View.VISIBLE);
            holder.ivRight.setVisibility(View.GONE);
        } else {
            holder.pBar.setVisibility(View.GONE);
            holder.ivRight.setVisibility(View.VISIBLE);
        }

        if (isValidResult) {
            holder.ivRight.setImageDrawable(getResources().getDrawable(R.drawable.right_arrow));
        } else {
            holder.ivRight.setImageDrawable(getResources().getDrawable(R.drawable.alert));
        }

        // Zero-duration animations snap a rebuilt view to the stored isSwiped position: closed
        // means translation 0 and strip width 0; open means both equal optionLayoutWidth.
        if (isSwiped == false) {
            ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0).setDuration(0).start();
            params = new RelativeLayout.LayoutParams(Math.round(0),
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // A subject of 0 rather than RelativeLayout.TRUE leaves the centering rule unset on
            // the strip.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            holder.optionLayout.setLayoutParams(params);
        } else {
            ObjectAnimator.ofFloat(holder.listLayout, "translationX", optionLayoutWidth).setDuration(0).start();
            params = new RelativeLayout.LayoutParams(Math.round(optionLayoutWidth),
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            holder.optionLayout.setLayoutParams(params);
        }

        holder.baseLayout.setOnTouchListener(new ViewSwipeTouchListener());
    }

    /**
     * Translates raw touch movement into row position. onMove tracks the finger, onUp and onCancel
     * snap to open or closed, and the fling callbacks jump directly.
     */
    private class ViewSwipeTouchListener extends OnSwipeTouchListener {
        @Override
        public void onMove(float touchXmove) {
            //Change option layout width according to the URL image choice.
            updateOptionWidth(getActivity());
            if (isSwiped == false) {

                // The row follows the finger only inside the strip's range. With a 300px strip, a
                // drag of 120 shifts the row and widens the strip to 120. A drag of 320 or -10 is
                // ignored, so the row keeps its last position.
                if (touchXmove > 0 && touchXmove < optionLayoutWidth) {
                    ObjectAnimator.ofFloat(holder.listLayout, "translationX", touchXmove).setDuration(0).start();
                    params = new RelativeLayout.LayoutParams(Math.round(touchXmove),
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                    holder.optionLayout.setLayoutParams(params);
                }
            } else { // Swipe Left
                // When open, a leftward drag shrinks the shift from the open width. With a 300px
                // strip, a drag of -100 gives translation and strip width 200.
                if (touchXmove < 0 && touchXmove > -optionLayoutWidth) {
                    ObjectAnimator.ofFloat(holder.listLayout, "translationX", optionLayoutWidth + touchXmove).setDuration(0).start();
                    params = new RelativeLayout.LayoutParams(Math.round(optionLayoutWidth + touchXmove),
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                    holder.optionLayout.setLayoutParams(params);
                }
            }
        }

        @Override
        public void onUp(float touchXmove, float touchDownX) {

            Context context= getActivity();
            // A movement under 5 pixels counts as a tap, and touchDownX then picks the target.
            if (Math.abs(touchXmove) < 5) { // when list is not swiped, just a click
                if (isSwiped == false) {
                    // On a closed row, a tap in the leftmost 70dp goes to searchImageClick.
                    // Elsewhere on the row, the tap opens results for a valid search, or shows a
                    // 2-second spinner for a failed upload.
                    if (touchDownX > 0 && touchDownX < MathUtils.convertDpToPx(70, getActivity())) {
                        listener.searchImageClick("" + imageId, imageUrl, searchText);
                    } else {

                            if (isValidResult) {
                                startResultActivity();
                            } else {
                                // This retry is visual only: the spinner shows for 2 seconds and
                                // the alert icon returns, with no listener call.
                                if (searchText.equalsIgnoreCase("Trouble sending image")) {
                                    holder.ivRight.setVisibility(View.GONE);
                                    holder.pBar.setVisibility(View.VISIBLE);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.pBar.setVisibility(View.GONE);
                                            holder.ivRight.setVisibility(View.VISIBLE);
                                            holder.ivRight.setImageDrawable(getResources().getDrawable(R.drawable.alert));
                                        }
                                    }, 2000);
                                }
                            }

                    }
                } else {//when list is swiped
                    // On an open row, 35dp bands map to close, sound, write and share, then 140 to
                    // 210dp maps to searchImageClick. At density 2, a touch at 150px lies between
                    // 140 and 210px and calls writeButtonClick. Comparisons are strict, so a touch
                    // exactly on a band edge falls to the last branch.
                    if (touchDownX > 0 && touchDownX < MathUtils.convertDpToPx(35, getActivity())) {
                        listener.closeButtonClick("" + imageId);
                    } else if (touchDownX > MathUtils.convertDpToPx(35, getActivity()) && touchDownX < MathUtils.convertDpToPx(70, context)) {
                        listener.soundButtonClick("" + imageId, searchText);
                    } else if (touchDownX > MathUtils.convertDpToPx(70, getActivity()) && touchDownX < MathUtils.convertDpToPx(105, context)) {
                        listener.writeButtonClick("" + imageId, searchText, imageToken);
                    } else if (touchDownX > MathUtils.convertDpToPx(105, getActivity()) && touchDownX < MathUtils.convertDpToPx(140, context)) {
                        // Share is skipped when there is no image URL.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            listener.shareButtonClick(searchText, imageUrl);
                        }
                    } else if (touchDownX > MathUtils.convertDpToPx(140, getActivity()) && touchDownX < MathUtils.convertDpToPx(210, context)) {
                        listener.searchImageClick("" + imageId, imageUrl, searchText);
                    } else {

                        if (isValidResult) {
                            startResultActivity();
                        } else {
                            if (searchText.equalsIgnoreCase("Trouble sending image")) {
                                holder.ivRight.setVisibility(View.GONE);
                                holder.pBar.setVisibility(View.VISIBLE);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.pBar.setVisibility(View.GONE);
                                        holder.ivRight.setVisibility(View.VISIBLE);
                                        holder.ivRight.setImageDrawable(getResources().getDrawable(R.drawable.alert));
                                    }
                                }, 2000);
                            }
                        }

                    }
                }
            } else { // when swipe is smooth
                // A real swipe on a row that is still sending or identifying always snaps closed
                // with a bounce.
                if (!searchText.equals(getResources().getString(R.string.sending_image))
                        && !searchText.equals(context.getResources().getString(R.string.identifying))) {

                    updateOptionWidth(context);

                    if (isSwiped == false) {

                        // A closed row opens once the drag passes half the strip. With 300px,
                        // releasing at 160 opens it, while releasing at 120 bounces back closed.
                        if (touchXmove > (optionLayoutWidth / 2)) {
                            isSwiped = true;
                            ObjectAnimator.ofFloat(holder.listLayout, "translationX", optionLayoutWidth).start();
                            params = new RelativeLayout.LayoutParams(Math.round(optionLayoutWidth),
                                    LinearLayout.LayoutParams.MATCH_PARENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                            holder.optionLayout.setLayoutParams(params);
                        } else {

                            isSwiped = false;
                            // The keyframes 0, 10dp, 0 give a short nudge to the right that
                            // signals the row is closed.
                            ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0).start();
                            params = new RelativeLayout.LayoutParams(Math.round(0),
                                    LinearLayout.LayoutParams.MATCH_PARENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                            holder.optionLayout.setLayoutParams(params);
                        }
                    } else { // Swipe Left

                        // An open row stays open unless dragged left past half the strip. With
                        // 300px, releasing at -120 keeps it open, while -160 closes it.
                        if (touchXmove > -(optionLayoutWidth / 2)) {
                            isSwiped = true;
                            ObjectAnimator.ofFloat(holder.listLayout, "translationX", optionLayoutWidth).start();
                            params = new RelativeLayout.LayoutParams(Math.round(optionLayoutWidth),
                                    LinearLayout.LayoutParams.MATCH_PARENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                            holder.optionLayout.setLayoutParams(params);
                        } else {

                            isSwiped = false;
                            ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0).start();
                            params = new RelativeLayout.LayoutParams(Math.round(0),
                                    LinearLayout.LayoutParams.MATCH_PARENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                            holder.optionLayout.setLayoutParams(params);
                        }
                    }

                } else {

                    isSwiped = false;
                    ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0).start();
                    params = new RelativeLayout.LayoutParams(Math.round(0),
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                    holder.optionLayout.setLayoutParams(params);
                }
            }


            // The arrow is hidden while the spinner shows or the strip is open, so at most one of
            // arrow and options appears.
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

        @Override
        public void onCancel(float touchXCancel) {

            Context context= getActivity();

            // Applies the same half-width snapping as a released swipe, except that a closed row
            // that stays closed returns to 0 without the bounce.
            if (!searchText.equals(context.getResources().getString(R.string.sending_image))
                    && !searchText.equals(context.getResources().getString(R.string.identifying))) {
                updateOptionWidth(context);

                if (isSwiped == false) {
                    if (touchXCancel > (optionLayoutWidth / 2)) {
                        isSwiped = true;
                        ObjectAnimator.ofFloat(holder.listLayout, "translationX", optionLayoutWidth).start();
                        params = new RelativeLayout.LayoutParams(Math.round(optionLayoutWidth),
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                        holder.optionLayout.setLayoutParams(params);
                    } else {
                        isSwiped = false;
                        ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0).start();
                        params = new RelativeLayout.LayoutParams(Math.round(0),
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                        holder.optionLayout.setLayoutParams(params);
                    }
                } else { // Swipe Left
                    if (touchXCancel > -(optionLayoutWidth / 2)) {
                        isSwiped = true;
                        ObjectAnimator.ofFloat(holder.listLayout, "translationX", optionLayoutWidth).start();
                        params = new RelativeLayout.LayoutParams(Math.round(optionLayoutWidth),
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                        holder.optionLayout.setLayoutParams(params);
                    } else {

                        isSwiped = false;
                        ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0).start();
                        params = new RelativeLayout.LayoutParams(Math.round(0),
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                        holder.optionLayout.setLayoutParams(params);
                    }
                }
            } else {

                isSwiped = false;
                ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0).start();
                params = new RelativeLayout.LayoutParams(Math.round(0),
                        LinearLayout.LayoutParams.MATCH_PARENT);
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

        @Override
        public void onSwipeRight() {
            Context context = getActivity();

            // A right fling opens the strip fully unless the row is busy, in which case it bounces
            // closed.
            if (!searchText.equals(context.getResources().getString(R.string.sending_image))
                    && !searchText.equals(context.getResources().getString(R.string.identifying))) {
                updateOptionWidth(context);
                PrintLog.debug("SearchHistoryAdapter", "OnSwipe Right");
                isSwiped = true;
                ObjectAnimator.ofFloat(holder.listLayout, "translationX", optionLayoutWidth).start();
                params = new RelativeLayout.LayoutParams(Math.round(optionLayoutWidth),
                        LinearLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                holder.optionLayout.setLayoutParams(params);
            } else {

                isSwiped = false;
                ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0).start();
                params = new RelativeLayout.LayoutParams(Math.round(0),
                        LinearLayout.LayoutParams.MATCH_PARENT);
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

        @Override
        public void onSwipeLeft() {
            Context context = getActivity();
            updateOptionWidth(context);
            PrintLog.debug("SearchHistoryAdapter", "OnSwipe Left");
            // A left fling always closes the row with a bounce, whatever its previous state.
            isSwiped = false;
            ObjectAnimator.ofFloat(holder.listLayout, "translationX", 0, MathUtils.convertDpToPx(10, context), 0).start();
            params = new RelativeLayout.LayoutParams(Math.round(0),
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            holder.optionLayout.setLayoutParams(params);
            // isSwiped was just cleared, so the else branch runs and the arrow shows even while
            // the spinner is visible, unlike in the other handlers.
            if (isSwiped) {
                if (holder.pBar.getVisibility() == View.VISIBLE) {
                    holder.ivRight.setVisibility(View.GONE);
                } else {
                    holder.ivRight.setVisibility(View.VISIBLE);
                }
            } else {
                holder.ivRight.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadUrlImage() {
        if (!TextUtils.isEmpty(imageUrl)) {
            // Volley's ImageLoader may call onResponse immediately with a null bitmap when the
            // image is not cached, then again once it loads; the null check skips the first call.
            RequestManager.getInstance(getActivity()).getImageLoader().get(imageUrl,
                    new ImageLoader.ImageListener() {
                        @Override
                        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                            final Bitmap bitmap = response.getBitmap();
                            if (bitmap != null) {
                                holder.ivSearchPhoto.setImageBitmap(bitmap);
                                // The icon next to the photo appears only once a real bitmap has
                                // arrived.
                                holder.ivRss.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a load error nothing else happens, so the photo view keeps
                            // whatever image it already had.
                            Log.e("ExpResultsAdapter", "shop image load error");
                        }
                    });
        } else {
            // With no URL, a placeholder is shown and the icon is hidden.
            holder.ivSearchPhoto.setImageResource(R.drawable.search);
            holder.ivRss.setVisibility(View.GONE);
        }
    }

    private void startResultActivity() {
        Intent intent = new Intent(getActivity(), SearchListsActivity.class);
        intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
        intent.putExtra(Constants.BUNDLE_IMAGE_URL, imageUrl);
        // Only the search text and image URL are passed; the record id is not sent.
        startActivityForResult(intent, Constants.REQUEST_CODE_SEARCH);
    }

    /**
     * A background loop that animates txtDesc. It runs frames of a sliding white highlight over
     * the hint text, pauses for 2 seconds at each pass end, and after two passes shows the time
     * for 7 seconds. The context must be an Activity, because each frame is posted with
     * runOnUiThread.
     */
    class MyThread extends Thread {

        Context context;
        TextView txtDesc;
        String time, text;
        boolean flag = true;
        boolean interchange;

        public MyThread(Context context) {
            this.context = context;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setViews(TextView txtDesc, String time, String text) {
            this.txtDesc = txtDesc;
            this.time = time;
            this.text = text;
            // Writes the fragment's lengthOfString field, which the UI-thread frames read when
            // wrapping the window.
            lengthOfString = text.length();
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        @Override
        public void run() {
            super.run();
            // The loop runs until setFlag(false). Any exception, including an interrupt during
            // sleep, is printed and the loop continues.
            while (flag) {
                try {

                    /*Alternate time and Text*/
                    if (interchange) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtDesc.setText(time);
                            }
                        });
                        interchange = false;
                        Thread.sleep(7000);
                        continue;
                    }

                    // The check reads startPosition before the frame is posted, so the 2-second
                    // pause comes just before the one-character window at the end of the text, and
                    // it counts one pass.
                    if (startPosition == (lengthOfString) - 1) {
                        Thread.sleep(2000);
                        slideAnimCount++;
                    } else {
                        Thread.sleep(70);
                    }

                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The span colours only the window white, leaving the rest of the text
                            // in the view's own colour.
                            Spannable spn = new SpannableString(text);
                            spn.setSpan(new ForegroundColorSpan(Color.WHITE), startPosition, endPosition,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            txtDesc.setText(spn);

                            startPosition++;
                            endPosition++;

                            // Trace for a 12-character hint, such as the retry hint, with charGaps
                            // 3: the windows go 0 to 3, 1 to 4, up to 9 to 12. The next end of 13
                            // is clamped to 12, giving 10 to 12 and then 11 to 12. Then start
                            // wraps to 0 and end resets to 3.
                            endPosition = endPosition % (lengthOfString + charGaps);
                            startPosition = startPosition % lengthOfString;

                            if (startPosition == 0) {
                                endPosition = (charGaps);
                                startPosition = 0;
                            }

                            if (endPosition >= lengthOfString) {
                                endPosition = lengthOfString;
                            }
                        }
                    });

                    /*After two passes of the highlight, the time is shown instead of the text.*/
                    if (slideAnimCount >= 2) {
                        interchange = true;
                        slideAnimCount = 0;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Recomputed at the start of each gesture, so the strip is 150dp when the row has an image URL
     * and 120dp when it has none.
     */
    private void updateOptionWidth(Context context) {
        if (!TextUtils.isEmpty(imageUrl)) {
            optionLayoutWidth = MathUtils.convertDpToPx(150, context);
        } else {
            optionLayoutWidth = MathUtils.convertDpToPx(120, context);
        }
    }
}
