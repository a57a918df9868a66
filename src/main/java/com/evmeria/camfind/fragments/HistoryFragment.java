/*
 * Shows the stored search history as a vertical list of swipeable rows backed by
 * HistorySwipeAdapter, opening SearchListsActivity on tap and deleting entries by swipe or through
 * the action bar's "Clear" button. loadData reads the history on the main thread 100 ms after a
 * worker thread posts it. The first load installs an adapter, and later loads hand new data to
 * that same adapter. isRefreshing stops onResume from starting a second load while one is pending.
 * The nested ImageHistoryAdapter is a BaseAdapter with its own image loading, a hand-built
 * slide-to-reveal delete gesture and a collapse animation for removed rows.
 */
package com.evmeria.camfind.fragments;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.daimajia.swipe.util.Attributes;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.search.SearchListsActivity;
import com.evmeria.camfind.adapter.HistorySwipeAdapter;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.listeners.OnSwipeTouchListener;
import com.evmeria.camfind.provider.history.HistoryModel;
import com.evmeria.camfind.provider.history.HistoryProviderHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class HistoryFragment extends Fragment implements NavFragmentInterface.HasActionbarContent {
    public static final int CODE_PICK_IMAGE = 101;
    private static final int LOADER_IMAGE_HISTORY = 201401;
    private RecyclerView swipeListView;
    /**
     * The adapter installed by loadData. It is compared with the list's current adapter to choose
     * between rebuilding and updating.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * True from the start of loadData until the posted runnable runs, including the run that
     * returns early for a detached fragment.
     */
    private boolean isRefreshing;
    /**
     * The most recent worker started by loadData.
     */
    private Thread thread;
    /**
     * The same object as mAdapter, typed as HistorySwipeAdapter so setData can be called on it.
     */
    private HistorySwipeAdapter adapter;


    public HistoryFragment() {
    }

    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        swipeListView = view.findViewById(R.id.list);
        mLayoutManager = new LinearLayoutManager(getActivity());
        // The first load happens at view creation. onResume then reloads only if this one is no
        // longer pending.
        swipeListView.setLayoutManager(mLayoutManager);

        //Load list
        loadData();
        return view;
    }

    /**
     * The worker thread only posts to the main looper. The query and adapter work run on the UI
     * thread 100 ms later and are skipped if the fragment is detached by then.
     */
    private void loadData() {
        isRefreshing = true;
        thread = new Thread(new Runnable() {
            public void run() {
                // Bound to the main looper, so the posted work runs on the UI thread, not on the
                // worker.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A detached fragment has no activity to query with. The flag is still
                        // cleared so a later resume can load again.
                        if (getActivity() == null) {
                            isRefreshing = false;
                            return;
                        }
                        List<HistoryModel> history = HistoryProviderHelper.getAllHistory(getActivity());
                        // A rebuild also happens after the view is recreated. In that case
                        // swipeListView is a new list whose adapter is null, so it differs from
                        // the old mAdapter even though mAdapter is set.
                        if(mAdapter == null || swipeListView.getAdapter() != mAdapter) {
                            adapter = new HistorySwipeAdapter(history, getActivity(), new HistorySwipeAdapter.Callbacks() {
                                @Override
                                public void onOpen(HistoryModel item) {
                                    // Hands the row's fields to openDetailsScreen, which puts the
                                    // token, not the id, under BUNDLE_ID.
                                    openDetailsScreen(item.getDescription(), item.getUrl(), item.getId(), item.getToken(), item.isSound(), item.getTimestamp());
                                }

                                @Override
                                public void onRemove(HistoryModel item) {
                                    // Deletes the stored entry by its id.
                                    HistoryProviderHelper.removeHistory(getActivity(), item.getId());
                                }
                            }, getActivity());
                            // In Single mode the swipe library keeps at most one row open at a
                            // time.
                            adapter.setMode(Attributes.Mode.Single);
                            swipeListView.setAdapter(adapter);
                            mAdapter = adapter;
                        }else{
                            // Later loads keep the installed adapter and swap in the fresh list.
                            adapter.setData(history);
                        }
                        isRefreshing = false;
                        if (thread != null && thread.isAlive()) {
                            thread.interrupt();
                        }
                    }
                }, 100);
            }
        });
        thread.start();
    }

    /**
     * Unlike the favorites screen, this starts the search screen without asking for a result, and
     * it includes the sound flag.
     */
    private void openDetailsScreen(String description, String url, String id, String token, boolean isSound, String timestamp) {
        Intent intent = new Intent(getActivity(), SearchListsActivity.class);
        intent.putExtra(Constants.BUNDLE_IMAGE_URL, url);
        intent.putExtra(Constants.BUNDLE_SEARCHTEXT, description);
        intent.putExtra(Constants.BUNDLE_ID, token);
        intent.putExtra(Constants.BUNDLE_IS_SOUND, isSound);
        intent.putExtra(Constants.BUNDLE_TIMESTAMP, timestamp);
        getActivity().startActivity(intent);
    }



    @Override
    public void onResume() {
        super.onResume();
        // swipeListView is null before onCreateView, so an early resume does not load.
        if (swipeListView != null && !isRefreshing) {
            loadData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View getActionbarItem(Context context) {
        // The action bar shows a "Clear" text that asks before wiping all history.
        View v = LayoutInflater.from(context).inflate(R.layout.actionbar_text, null);
        TextView tv = v.findViewById(R.id.caption);
        tv.setText("Clear");
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteHistory();
            }
        });
        return v;
    }


    /**
     * The button roles are swapped. The positive button carries the "no" label and only dismisses,
     * while the negative button carries "yes" and runs the delete.
     */
    public void deleteHistory() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.clear_all)
                .setMessage(R.string.clear_title)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.no, null)
                .setNegativeButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(final DialogInterface dialog, final int which) {
                        // Only BUTTON_NEGATIVE reaches this listener, because it is attached to
                        // the negative button alone.
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                performDeleteHistory();
                                break;
                        }
                    }
                })
                .create().show();
    }

    /**
     * Removes every entry, then reloads so the list shows the now-empty history through the
     * existing adapter.
     */
    private void performDeleteHistory() {
        HistoryProviderHelper.removeAll(getActivity());
        loadData();
    }

    @Override
    public String getActionbarTitle() {
        return "History";
    }


    /**
     * A ListView-style adapter whose rows slide left to reveal a delete button of width
     * mSlideGapPx. It tracks gesture state across all rows in ignoreInput, isMoving and
     * activeView.
     */
    class ImageHistoryAdapter extends BaseAdapter {
        private static final int SLIDE_DURATION_OPEN = 300; //ms
        private static final int SLIDE_DURATION_CLOSE = 300; //ms
        /**
         * The width of the revealed delete area, in dp.
         */
        private static final int SLIDE_GAP_DIP = 70;
        private Context context;
        private AQuery aQuery;
        private List<HistoryModel> history;
        /**
         * Set when a touch-down closes an already open row, so the rest of that gesture neither
         * slides nor opens anything.
         */
        private boolean ignoreInput;
        /**
         * Becomes true once a drag passes the 7-unit threshold. It decides between tap and slide
         * on release.
         */
        private boolean isMoving;
        /**
         * The row currently slid open, or null. closeSlideView and openSlideView keep it up to
         * date.
         */
        private View activeView;
        private int mSlideGapPx;
        public int idxImageId;
        public int idxImageToken;
        public int idxImageUrl;
        public int idxDescription;
        public int idxTimestamp;
        public int idxFlags;

        public ImageHistoryAdapter(Context context, List<HistoryModel> history) {
            aQuery = new AQuery(context);
            // Converts 70 dp to pixels for the screen density, for example 140 px at density 2.0.
            mSlideGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SLIDE_GAP_DIP, context.getResources().getDisplayMetrics());
            this.context = context;
            this.history = history;
        }

        /**
         * Both memory and file caching are off, so each bind requests the image again. The
         * callback puts the received bitmap into the view itself. targetWidth reads the view's
         * current width, which is 0 before layout.
         */
        private void loadImage(final ImageView imageView, final ProgressBar progressBar, String url) {
            BitmapAjaxCallback cb = new BitmapAjaxCallback() {
                @Override
                public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                    imageView.setImageBitmap(bm);
                }
            };
            cb.url(url).memCache(false).fileCache(false).expire(3600).fallback(R.drawable.transparent_image).animation(-1)
                    .targetWidth(imageView.getWidth());
            aQuery.id(imageView).progress(progressBar).image(cb);
        }



        /**
         * A delete shrinks the row's view, then drops the entry from the history list.
         */
        private void bindSlideMenu(final ScrambleView view, final Context context, HistoryModel historyModel) {
            final String imageId = historyModel.getId();
            view.item_delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An entry without an id cannot be removed, so the tap is ignored.
                    if (TextUtils.isEmpty(imageId))
                        return;
                    // The provider returns a count of removed rows. If nothing was removed, the
                    // row stays and no animation runs.
                    boolean isRemoved = HistoryProviderHelper.removeHistory(getActivity(), imageId) > 0;
                    if(isRemoved) {
                        // The original params are kept so the recycled view gets its full height
                        // back once the collapse ends.
                        final ViewGroup.LayoutParams originalParams = view.view.getLayoutParams();
                        // Shrinks the row from its measured height to 0 over 150 ms, for example
                        // 200 px down through smaller heights to 0.
                        final ValueAnimator va = ValueAnimator.ofInt(view.view.getMeasuredHeight(), 0);
                        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                // Update Height
                                int value = (Integer) animation.getAnimatedValue();
                                // At 0 the view is restored for reuse and the entry is removed.
                                if (value == 0) {
                                    view.view.setLayoutParams(originalParams);
                                    // With removeItem true the slide closes instantly, so the
                                    // recycled view starts unshifted.
                                    closeSlideView(view.view, context, true);
                                    removeItem(imageId);
                                } else {
                                    // AbsListView params are used because the row is a child of a
                                    // list view.
                                    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, value);
                                    view.view.setLayoutParams(layoutParams);
                                }
                            }
                        });

