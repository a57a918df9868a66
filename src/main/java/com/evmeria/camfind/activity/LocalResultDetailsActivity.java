/*
 * Shows one local search result passed in through Intent extras: a blurred header image, the name,
 * distance and review count, phone, address, and two actions. onCreate reads every extra into
 * fields first and then binds the views. The directions and business-page click handlers read
 * those fields later, so they see whatever the launching Intent supplied, including null for
 * extras that were absent. Location comes from the enabled providers' cached fixes, both at
 * creation and again on each directions tap. The image is loaded asynchronously and blurred before
 * it is shown.
 */
package com.evmeria.camfind.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmeria.camfind.R;
import com.evmeria.camfind.util.Blur;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class LocalResultDetailsActivity extends Activity {

    /**
     * Extra keys the launching activity must use; every value is read with getStringExtra, so
     * numbers such as distance, lat and lon must be sent as strings.
     */
    public static final String IMAGE_KEY = "image_key";
    public static final String DISTANCE_KEY = "distance_key";
    public static final String NAME_KEY = "name_key";
    public static final String REVIEWS_KEY = "reviews_key";
    public static final String ID_KEY = "id_key";
    public static final String PHONE_KEY = "phone_key";
    public static final String ADDRESS_KEY = "address_key";
    public static final String LAT_KEY = "lat_key";
    public static final String LON_KEY = "lon_key";

    private LinearLayout ll_back;
    private LinearLayout ll_yelp;
    private ImageView item_image;
    private TextView tv_name;
    private TextView tv_details;
    private TextView tv_phone;
    private TextView tv_address;
    private TextView tv_directions;
    private String imageUrl;
    /**
     * onCreate overwrites this default with the extra, which may be null; the TextUtils.isEmpty
     * check below covers that case.
     */
    private String distance = "0.0";
    private String name;
    private String reviews;
    private String id;
    private String lat;
    private String lon;
    private String phone;
    private String address;

    private LocationManager mLocationManager;
    private Location myLocation;
    /**
     * Kept in a field because Picasso holds only a weak reference to a Target, so a target held
     * nowhere else could be collected before the image arrives.
     */
    private Target imageTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_result_details);
        imageUrl = getIntent().getStringExtra(IMAGE_KEY);
        distance = getIntent().getStringExtra(DISTANCE_KEY);
        name = getIntent().getStringExtra(NAME_KEY);
        reviews = getIntent().getStringExtra(REVIEWS_KEY);
        id = getIntent().getStringExtra(ID_KEY);
        lat = getIntent().getStringExtra(LAT_KEY);
        lon = getIntent().getStringExtra(LON_KEY);
        phone = getIntent().getStringExtra(PHONE_KEY);
        address = getIntent().getStringExtra(ADDRESS_KEY);
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        item_image = findViewById(R.id.item_image);
        // setImage's callback writes to item_image, so the view must be found before the load
        // starts.
        setImage();
        tv_name = findViewById(R.id.tv_name);
        tv_details = findViewById(R.id.tv_details);
        if (!TextUtils.isEmpty(name))
            tv_name.setText(name);
        // The details line is set only when both distance and reviews are present; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(distance) && !TextUtils.isEmpty(reviews)) {
            // Distance arrives as meters in string form; a non-numeric value makes parseFloat
            // throw NumberFormatException.
            double tm = Float.parseFloat(distance);
            // meters to miles
            double miles = tm * 0.000621371192;
            // Truncates toward zero instead of rounding: "2500" meters gives 1.553 miles, shown as
            // "1 Miles - 42 Reviews" when reviews is "42". Anything under 1609 meters shows as 0.
            tm = (int) miles;
            tv_details.setText(String.format("%s Miles - %s Reviews", String.valueOf((int) tm), reviews));
        }
        tv_phone = findViewById(R.id.tv_phone);
        tv_phone.setText(phone);
        tv_address = findViewById(R.id.tv_address);
        tv_address.setText(address);
        myLocation = getLastKnownLocation();
        tv_directions = findViewById(R.id.tv_directions);
        tv_directions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up again on each tap because the fix taken in onCreate may be missing or
                // stale.
                myLocation = getLastKnownLocation();
                // With no cached fix, or with either coordinate missing, the tap does nothing.
                if (myLocation != null && lat != null && lon != null) {
                    // The current position becomes the start and the result's coordinates the
                    // destination; the system picks which app handles ACTION_VIEW.
                    Intent attractionIntent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(String.format("http://maps.google.com/maps?saddr=%s,%s&daddr=%s,%s",
                                    String.valueOf(myLocation.getLatitude()), String.valueOf(myLocation.getLongitude()),
                                    lat, lon
                            )));
                    startActivity(attractionIntent);
                }
            }
        });
        ll_yelp = findViewById(R.id.ll_yelp);
        ll_yelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Without a business id the tap does nothing.
                if (id != null) {
                    // Uses the app's own URI scheme when that package is installed, and otherwise
                    // the web page for the same id.
                    if (appInstalledOrNot("com.yelp.android")) {
                        intent.setData(Uri.parse("yelp:///biz/" + id));
                    } else {
                        intent.setData(Uri.parse("http://www.yelp.com/biz/" + id));
                    }

                    // Starting only when some activity resolves the Intent avoids
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Returns the most precise cached fix across all enabled providers, judged by getAccuracy, a
     * radius in meters where smaller wins: gps at 8 m beats network at 40 m. Providers with no
     * cached fix are skipped, and the result is null when none has one. No new fix is requested.
     */
    private Location getLastKnownLocation() {
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, and that case
     * maps to false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }

    private void setImage() {
        // On load the bitmap goes through Blur.fastblur and the result is shown. A failed load
        // leaves item_image as it was, because both other callbacks are empty.
        Picasso.with(this).load(imageUrl)
                .into(imageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                        Bitmap resBitmap = Blur.fastblur(bitmap, 1f, 3);
                        // Keeps the view update on the main thread, whichever thread delivers the
                        // callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                item_image.setImageBitmap(resBitmap);
                            }
                        });
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
    }

}
