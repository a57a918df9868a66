/*
 * Turns raw camera JPEG bytes into a stored recognition job and opens the recognition screen for
 * it. On a background thread, doInBackground reads the EXIF orientation, decodes a downscaled
 * bitmap and turns or mirrors it upright. It then re-encodes the bitmap as JPEG into
 * ImageDataHolder and inserts a dated image record through the content provider, returning its row
 * id. onPostExecute then either starts RecognitionActivity with that id and the constructor's
 * barcode and focus values, or shows a failure dialog. The activity is held weakly, so if it has
 * been collected neither step does any work.
 */
package com.evmeria.camfind.request;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.common.DateConversion;
import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.evmeria.camfind.activity.RecognitionActivity;
import com.evmeria.camfind.contracts.ImageRecordsContract;
import com.evmeria.camfind.manager.ImageDataHolder;
import com.evmeria.camfind.util.ImageDecodeHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class StartRecognitionFromBytes extends AsyncTask<byte[], Void, Long> {

    /**
     * Weak so a queued or running task does not keep a finished activity alive; each phase
     * re-reads it and skips its work when it is gone.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * The barcode and focus fields play no part in the image processing; they are only forwarded
     * as extras to RecognitionActivity.
     */
    private final String barcode;
    private final String barcodeType;
    private final float focusX;
    private final float focusY;
    private final boolean isFocused;

    public StartRecognitionFromBytes(Activity activity, String barcode, String barcodeType, float focusX, float focusY, boolean isFocused) {
        activityRef = new WeakReference<Activity>(activity);
        this.barcode = barcode;
        this.barcodeType = barcodeType;
        this.focusX = focusX;
        this.focusY = focusY;
        this.isFocused = isFocused;
    }

    @Override
    protected Long doInBackground(byte[]... params) {
        // Stays -1 unless a record is created, and onPostExecute reads that as failure.
        long imageId = -1;
        final Activity activity = activityRef.get();
        if (activity != null) {
            byte[] data = params[0];
            // 1 is ExifInterface.ORIENTATION_NORMAL, so an image without a readable orientation is
            // left untransformed.
            int rotation = 1;
            // Orientation is read from the original bytes before decoding, because a decoded
            // Bitmap carries no EXIF data. Any failure here, including a missing IFD0 directory,
            // is swallowed and keeps the default.
            try {
                BufferedInputStream inStream = new BufferedInputStream(new ByteArrayInputStream(data));
                Metadata metadata = ImageMetadataReader.readMetadata(inStream, false);
                ExifIFD0Directory exifIFD0Directory = metadata.getDirectory(ExifIFD0Directory.class);
                if (exifIFD0Directory.containsTag(ExifIFD0Directory.TAG_ORIENTATION)) {
                    rotation = exifIFD0Directory.getInt(ExifIFD0Directory.TAG_ORIENTATION);
                }
            } catch (Exception e) {

            }
            try {
                // Decodes with a requested size of 512 by 512 through the helper; the sampling
                // rule itself lives there.
                Bitmap bitmap = ImageDecodeHelper.decodeBitmapFromByteArray(data, 512, 512);
                Matrix m = new Matrix();
                // Builds a matrix that undoes the EXIF orientation; values outside 1 to 8 match no
                // case and keep the identity matrix. The mirrored cases combine a rotation with a
                // left-right flip; for example, FLIP_VERTICAL is a 180 degree turn followed by a
                // left-right mirror, which equals a top-bottom mirror.
                switch (rotation) {
                    case ExifInterface.ORIENTATION_NORMAL:
                        // Do nothing. The original image is fine.
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        m.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        m.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        m.postRotate(270);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                        m.postScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        m.postRotate(180);
                        m.postScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                        m.postRotate(90);
                        m.postScale(-1, 1);
                        break;
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                        m.postRotate(270);
                        m.postScale(-1, 1);
                        break;
                }
                // Applies the matrix to the whole bitmap; a 90 or 270 degree turn swaps the
                // dimensions, so a 512 by 384 decode comes out 384 by 512. filter is false, so no
                // smoothing is applied while transforming.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
                imageId = InitRecognitionFromBitmap(imageId, activity, bitmap);
            } catch (OutOfMemoryError e) {
                Log.e("CameraActivity", "Image pre-process out of memory error");
            } catch (Exception e) {
                Log.e("CameraActivity", "Image pre-process error");
            }
        }
        return imageId;
    }

    @Override
    protected void onPostExecute(Long imageId) {
        final Activity activity = activityRef.get();
        // Ids of 0 or less, including the -1 default, count as failure.
        if (imageId > 0 && activity != null) {
            Intent intent = new Intent(activity, RecognitionActivity.class);
            intent.putExtra("imageId", imageId);
            intent.putExtra("barcodeCharacter", barcode);
            intent.putExtra("barcodeType", barcodeType);
            intent.putExtra("focusX", focusX);
            intent.putExtra("focusY", focusY);
            intent.putExtra("isFocused", isFocused);
            // Request code 1 lets the calling activity recognise this result in onActivityResult.
            activity.startActivityForResult(intent, 1);
        } else if (activity != null) {
            new AlertDialog.Builder(activity)
                    .setTitle("Recognition Failure")
                    .setMessage("Image Recognition cant start! Please check network and memory usage.")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        // Restarts the current screen by finishing it and launching a fresh
                        // instance of the same activity class.
                        public void onClick(DialogInterface dialog, int which) {
                            final Intent i = new Intent(activity, activity.getClass());
                            activity.finish();
                            activity.startActivity(i);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Inserts a row that holds only search_date, then queries the returned URI to read back the
     * generated _id. It returns -1 when that query has no rows. It runs on the caller's thread, so
     * when called from doInBackground it stays off the UI thread. The cursor is closed in finally,
     * even on the early return.
     */
    public static long InitImageRecord(Context caller, String search_date) {
        ContentValues values = new ContentValues();
        values.put("search_date", search_date);
        Uri uri = caller.getContentResolver().insert(ImageRecordsContract.ImageRecords.CONTENT_URI, values);

        Cursor cursor = caller.getContentResolver().query(uri, null, null, null, null);

        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex("_id"));
            }
        } finally {
            cursor.close();
        }
        return -1;
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100, keeps the bytes in ImageDataHolder under
     * lastImageTaken, then creates the image record and returns its id. A null bitmap still stores
     * an empty byte array and still creates a record.
     */
    public static long InitRecognitionFromBitmap(long imageId, Activity caller, Bitmap mBitmap) {
        // convert bitmap to byte
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (mBitmap != null) {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        byte[] imageBytes = baos.toByteArray();
        if (imageBytes != null) {
            ImageDataHolder.getInstance().saveData("lastImageTaken", imageBytes);
            imageId = InitImageRecord(caller, DateConversion.getCurrentDateTime());
        }
        return imageId;
    }
}