// Set Duration
                        va.setDuration(150);
                        va.start();
                    }
                }
            });
        }

        /**
         * Matches ids case-insensitively and skips null ids. The break is needed because
         * continuing a for-each after remove would throw ConcurrentModificationException. Only the
         * first match is removed, and the list is refreshed even if nothing matched.
         */
        private void removeItem(String imageId) {
            for (HistoryModel h : history) {
                if (h.getId() != null && h.getId().equalsIgnoreCase(imageId)) {
                    history.remove(h);
                    break;
                }
            }
            notifyDataSetChanged();
        }
        
        /**
         * Drives the slide from raw touch events. Down handles closing and the pressed state, move
         * tracks the finger, and up or cancel settles the row open or closed.
         */
        private void bindHandlers(final ScrambleView view, final Context context, final HistoryModel historyModel) {
            view.item_swipe_layout.setOnTouchListener(new OnSwipeTouchListener() {
                @Override
                public void onMove(float deltaX) {
                    if (ignoreInput)
                        return;

                    // Until a drag passes 7 units, small jitters leave the row still and the
                    // gesture can still count as a tap.
                    if (!isMoving && Math.abs(deltaX) < 7) {
                        // Do not allow small movements to trigger
                        // sliding.
                        return;
                    }
                    isMoving = true;
                    // Dragging clears the pressed highlight set in onDown.
                    view.view.getBackground().setState(new int[0]);

                    // Slide with the finger, with resistance past the gap.
                    float translationX = deltaX;
                    // Past the gap the row moves at half speed. With a 140 px gap and deltaX -200,
                    // dX is 60 and the translation is -140 - 30 = -170. A drag to the right is
                    // pinned at 0.
                    if (deltaX < -mSlideGapPx) {
                        float dX = -deltaX - mSlideGapPx;
                        final float resistanceFactor = .5f;
                        translationX = -mSlideGapPx - dX * resistanceFactor;
                    } else if (deltaX > 0) {
                        translationX = 0;
                    }
                    view.item_details_layout.setTranslationX(translationX);
                    // The delete area's width follows the drag but is clamped to 0..gap. For
                    // example, deltaX -50 gives 50 px, and deltaX -200 gives 140 px with a 140 px
                    // gap.
                    float w = Math.min(Math.max(deltaX, -mSlideGapPx), 0);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Math.round(-w), RelativeLayout.LayoutParams.MATCH_PARENT);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    view.optionLayout.setLayoutParams(lp);
                }

                @Override
                public void onDown() {
                    // If a row is already open, this touch only closes it. Otherwise the row shows
                    // its pressed state.
                    if (activeView != null) {
                        closeSlideView(activeView, context);
                        ignoreInput = true;
                    } else {
                        view.view.getBackground().setState(new int[]{android.R.attr.state_pressed});
                    }
                }

                @Override
                public void onUp(float lastX, float downX) {
                    view.view.getBackground().setState(new int[0]);
                    if (!ignoreInput) {
                        // With no drag, the touch is a tap and opens details. A drag past half the
                        // gap (integer division, for example -70 for a 140 px gap) opens the row,
                        // and anything less closes it.
                        if (!isMoving) {
                            openDetailsScreen(context, historyModel.getDescription(), historyModel.getUrl(), historyModel.getId(), historyModel.getToken(), historyModel.getTimestamp());
                        } else if (lastX < -(mSlideGapPx / 2)) {
                            openSlideView(view.view, context);
                        } else {
                            closeSlideView(view.view, context);
                        }
                    }
                    // Both flags are reset at the end of every gesture so the next touch starts
                    // fresh.
                    ignoreInput = false;
                    isMoving = false;
                }

                @Override
                public void onCancel(float lastMovement) {
                    // A cancelled drag settles open or closed by the same half-gap rule. A
                    // cancelled tap does not open details.
                    view.view.getBackground().setState(new int[0]);
                    if (isMoving) {
                        if (lastMovement < -(mSlideGapPx / 2)) {
                            openSlideView(view.view, context);
                        } else {
                            closeSlideView(view.view, context);
                        }
                    }
                    ignoreInput = false;
                    isMoving = false;
                }
            });
        }

        /**
         * Puts the token under BUNDLE_ID and starts the activity from the adapter's context.
         */
        private void openDetailsScreen(Context context, String description, String url, String id, String token, String timestamp) {
            Intent intent = new Intent(context, SearchListsActivity.class);
            intent.putExtra(Constants.BUNDLE_IMAGE_URL, url);
            intent.putExtra(Constants.BUNDLE_SEARCHTEXT, description);
            intent.putExtra(Constants.BUNDLE_ID, token);
            intent.putExtra(Constants.BUNDLE_TIMESTAMP, timestamp);
            context.startActivity(intent);
        }

        private void closeSlideView(View view, Context context) {
            closeSlideView(view, context, false);
        }

        /**
         * Clears activeView if it is this row. When removeItem is true the row snaps shut at once.
         * Otherwise the row slides back and the delete area shrinks to 0, both over 300 ms.
         */
        private void closeSlideView(View view, Context context, boolean removeItem) {
            final RelativeLayout item_details_layout = view.findViewById(R.id.item_details_layout);
            final RelativeLayout optionLayout = view.findViewById(R.id.optionLayout);
            if (view == activeView) {
                activeView = null;
            }
            if (removeItem) {
                item_details_layout.setTranslationX(0);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Math.round(0), RelativeLayout.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                optionLayout.setLayoutParams(lp);
            } else {
                ObjectAnimator anim = ObjectAnimator.ofFloat(item_details_layout, "translationX", 0);
                anim.setDuration(SLIDE_DURATION_CLOSE).start();
                ValueAnimator va = ValueAnimator.ofInt(optionLayout.getMeasuredWidth(), 0);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Update width
                        int value = (Integer) animation.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = optionLayout.getLayoutParams();
                        layoutParams.width = value;
                        optionLayout.setLayoutParams(layoutParams);
                    }
                });
