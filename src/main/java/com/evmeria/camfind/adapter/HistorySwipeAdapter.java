/*
 * Shows history entries as swipeable rows, each with a delete button revealed by swiping from the
 * right, and chooses each row's image, icons and tap action from the kind of entry. Entries
 * without an id are split into barcode, sound, not-recognized and local-image rows; entries with
 * an id load a remote image and open through Callbacks. Deleting removes the row from mData first
 * and then reports the removed entry through onRemove. Tapping a local-image row decodes its
 * stored file, keeps the JPEG bytes in ImageDataHolder, inserts an image record and, on a positive
 * id, starts RecognitionActivity; otherwise it shows a failure dialog.
 */
package com.evmeria.camfind.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.DateConversion;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.RecognitionActivity;
import com.evmeria.camfind.ui.SplashActivity;
import com.evmeria.camfind.contracts.ImageRecordsContract;
import com.evmeria.camfind.manager.ImageDataHolder;
import com.evmeria.camfind.provider.history.HistoryModel;
import com.evmeria.camfind.util.WordUtils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Every position gets its own view type, so each created holder is bound to the view type of the
 * position it was made for.
 */
public class HistorySwipeAdapter extends RecyclerSwipeAdapter {
    private Callbacks callbacks;
    private Context context;
    /**
     * Shares the caller's list: add, insert and remove change it directly, and setData swaps in a
     * new list.
     */
    private List<HistoryModel> mData;
    /**
     * Kept for launching recognition and dialogs; context is used for images and colors.
     */
    private Activity activity;

