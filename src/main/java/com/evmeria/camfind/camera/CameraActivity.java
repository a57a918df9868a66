/*
 * Runs the camera screen as a fragment that hosts a child CameraFragment and turns each captured
 * photo into a stored image record. A shutter press plays a click sound, disables the button and
 * asks the child fragment to take a picture. The child reports back through onPictureTaken with a
 * bitmap and focus data. The camera is then paused and a background task compresses the bitmap to
 * JPEG, keeps the bytes in ImageDataHolder and inserts a database row. The task then opens
 * RecognitionActivity with the new row id, or shows a failure dialog that returns to the splash
 * screen. In either case the shutter is re-enabled one second later.
 */
package com.evmeria.camfind.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.common.DateConversion;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.RecognitionActivity;
import com.evmeria.camfind.ui.SplashActivity;
import com.evmeria.camfind.contracts.ImageRecordsContract;
import com.evmeria.camfind.manager.ImageDataHolder;
import com.evmeria.camfind.util.MarshMallowPermissionManager;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

public class CameraActivity extends Fragment implements CameraFragmentListener {
    // region constants
    public final static String TAG = "Mustache/CameraActivity";
    private static final int PICTURE_QUALITY = 90;
    // endregion


    // region member variables
    private ImageButton shutterButton = null;
    /**
     * Created in onCreateView, so releaseCamera and resumeCamera do nothing while it is still
     * null.
     */
    private CameraFragment cameraFragment = null;
    /**
     * Set in onAttach, which runs before onCreateView, where it is handed to the CameraFragment
     * constructor.
     */
    private Context mContext = null;
    /**
     * Created lazily on the first shutter press, reused for later shots and released in onDestroy.
     */
    private MediaPlayer _shootMP = null;
    // endregion

    public static long InitRecognitionFromBitmap(long imageRecordId, Activity activity, Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        if (null != bitmap)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);

        // With a null bitmap nothing is compressed and this array is empty but not null, so the
        // record below is still written.
        byte[] bytearray = output.toByteArray();
        if (null != bytearray) {
            // Only the record id goes into the recognition intent; the JPEG bytes stay in this
            // process-wide holder under the key "lastImageTaken".
            ImageDataHolder.getInstance().saveData("lastImageTaken", bytearray);

            Context context = activity;
            // write image record to database
            String timeStamp = DateConversion.getCurrentDateTime();
            imageRecordId = InitImageRecord(context, timeStamp);
        }

