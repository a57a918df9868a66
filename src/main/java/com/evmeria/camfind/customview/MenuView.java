/*
 * Custom linear layout for a menu panel. Once its XML children are inflated, it looks up its rows,
 * fills in a version text and wires click and editor listeners. Each row tap starts a screen: the
 * tutorial, privacy or terms popovers, a store review page, or an email chooser prefilled with
 * device and network details. The search field sends its text, with a UTC timestamp, to the search
 * lists activity, and the voice row opens the voice activity. Every view field stays null until
 * onFinishInflate runs.
 */
package com.evmeria.camfind.customview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.Devices;
import com.evmeria.camfind.R;
import com.evmeria.camfind.activity.PopoverPrivacyActivity;
import com.evmeria.camfind.activity.PopoverTermsOfServiceActivity;
import com.evmeria.camfind.activity.PopoverTutorialActivity;
import com.evmeria.camfind.activity.VoiceActivity;
import com.evmeria.camfind.activity.search.SearchListsActivity;
import com.evmeria.camfind.constants.Constants;

import java.util.Locale;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class MenuView extends LinearLayout {


    private RelativeLayout mContainer;
    private RelativeLayout rl_voice;

    private View mRowBtnTutorial;
    private EditText mSeachField;

    private View mRowBtnPrivacy;
    private View mRowBtnTerms;
    private View mRowBtnReview;
    private View mRowBtnContact;
    private TextView mTextViewVersionInfo;



    /**
     * Constructors only pass through to LinearLayout. Children do not exist yet at construction,
     * so view lookup waits for onFinishInflate.
     */
    public MenuView(Context context) {
        super(context);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mContainer = findViewById(R.id.menu_view_container);
        rl_voice = findViewById(R.id.rl_voice);
        rl_voice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VoiceActivity.class);
                getContext().startActivity(intent);
            }
        });
        mRowBtnTutorial = findViewById(R.id.btn_row_tutorial);
        mRowBtnPrivacy = findViewById(R.id.btn_row_privacy);
        mRowBtnTerms = findViewById(R.id.btn_row_tos);
        mRowBtnReview = findViewById(R.id.btn_row_review);
        mRowBtnContact = findViewById(R.id.btn_row_contact);
        mTextViewVersionInfo = findViewById(R.id.version_text);
        mSeachField = findViewById(R.id.search_field);

        // Both calls dereference the fields found just above, so they must run after the lookups.
        // The listener fields are already set by instance initialisation at this point.
        updateVersionText();
        bindListeners();
    }

    /**
     * Returns 0 until the container has been laid out, and throws if called before inflation
     * because mContainer is still null.
     */
    public int getContainerWidth() {
        return mContainer.getWidth();
    }

    /**
     * Reads versionName and versionCode from the package manager. If the lookup fails before
     * either is read, version stays the empty string and the build number is 0.
     */
    private void updateVersionText() {

        String version = "";
        int buildNumber = 0;
        try {
            version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            buildNumber = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            buildNumber = 0;
        }

        // %s takes the version name and %d the build number, so version 1.2 with build 34 shows
        // "Version: 1.2 (34)".
        String text = String.format("app.example\nVersion: %s (%d)\nPowered by CloudSight\nSpeech recognition and/or text-to-speech (as appropriate)\nprovided by Nuance Communications, Inc.",version,buildNumber);
        mTextViewVersionInfo.setText(text);
    }

    private void bindListeners() {
        mRowBtnTutorial.setOnClickListener(onRowClickListener);
        mRowBtnPrivacy.setOnClickListener(onRowClickListener);
        mRowBtnTerms.setOnClickListener(onRowClickListener);
        mRowBtnReview.setOnClickListener(onRowClickListener);
        mRowBtnContact.setOnClickListener(onRowClickListener);
        mSeachField.setOnEditorActionListener(onSearchEditListener);
    }

    /**
     * The search and done IME actions both submit the field, and returning true consumes the
     * action. Any other action returns false so the editor's default handling runs. Empty text is
     * not filtered and is sent as an empty string.
     */
    TextView.OnEditorActionListener onSearchEditListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                String searchText = v.getText().toString();
                performSearch(searchText);
                return true;
            }
            return false;
        }
    };

    /**
     * Takes the current local time, shifts it into UTC with Joda-Time and prints it as yyyy-MM-dd
     * HH:mm:ss. At 14:30:00 local in a zone two hours ahead of UTC, the time part reads 12:30:00.
     */
    private void performSearch(String searchText){
        String timestamp = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                .print(LocalDateTime.now().toDateTime(DateTimeZone.getDefault()).toDateTime(DateTimeZone.UTC));

        Intent intent = new Intent(getContext(), SearchListsActivity.class);
        intent.putExtra(Constants.BUNDLE_SEARCHTEXT, searchText);
        intent.putExtra(Constants.BUNDLE_IS_FROM_RECOGNITION, true);
        intent.putExtra(Constants.BUNDLE_TIMESTAMP, timestamp);
        getContext().startActivity(intent);
    }

    /**
     * Dispatches on the tapped view's id. A view without one of the five row ids falls through and
     * does nothing.
     */
    View.OnClickListener onRowClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_row_tutorial) {
                Intent intent = new Intent(getContext(), PopoverTutorialActivity.class);
                getContext().startActivity(intent);
            } else if (v.getId() == R.id.btn_row_privacy) {
                Intent intent = new Intent(getContext(), PopoverPrivacyActivity.class);
                getContext().startActivity(intent);
            } else if (v.getId() == R.id.btn_row_tos) {
                Intent intent = new Intent(getContext(), PopoverTermsOfServiceActivity.class);
                getContext().startActivity(intent);
            } else if (v.getId() == R.id.btn_row_review) {
                String packageName = "";
                packageName += getContext().getPackageName();
                // Removes ".debug" so a debug build's package name maps to the one without it, for
                // example com.example.app.debug becomes com.example.app. The replace call removes
                // every occurrence, not only a trailing one.
                packageName = packageName.replace(".debug", "");

                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + packageName));
                getContext().startActivity(viewIntent);
            } else if (v.getId() == R.id.btn_row_contact) {
                // Same version lookup as updateVersionText. On NameNotFoundException the version
                // stays empty and the build number is 0.
                String version = "";
                int buildNumber = 0;
                try {
                    version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
                    buildNumber = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    buildNumber = 0;
                }

                // ACTION_SENDTO with mailto: data limits matches to mail handlers. The recipient
                // and subject travel as extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setType("text/html");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "CamFind - Contact Us");

                String versionStr = String.format("%s (%d)", version, buildNumber);
                String model = Devices.getDeviceName();
                String system = "Android OS, " + Build.VERSION.RELEASE;
                String locale = "" + Locale.getDefault();
                String network;
                ConnectivityManager conMgr = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
                // Only a connected Wi-Fi or mobile network is named. A null active network, a
                // disconnected one, or any other type reports "No Connection".
                if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    network = "WiFi";
                } else if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    network = "Cellular";
                } else {
                    network = "No Connection";
                }
                // Blank lines leave room for the user's message above a block of version, model,
                // OS release, locale and network.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Your Message:\n\n\n\n\nVersion:" + versionStr + "\nModel:" + model + "\nSystem:" + system + "\nLocale:" + locale + "\nNetwork:" + network + "\n");
                // The chooser shows the list of matching apps each time instead of opening a
                // default handler.
                getContext().startActivity(Intent.createChooser(emailIntent, "Send email..."));
            }
        }
    };
}