    public HistorySwipeAdapter(List<HistoryModel> mData, Context context, Callbacks callbacks, Activity activity) {
        this.mData = mData;
        this.context = context;
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The view type is the item position (see getItemViewType)
        final HistoryModel historyModel = mData.get(viewType);
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_history, parent, false);
        final ViewHolder viewHolder = new ViewHolder(v);
        SwipeLayout swipeLayout = viewHolder.swipeLayout;
        // The delete area is pulled out from the right edge as the row is dragged.
        swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        viewHolder.item_delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, because earlier removals can move this
                // holder to a different index than the one it was created for.
                int position = viewHolder.getPosition();
                HistoryModel removed = mData.get(position);
                // The entry is taken before removal so the callback still receives the entry that
                // was deleted.
                remove(position);
                if (callbacks != null) {
                    callbacks.onRemove(removed);
                }
            }
        });

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        // Rows are bound by position straight from mData.
        final HistoryModel historyModel = mData.get(i);
        final String desc = historyModel.getDescription();
        String datePrev = historyModel.getTimestamp();
        // Stored timestamps are read as UTC on a 24-hour clock. If parsing fails, date
        // keeps the current time, so the row shows "now".
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        try {
            date = parser.parse(datePrev);
        } catch (ParseException e) {
        }

        // The parsed UTC time is shown in the device's default locale and time zone.
        String formattedDate = DateFormat.getDateTimeInstance().format(date);

        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvDesc.setText(WordUtils.capitalizeFully(desc));
        holder.tvDate.setText(formattedDate);

        // Entries without an id are split by kind; barcode and sound rows show an icon in place of
        // a photo, and every kind other than not-recognized opens or reloads on tap.
        if (TextUtils.isEmpty(historyModel.getId())) {

            if (historyModel.isBarcode()) {
                // Barcode row: shows the imported-image icon and the right arrow, hides the photo,
                // microphone and reload icons.
                holder.iv_reload.setVisibility(View.INVISIBLE);
                holder.ivRight.setVisibility(View.VISIBLE);
                holder.item_photo_for.setVisibility(View.INVISIBLE);
                holder.iv_image_imported.setVisibility(View.VISIBLE);
                holder.ivPhoto.setVisibility(View.INVISIBLE);
                holder.iv_image_mic.setVisibility(View.INVISIBLE);

                holder.item_details_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callbacks != null) {
                            callbacks.onOpen(historyModel);
                        }
                    }
                });
            } else if (historyModel.isSound()) {
                // Sound row: same as a barcode row but with the microphone icon in place of the
                // imported-image icon.
                holder.iv_reload.setVisibility(View.INVISIBLE);
                holder.ivRight.setVisibility(View.VISIBLE);
                holder.item_photo_for.setVisibility(View.INVISIBLE);
                holder.iv_image_mic.setVisibility(View.VISIBLE);
                holder.ivPhoto.setVisibility(View.INVISIBLE);
                holder.iv_image_imported.setVisibility(View.INVISIBLE);

                holder.item_details_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callbacks != null) {
                            callbacks.onOpen(historyModel);
                        }
                    }
                });
            } else if (historyModel.isNotRecognized()) {
                // Not-recognized rows load their remote image with the same http: prefixing as
                // other remote images; this branch sets no tap listener.
                final Uri uri = Uri.parse(historyModel.getUrl().startsWith("http:") || historyModel.getUrl().startsWith("https:")?historyModel.getUrl():String.format("http:%s", historyModel.getUrl()));
                Picasso.with(context)
                        .load(uri)
                        .into(holder.ivPhoto);

                holder.iv_image_imported.setVisibility(View.INVISIBLE);
                holder.ivPhoto.setVisibility(View.VISIBLE);
                holder.iv_reload.setVisibility(View.INVISIBLE);
                holder.ivRight.setVisibility(View.INVISIBLE);
                holder.iv_image_mic.setVisibility(View.INVISIBLE);
                holder.item_photo_for.setVisibility(View.VISIBLE);

            } else { // Local image: show it if still on disk and offer to rerun recognition
                // The photo loads only when a path is set and the file still exists; otherwise the
                // image view keeps whatever it last showed.
                if (historyModel.getUrl() != null) {
                    File imgFile = new File(historyModel.getUrl());
                    if (imgFile.exists()) {
                        Picasso.with(context)
                                .load(imgFile)
                                .into(holder.ivPhoto);
                    }
                }

                holder.iv_image_imported.setVisibility(View.INVISIBLE);
                holder.ivPhoto.setVisibility(View.VISIBLE);
                holder.iv_reload.setVisibility(View.VISIBLE); // display reload img
                holder.ivRight.setVisibility(View.INVISIBLE);
                holder.iv_image_mic.setVisibility(View.INVISIBLE);
                holder.item_photo_for.setVisibility(View.VISIBLE);

                // Both the reload icon and the details area rerun recognition for this entry.
                holder.iv_reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reloadItem(historyModel);
                    }
                });

                holder.item_details_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reloadItem(historyModel);
                    }
                });
            }

        } else {
            final Uri uri = Uri.parse(historyModel.getUrl().startsWith("http:") || historyModel.getUrl().startsWith("https:")?historyModel.getUrl():String.format("http:%s", historyModel.getUrl()));
            Picasso.with(context)
                    .load(uri)
                    .into(holder.ivPhoto);

            holder.iv_image_imported.setVisibility(View.INVISIBLE);
            holder.ivPhoto.setVisibility(View.VISIBLE);

            holder.item_details_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callbacks != null) {
                        callbacks.onOpen(historyModel);
                    }
                }
            });

            holder.iv_reload.setVisibility(View.INVISIBLE);
            holder.ivRight.setVisibility(View.VISIBLE);
            holder.item_photo_for.setVisibility(View.INVISIBLE);
            holder.iv_image_mic.setVisibility(View.INVISIBLE);
        }

        // Not Recognized items
        if (historyModel.isNotRecognized()) {
            // Not-recognized rows show both texts in the inactive color; every other row uses
            // white text and the active date color.
            holder.tvDesc.setTextColor(context.getResources().getColor(R.color.date_inactive));
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.date_inactive));
        } else {
            holder.tvDesc.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.tvDate.setTextColor(context.getResources().getColor(R.color.date_active));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void add(HistoryModel data) {
        // Appending is an insert at the end, so it also closes any open swipe rows.
        insert(data, mData.size());
    }

    public void insert(HistoryModel data, int position) {
        // Open swipe rows are closed before the list shifts, so no row is left showing its delete
        // button.
        closeAllExcept(null);
        mData.add(position, data);
        notifyItemInserted(position);
    }

    public void setData(List<HistoryModel> data) {
        // Replaces the list reference and redraws every row; later add and remove calls change
        // this new list.
        mData = data;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // The entry leaves the list before the swipe state and the removal notice are updated for
        // that position.
        mData.remove(position);
        closeItem(position);
        notifyItemRemoved(position);
    }

    private void reloadItem(final HistoryModel historyModel) {
        // The token is used as the file path of the image to rerun; if that file is gone the tap
        // does nothing.
        File imgFile = new File(historyModel.getToken());
        if (imgFile.exists()) {
            Bitmap bmp = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            // The url, token and timestamp are passed along as the image, large image and time to
            // remove, together with the focus values.
            new StartRecognitionFromBitmap(activity, historyModel.getUrl(),
                    historyModel.getToken(), historyModel.getTimestamp(),
                    historyModel.isFocused(), historyModel.getFocusX(), historyModel.getFocusY()).execute(bmp);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, which onCreateViewHolder uses as an index into mData.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

    /**
     * Decodes nothing itself: it receives a bitmap, creates an image record off the main thread
     * and then starts recognition or shows a failure dialog on it.
     */
    private static class StartRecognitionFromBitmap extends  AsyncTask<Bitmap, Void, Long>
    {
        /**
         * A weak reference lets the activity be collected while the task runs; each step checks it
         * again.
         */
        private final WeakReference<Activity> activityRef;
        private String imageToRemove;
        private String imageToRemoveLarge;
        private String timeToRemove;
        private final float focusX;
        private final float focusY;
        private final boolean isFocused;

        private StartRecognitionFromBitmap(Activity activity, String imageToRemove, String imageToRemoveLarge, String timeToRemove,
                                           boolean isFocused, float focusX, float focusY)
        {
            activityRef = new WeakReference<Activity>(activity);
            this.imageToRemove = imageToRemove;
            this.imageToRemoveLarge = imageToRemoveLarge;
            this.timeToRemove = timeToRemove;
            this.focusX = focusX;
            this.focusY = focusY;
            this.isFocused = isFocused;
        }

        @Override
        protected Long doInBackground(Bitmap... bitmaps)
        {

            // Get a reference to the activity if it is still there
            Activity activity = activityRef.get();
            // A missing activity gives -1, which onPostExecute treats as failure.
            if(activity != null)
            {
                Bitmap bitmap_before = bitmaps[0];
                long id = -1;
                try
                {

                    // Out-of-memory and other errors during compression or the insert are only
                    // logged, leaving id at -1.
                    id = InitRecognitionFromBitmap(-1, activity, bitmap_before);
                }
                catch (OutOfMemoryError e)
                {
                    Log.e("CameraActivity", "Image pre-process out of memory error");
                }
                catch (Exception e)
                {
                    Log.e("CameraActivity", "Image pre-process error");
                }
                return id;
            }
            return (long) -1;
        }

        public long InitRecognitionFromBitmap(long id, Activity activity, Bitmap bitmap) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // A null bitmap leaves the stream empty. An empty byte array is then not stored and no
            // record is created.
            if(bitmap != null) {
                // Quality 100 keeps the most detail and gives the largest byte array held in
                // memory.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            }
            byte[] bitmapdata = bos.toByteArray();
            // Only a non-empty JPEG is kept, under the key "lastImageTaken", and only then is a
            // record created; otherwise the passed-in id (here -1) is returned.
            if (bitmapdata.length > 0) {
                ImageDataHolder.getInstance().saveData("lastImageTaken", bitmapdata);
                id = InitImageRecord(activity, DateConversion.getCurrentDateTime());
            }
            return id;
        }

        /**
         * Inserts a row holding only the search date, then reads it back through the returned URI
         * to learn its _id.
         */
        public long InitImageRecord(Context context, String searchDate)
        {
            ContentValues values = new ContentValues();
            values.put("search_date", searchDate);

            Uri uri = context.getContentResolver().insert(ImageRecordsContract.ImageRecords.CONTENT_URI, values);

            Cursor currentCursor = context.getContentResolver().query(uri, null, null, null, null);
            try
            {
                // An empty cursor yields -1, so no recognition is started.
                if(!currentCursor.moveToFirst())
                {
                    return -1;
                }
                // The _id column of the inserted row becomes the image id passed to
                // RecognitionActivity.
                return currentCursor.getLong(currentCursor.getColumnIndex("_id"));
            } finally
            {
                currentCursor.close();
            }
        }

        @Override
        protected void onPostExecute(final Long id)
        {
            final Activity activity = activityRef.get();
            // Only a positive id counts as success, so both -1 and 0 lead to the failure dialog.
            if(id > 0 && activity != null)
            {

                // RecognitionActivity receives the new record id plus the entry's image paths,
                // time and focus, with isFromCancelled set to true.
                Intent intent = new Intent(activity, RecognitionActivity.class);
                intent.putExtra("imageId", id);
                intent.putExtra("isFromCancelled", true);
                intent.putExtra("imageToRemove", imageToRemove);
                intent.putExtra("imageToRemoveLarge", imageToRemoveLarge);
                intent.putExtra("timeToRemove", timeToRemove);
                intent.putExtra("focusX", focusX);
                intent.putExtra("focusY", focusY);
                intent.putExtra("isFocused", isFocused);

                activity.startActivity(intent);
            }
            else if(activity != null)
            {
                // The dialog appears only while the activity still exists; its button finishes the
                // activity and opens the splash screen.
                new AlertDialog.Builder(activity)
                        .setTitle("Recognition Failure")
                        .setMessage("Image Recognition cant start! Please check network and memory usage.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // continue with redirect to splash screen
                                Intent i = new Intent(activity, SplashActivity.class);
                                activity.finish();
                                activity.startActivity(i);

                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        }

    }

    /**
     * Holds the row's views, each looked up by id when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private SwipeLayout swipeLayout;
        private TextView tvDesc;
        private TextView tvDate;
        private ImageView ivPhoto;
        private ImageView iv_image_imported;
        private ProgressBar progressBar;
        private Button item_delete_btn;
        private View view;
        private RelativeLayout optionLayout;
        private RelativeLayout item_details_layout;
        private ViewGroup ll_view;
        private ImageView iv_reload;
        private ImageView ivRight;
        private ImageView item_photo_for;
        private ImageView iv_image_mic;

        public ViewHolder(View itemView) {
            super(itemView);

            tvDesc = itemView.findViewById(R.id.item_desc);
            tvDate = itemView.findViewById(R.id.item_date);
            ivPhoto = itemView.findViewById(R.id.item_photo);
            iv_image_imported = itemView.findViewById(R.id.iv_image_imported);
            progressBar = itemView.findViewById(R.id.item_photo_loader);

            item_delete_btn = itemView.findViewById(R.id.item_delete_btn);

            view = itemView.findViewById(R.id.view);
            optionLayout = itemView.findViewById(R.id.optionLayout);
            item_details_layout = itemView.findViewById(R.id.item_details_layout);
            ll_view = itemView.findViewById(R.id.ll_view);

            iv_reload = itemView.findViewById(R.id.iv_reload);
            ivRight = itemView.findViewById(R.id.ivRight);
            item_photo_for = itemView.findViewById(R.id.item_photo_for);
            iv_image_mic = itemView.findViewById(R.id.iv_image_mic);
            swipeLayout = itemView.findViewById(R.id.recyclerview_swipe);
        }

    }

    /**
     * Lets the owner act on a deleted entry and on opening an entry; either call is skipped when
     * no callbacks were given.
     */
    public interface Callbacks {
        void onRemove(HistoryModel historyModel);
        void onOpen(HistoryModel historyModel);
    }
}