// Set Duration
                va.setDuration(SLIDE_DURATION_CLOSE).start();
            }
        }

        /**
         * Records the row as activeView before animating. The row slides to -gap and the delete
         * area grows from its current width to the gap over 300 ms.
         */
        private void openSlideView(View view, Context context) {
            final View openView = view;
            final RelativeLayout item_details_layout = view.findViewById(R.id.item_details_layout);
            final RelativeLayout optionLayout = view.findViewById(R.id.optionLayout);
            activeView = openView;
            ObjectAnimator anim = ObjectAnimator.ofFloat(item_details_layout, "translationX", -mSlideGapPx);
            anim.setDuration(SLIDE_DURATION_OPEN).start();
            ValueAnimator va = ValueAnimator.ofInt(optionLayout.getMeasuredWidth(), mSlideGapPx);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Update width
                    int value = (Integer) animation.getAnimatedValue();

                    ViewGroup.LayoutParams layoutParams = optionLayout.getLayoutParams();
                    layoutParams.width = value;
                    optionLayout.setLayoutParams(layoutParams);
                }
            });
// Set Duration
            va.setDuration(SLIDE_DURATION_OPEN).start();
        }

        @Override
        public int getCount() {
            return history.size();
        }

        @Override
        public HistoryModel getItem(int position) {
            return history.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HistoryModel historyModel = getItem(position);
            if(convertView == null){
                // Inflates once per recycled view and keeps the child lookups in the tag. The cast
                // requires context to be an Activity.
                convertView = ((Activity)context).getLayoutInflater().inflate(R.layout.list_item_history, parent, false);
                convertView.setTag(new ScrambleView(convertView));
            }
            ScrambleView view = (ScrambleView) convertView.getTag();

            final String desc = historyModel.getDescription();
            final String timeStamp = historyModel.getTimestamp();

            // Timestamps are read as UTC in the form yyyy-MM-dd HH:mm:ss. If the text does not
            // parse, sessionDate stays at the current time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date sessionDate = new Date();
            try {
                sessionDate = dateFormat.parse(timeStamp);
            } catch (ParseException e) {
            }
            // The date is shown in the device's default locale and time zone.
            java.text.DateFormat df = DateFormat.getDateTimeInstance();


            final String date = df.format(sessionDate);
            view.tvDesc.setText(desc);
            view.tvDate.setText(date);

            loadImage(view.ivPhoto, view.progressBar, historyModel.getUrl());

            // Listeners are bound again on every call because a recycled view may carry listeners
            // for another entry.
            bindSlideMenu(view, context, historyModel);
            bindHandlers(view, context, historyModel);
            return convertView;
        }


        /**
         * A view holder that caches the row's child views so getView does not look them up again.
         */
        private final class ScrambleView{
            private TextView tvDesc, tvDate;
            private ImageView ivPhoto;
            private ProgressBar progressBar;
            private Button item_delete_btn;
            private RelativeLayout item_swipe_layout;
            private View view;
            private RelativeLayout optionLayout;
            private RelativeLayout item_details_layout;

            public ScrambleView(View v) {
                tvDesc = v.findViewById(R.id.item_desc);
                tvDate = v.findViewById(R.id.item_date);
                ivPhoto = v.findViewById(R.id.item_photo);
                progressBar = v.findViewById(R.id.item_photo_loader);
                item_delete_btn = v.findViewById(R.id.item_delete_btn);
                view = v.findViewById(R.id.view);
                optionLayout = v.findViewById(R.id.optionLayout);
                item_details_layout = v.findViewById(R.id.item_details_layout);
            }
        }
    }
}
