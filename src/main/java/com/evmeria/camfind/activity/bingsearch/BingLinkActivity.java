/*
 * Shows one web page inside an embedded WebView, with a title, back, forward and reload buttons,
 * and a slide-up panel for copying, mailing or opening the page address elsewhere. onCreate runs
 * init, setupDefaults and setupEvents in that order: init finds the views and reads the url,
 * search text and image url from the launching Intent, setupDefaults loads the url, and
 * setupEvents wires the listeners. The url field feeds both the first load and every panel action,
 * and it keeps the launch address even after the user follows links inside the page. While the
 * panel is open, every control under webLayout is disabled, and any panel button turns them back
 * on.
 */
package com.evmeria.camfind.activity.bingsearch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;
import com.evmeria.camfind.R;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.customview.ButtonSelectable;
import com.evmeria.camfind.customview.TextViewFonted;
import com.evmeria.camfind.manager.CamFindApplication;
import com.evmeria.camfind.util.IntentHelper;
import com.evmeria.camfind.util.WordUtils;

/**
 * Silences the lint warning raised by turning on JavaScript in setupDefaults.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BingLinkActivity extends Activity {

	private WebView webView;
	private ImageView btnOptionsMenu;
	private RelativeLayout slidingPanel, webLayout;
	private TextView tv_title, tv_url;
	private ImageView iv_close;
	private View dimView;

	private ImageView btnCanGoBack, btnCanForward, btnReload;
	private TextViewFonted browserUrl;
	private ButtonSelectable copyLink, mailLink, openInBrowser;
	private ButtonSelectable cancelButton;

	private ProgressBar progressBar;

	private String url, searchString, searchImageUrl;
	private Animation bottom_down;

	/**
	 * Rebuilt on each mail press, so the body never carries text from an earlier share.
	 */
	private SpannableStringBuilder builder;

	/**
	 * Serves all four panel buttons. Each press first re-enables the webLayout controls and hides
	 * the dim overlay, then branches on the view id. Copy and mail hide the panel at once,
	 * open-in-browser plays bottom_down before hiding it, and cancel leaves the panel INVISIBLE
	 * rather than GONE.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			disableEnableControls(true, webLayout);
			dimView.setVisibility(View.GONE);
			if (v.getId() == R.id.txtCopyLink) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(url);
				slidingPanel.setVisibility(View.GONE);
			} else if (v.getId() == R.id.txtMailLink) {
				builder = new SpannableStringBuilder();
				// A null searchString is concatenated as the text "null".
				builder.append("I discovered this was a "+searchString+" with CamFind and found the following webpage about it: \n");
				// The span covers exactly the url text; for example, a 70-character prefix and a
				// 25-character url give a span from 70 to 95. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
				// later inserted at either edge outside the link.
				int start = builder.length();
				builder.append(url);
				int end = builder.length();
				builder.setSpan(new URLSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/html");
				// An empty recipient list leaves the address for the user to fill in.
				intent.putExtra(Intent.EXTRA_EMAIL, new String[] {});
				intent.putExtra(Intent.EXTRA_SUBJECT, "I discovered this with CamFind");
				// The builder goes in as a CharSequence extra, so the URLSpan travels with the
				// text to apps that keep styled text.
				intent.putExtra(Intent.EXTRA_TEXT, builder);
				startActivity(Intent.createChooser(intent, "Send email..."));
				slidingPanel.setVisibility(View.GONE);
			} else if (v.getId() == R.id.txtOpeninBrowser) {
				CamFindApplication.getTracker().send(MapBuilder.createEvent("uiAction", "buttonPress", "loadTargetInSafari", null).set("&cd", "Web Result Activity").build());
				FlurryAgent.logEvent("loadTargetInSafari");							
				// An ad listing without a link brings no url, and there is no page to open.
				if (url != null) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}
				slidingPanel.startAnimation(bottom_down);
				slidingPanel.setVisibility(View.GONE);
			} else if(v.getId() == R.id.btnCancel){
				disableEnableControls(true, webLayout);

				dimView.setVisibility(View.GONE);
				slidingPanel.startAnimation(bottom_down);
				slidingPanel.setVisibility(View.INVISIBLE);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bing_linklayout);

		init();
		setupDefaults();
		setupEvents();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if(getActionBar() != null)
			getActionBar().setTitle(searchString);
		getMenuInflater().inflate(R.menu.share_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Shares the search image together with the search text. An IllegalArgumentException becomes a
	 * toast and a Crashlytics report instead of a crash; any other item falls through to the
	 * default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.shareImage) {
			try {
				IntentHelper.shareImageFromUrl(this, searchImageUrl, searchString);
			} catch (IllegalArgumentException e) {
				Toast.makeText(this, "Image cant be shared. Please check network and memory usage.", Toast.LENGTH_LONG).show();
				Log.e("SearchListsActivity", "image load error");
				Crashlytics.logException(e);
			}
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Must run before setupDefaults and setupEvents, because both use the views and the url found
	 * here.
	 */
	private void init() {
		webView = findViewById(R.id.webview);
		progressBar = findViewById(R.id.progressBar);
		btnOptionsMenu = findViewById(R.id.btnOptions);
		slidingPanel = findViewById(R.id.slidingPanel);
		webLayout = findViewById(R.id.webLayout);
		dimView = findViewById(R.id.dimView);
		tv_title = findViewById(R.id.tv_title);
		tv_url = findViewById(R.id.tv_url);
		iv_close = findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();				
			}
		});
		btnCanGoBack = findViewById(R.id.btnCanGoBack);
		btnCanForward = findViewById(R.id.btnCanForward);
		btnReload = findViewById(R.id.btnreload);

		browserUrl = findViewById(R.id.txtUrl);
		copyLink = findViewById(R.id.txtCopyLink);
		mailLink = findViewById(R.id.txtMailLink);
		openInBrowser = findViewById(R.id.txtOpeninBrowser);
		cancelButton = findViewById(R.id.btnCancel);

		bottom_down = AnimationUtils.loadAnimation(this, R.anim.bottom_down);

		// GridImageActivity leaves this extra out when its ad listing has no link, so url can be
		// null.
		url = getIntent().getStringExtra(Constants.BUNDLE_URL);
		searchString = getIntent().getStringExtra(
				Constants.BUNDLE_SEARCHTEXT);
		searchImageUrl=getIntent().getStringExtra(Constants.BUNDLE_IMAGE_URL);
		
		tv_title.setText(WordUtils.capitalizeFully(searchString));
		tv_url.setText(url);
	}

	/**
	 * The buttons start enabled; updateButtonsStatus sets their real state once the first page
	 * starts loading.
	 */
	private void setupDefaults() {
		dimView.setVisibility(View.GONE);
		webView.getSettings().setJavaScriptEnabled(true);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);

		btnCanGoBack.setEnabled(true);
		btnCanForward.setEnabled(true);
		btnReload.setEnabled(true);

	}

	private void setupEvents() {

		btnOptionsMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Disabling the page and toolbar stops taps from reaching them behind the dim
				// overlay while the panel is up.
				disableEnableControls(false, webLayout); 
				browserUrl.setText(url);
				dimView.setVisibility(View.VISIBLE);
				// The slide-up animation is loaded on each open, while bottom_down is loaded once
				// in init and reused.
				Animation animation = AnimationUtils.loadAnimation(BingLinkActivity.this, R.anim.bottom_up);
				slidingPanel.startAnimation(animation);
				slidingPanel.setVisibility(View.VISIBLE);
			}
		});

		btnCanGoBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (webView.canGoBack()) {
					webView.goBack();
				}
			}
		});

		btnCanForward.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (webView.canGoForward()) {
					webView.goForward();
				}
			}
		});

		btnReload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reloads from inside the page script, which only works because JavaScript is
				// enabled in setupDefaults.
				webView.loadUrl("javascript:window.location.reload( true )");
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressBar.setVisibility(View.VISIBLE);
				updateButtonsStatus();
			}			

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				progressBar.setVisibility(View.GONE);
				updateButtonsStatus();
				super.onPageFinished(view, url);
			}
		});

		copyLink.setOnClickListener(onClickListener);
		mailLink.setOnClickListener(onClickListener);
		openInBrowser.setOnClickListener(onClickListener);
		cancelButton.setOnClickListener(onClickListener);
	}

	/**
	 * Both buttons follow the WebView history: enabled with the active icon when a step is
	 * possible, and disabled with the inactive icon otherwise.
	 */
	private void updateButtonsStatus() {

		btnCanGoBack.setEnabled(webView.canGoBack());
		btnCanForward.setEnabled(webView.canGoForward());
		if (webView.canGoBack()) {
			btnCanGoBack.setEnabled(true);
			btnCanGoBack.setBackgroundResource(R.drawable.ic_back);
		}
		else {
			btnCanGoBack.setEnabled(false);
			btnCanGoBack.setBackgroundResource(R.drawable.ic_back_inactive);
		}
		if (webView.canGoForward()) {
			btnCanForward.setEnabled(true);
			btnCanForward.setBackgroundResource(R.drawable.ic_forward);
		}
		else {
			btnCanForward.setEnabled(false);
			btnCanForward.setBackgroundResource(R.drawable.ic_forward_inactive);
		}

	}

	/**
	 * Walks the tree depth-first and sets the flag on every descendant of vg, but not on vg
	 * itself.
	 */
	private void disableEnableControls(boolean enable, ViewGroup vg){
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
            	disableEnableControls(enable, (ViewGroup)child);
            }
        }
    }
}
