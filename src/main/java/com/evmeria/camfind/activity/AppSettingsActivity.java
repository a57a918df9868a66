/*
 * Settings screen that shows the installed version name and turns six selectable views into
 * actions: the tutorial, the store listing, a share chooser, a prefilled contact mail and two
 * legal web pages. onCreate inflates the layout, then init binds the views and fills the version
 * label, then setUpEvents registers this activity as their single click listener. init must run
 * first, or the listeners would be set on null fields. Pressing back finishes the screen with
 * result code 10.
 */
package com.evmeria.camfind.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.evmeria.camfind.R;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.customview.ButtonSelectable;
import com.evmeria.camfind.ui.TutorialActivity;

import java.util.Locale;

public class AppSettingsActivity extends FragmentActivity implements
		View.OnClickListener {

	private ButtonSelectable txtTutorial, txtReview, txtshare, txtSend,
			txtPrivacy, txtTerms;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial);
		init();
		setUpEvents();
	}

	private void init() {
		txtTutorial = findViewById(R.id.txtTutorial);
		txtReview = findViewById(R.id.txtReview);
		txtshare = findViewById(R.id.txtShare);
		txtSend = findViewById(R.id.txtMessage);
		txtPrivacy = findViewById(R.id.txtPrivacy);
		txtTerms = findViewById(R.id.txtTerms);

		TextView versionText = findViewById(R.id.txtVersion);
		PackageInfo pInfo;

		// The package info is looked up under this app's own package name. If that throws
		// NameNotFoundException, the stack trace is printed and the label keeps its layout text.
		try {
			pInfo = AppSettingsActivity.this.getPackageManager()
					.getPackageInfo(
							AppSettingsActivity.this.getPackageName(), 0);
			String version = pInfo.versionName;
			versionText.setText(version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	private void setUpEvents() {
		txtTutorial.setOnClickListener(this);
		txtReview.setOnClickListener(this);
		txtshare.setOnClickListener(this);
		txtSend.setOnClickListener(this);
		txtPrivacy.setOnClickListener(this);
		txtTerms.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// All six views share this listener, so the branch is chosen by comparing the clicked
		// view's id with each field's id. An id that matches none of them does nothing.
		if (v.getId() == txtTutorial.getId()) {
			Intent i = new Intent(AppSettingsActivity.this,
					TutorialActivity.class);
			startActivity(i);
		} else if (v.getId() == txtReview.getId()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The market URI is built from the running package name, so the listing follows
			// whatever package the app is installed under.
			intent.setData(Uri.parse("market://details?id="
					+ AppSettingsActivity.this.getPackageName()));
			startActivity(intent);
		} else if (v.getId() == txtshare.getId()) {
			SpannableStringBuilder builder = new SpannableStringBuilder();
			builder.append("Discover the world around you with CamFind\n Download on PlayStore: "
					+ "\nhttps://market.android.com/details?id="
					+ AppSettingsActivity.this.getPackageName() + "\n\n");

			// The share text goes out through a chooser so the user picks the target app. The
			// subject is left empty.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/html");
			/* Fill it with Data */
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, builder);
			/* Send it off to the Activity-Chooser */
			startActivity(Intent.createChooser(emailIntent, "compatible apps:"));
		} else if (v.getId() == txtSend.getId()) {
			Intent mailer = new Intent(android.content.Intent.ACTION_SEND);
			mailer.setType("text/html");
			mailer.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "contact@app.example" });
			mailer.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"CamFind - Contact Us");

			// The mail body is a diagnostic block: a fixed version string, the device model from
			// Build.MODEL, the default locale through its toString, and the network type.
			String version = "1.0";
			String phoneModel = Build.MODEL;
			String locale = "" + Locale.getDefault();
			String network = "No Connection";

			// The connectivity lookup runs only when the shared Constants flag is set. If the flag
			// is unset, or getActiveNetworkInfo returns null, the body reports No Connection.
			if (Constants.ISNETAVAILABLE) {

				ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

				NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
				if (networkInfo != null) {
					network = "" + networkInfo.getTypeName();
				}
			}
			mailer.putExtra(android.content.Intent.EXTRA_TEXT, "Your Message:"
					+ "\n\n\n\n\nVersion:" + version + "\nSystem:" + phoneModel
					+ "\nLocale:" + locale + "\nNetwork:" + network + "\n");
			startActivity(Intent.createChooser(mailer, "Send email..."));
		} else if (v.getId() == txtPrivacy.getId()) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://app.example/legal/privacy.html"));
			startActivity(browserIntent);
		} else if (v.getId() == txtTerms.getId()) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://app.example/legal/terms_of_service.html"));
			startActivity(browserIntent);
		}
	}

	@Override
	public void onBackPressed() {
		// Result code 10 is set before finish so the launching activity can tell that this screen
		// was closed with back.
		setResult(10);
		finish();
	}
}