        return imageRecordId;
    }

    /**
     * Does the JPEG compression and the content-provider insert off the main thread, then carries
     * the barcode and focus values to the recognition screen as intent extras.
     */
    class StartRecognitionFromBytes extends AsyncTask<Bitmap, Void, Long> {
        // ref to current activity. This is required because async task result function is called even if activity is destroyed.
        private final WeakReference<Activity> activityRef;
        private final String barcode;
        private final String barcodeType;
        private final float focusX;
        private final float focusY;
        private final boolean isFocused;

        private StartRecognitionFromBytes(Activity activity, String barcode, String barcodeType, float focusX_, float focusY_, boolean isFocused_) {
            activityRef = new WeakReference<Activity>(activity);
            this.barcode = barcode;
            this.barcodeType = barcodeType;
            focusX = focusX_;
            focusY = focusY_;
            isFocused = isFocused_;
        }

        @Override
        protected Long doInBackground(Bitmap... params) {
            // The activity may be gone by the time this runs; the result is then -1, and
            // onPostExecute neither starts an intent nor shows a dialog.
            Activity currentActivity = activityRef.get();
            long imageRecordId = -1;

            if (currentActivity != null) {
                Bitmap bitmap = params[0];

                // Compressing a full camera bitmap can exhaust memory, so OutOfMemoryError is
                // caught as well; in both catch cases the id stays -1 and the failure dialog is
                // shown.
                try {
                    imageRecordId = InitRecognitionFromBitmap(-1, currentActivity, bitmap);
                } catch (OutOfMemoryError e) {
                    Log.e("CameraActivity", "Image pre-process out of memory error");
                } catch (Exception e) {
                    Log.e("CameraActivity", "Image pre-process error");
                }
            }

            return imageRecordId;
        }

        @Override
        protected void onPostExecute(Long id) {
            final Activity activity = activityRef.get();

            // A -1 from a failed compress or insert, or from a query that found no row, fails this
            // test and leads to the failure dialog.
            if ((id > 0) && (activity != null)) {
                Intent i = new Intent(activity, RecognitionActivity.class);

                i.putExtra("imageId", id);
                i.putExtra("barcodeCharacter", barcode);
                i.putExtra("barcodeType", barcodeType);
                i.putExtra("focusX", focusX);
                i.putExtra("focusY", focusY);
                i.putExtra("isFocused", isFocused);
                activity.startActivityForResult(i, 1);
            } else {

                if (activity != null) {
                    new AlertDialog.Builder(activity)
                            .setTitle("Recognition Failure")
                            .setMessage("Image Recognition cant start! Please check network and memory usage.")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming the dialog finishes the host activity and
                                    // restarts the app at the splash screen.
                                    Intent showSplash = new Intent(activity, SplashActivity.class);
                                    activity.finish();
                                    activity.startActivity(showSplash);
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }

            //enable button
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread one second after the result arrives, in both the
                    // success and failure branches, and undoes the disabling done by the shutter
                    // click listener.
                    shutterButton.setEnabled(true);
                    shutterButton.setClickable(true);
                    shutterButton.setImageResource(R.drawable.btn_capture_active);
                }
            }, 1000);

        }
    }

    /**
     * Inserts a row holding only search_date, then queries the URI the insert returned to read
     * back the generated _id. The result is -1 if that query finds no row.
     */
    public static long InitImageRecord(Context context, String timeStamp) {
        ContentValues contentUpdate = new ContentValues();

        contentUpdate.put("search_date", timeStamp);
        Uri uri = context.getContentResolver().insert(ImageRecordsContract.ImageRecords.CONTENT_URI, contentUpdate);

        Cursor c = context.getContentResolver().query(
                uri,  // The content URI of the inserted record
                null,                       // The columns to return for each row
                null,                    // Selection criteria
                null,                     // Selection arguments
                null);                       // The sort order for the returned rows

        try {
            boolean bHasData = c.moveToFirst();
            return bHasData ? c.getLong(c.getColumnIndex("_id")) : -1;
        } finally {
            // Closing in finally releases the cursor even when the return expression throws, for
            // example on a missing _id column.
            c.close();
        }
    }

    // region overrides

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mContext = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is still built while the permission request is pending; if the grant arrives
        // with request code 3, onRequestPermissionsResult restarts the camera.
        if (!MarshMallowPermissionManager.checkPermissionForCamera(getContext())) {
            MarshMallowPermissionManager.requestPermissionForCamera(getActivity());
        }

        View view = inflater.inflate(R.layout.activity_camera, null);

        // Add an instance of CameraFragment to the camera_fragment element in the layout
        cameraFragment = new CameraFragment(this, mContext);
        // The child is added under the camera_fragment container; takePicture later looks it up by
        // that same id.
        getChildFragmentManager().beginTransaction().add(R.id.camera_fragment, cameraFragment, "CameraFragment").commit();

        // setup picture button
        shutterButton = view.findViewById(R.id.shutter_button);
        shutterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order on each press: click sound, then disable the button and show the disabled
                // icon, then capture. The button stays off until the recognition task finishes.
                shootSound();

                shutterButton.setEnabled(false);
                shutterButton.setClickable(false);

                shutterButton.setImageResource(R.drawable.btn_capture_disabled);

                takePicture(view);
            }
        });

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 3: {
                // Calls this fragment's onResume directly, which releases and reopens the child
                // camera now that permission may be granted.
                onResume();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        // Releasing before resuming makes the child camera reopen from a paused state, even if it
        // was already running.
        releaseCamera();
        resumeCamera();

        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (_shootMP != null) {
            _shootMP.release();
            _shootMP = null;
        }
        super.onDestroy();
    }

    // endregion

    // region public interface

    public void releaseCamera() {
        if (cameraFragment != null)
            cameraFragment.onPause();
    }

    public void resumeCamera() {
        if (cameraFragment != null)
            cameraFragment.onResume();
    }

    public void shootSound() {
        // The music stream's current volume is captured so it can be restored after the click has
        // played.
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        final int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // The volume is forced to the stream maximum so the click is audible; the posted runnable
        // below puts back the saved value after 200 ms.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        if (_shootMP == null) {
            _shootMP = MediaPlayer.create(getContext(), Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
        }
        // MediaPlayer.create returns null when the sound cannot be loaded, so the click is skipped
        // instead of crashing.
        if (_shootMP != null) {
            _shootMP.start();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }
        }, 200);

    }

    public void takePicture(View view) {

        view.setEnabled(false);

        // Fetches the child through the fragment manager by container id; this is the instance
        // committed in onCreateView.
        CameraFragment cameraFragment = (CameraFragment) getChildFragmentManager().findFragmentById(R.id.camera_fragment);
        cameraFragment.takePicture();
    }

    // endregion

    // region CameraFragmentListener

    @Override
    public void onPictureTaken(byte[] data) {

    }

    @Override
    public void onPictureTaken(Bitmap bitmap, float focusX, float focusY, boolean isFocused) {
        // The camera is paused while the photo is processed and is reopened on the next onResume,
        // for example when returning from RecognitionActivity.
        releaseCamera();

        // Barcode text and type are passed as empty strings, so the recognition screen receives
        // only the focus data from a camera shot.
        StartRecognitionFromBytes imageProcess = new StartRecognitionFromBytes(getActivity(), "", "", focusX, focusY, isFocused);
        imageProcess.execute(bitmap);
    }


    @Override
    public void onCameraError() {

    }

    // endregion

}
