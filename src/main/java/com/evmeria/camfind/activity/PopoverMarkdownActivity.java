/*
 * Base for full-screen popovers that render a bundled Markdown asset as HTML in a WebView, sliding
 * up on resume and down on pause. Subclasses call LoadMarkdownAsset from onCreate after
 * super.onCreate, because the web view is found there. The asset is read and converted on a
 * background thread, and the finished page is handed to the main thread for display.
 */
package com.evmeria.camfind.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.androidquery.util.AQUtility;
import com.commonsware.cwac.anddown.AndDown;
import com.evmeria.camfind.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class PopoverMarkdownActivity extends AppCompatActivity {

    private WebView mWebView;
    private View mCloseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popover_markdown);
        mWebView = findViewById(R.id.webview);
        mCloseView = findViewById(R.id.close_button);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to the popover replays the
        // slide-up.
        overridePendingTransition(R.anim.slide_in_up, R.anim.idle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.idle, R.anim.slide_out_down);
    }

    /**
     * Errors are shown rather than thrown: an IOException's text becomes the page body. Must run
     * after onCreate has set mWebView, because the posted runnable uses it.
     */
    protected void LoadMarkdownAsset(final String assetPath) {
        AQUtility.postAsync(new Runnable() {
            @Override
            public void run() {
                String str = "";
                try {
                    AndDown andDown = new AndDown();
                    str = andDown.markdownToHtml(readFileFromAsset(assetPath));
                } catch (IOException e) {
                    str = str + e.toString();
                }
                // Puts a stylesheet link into the app's assets ahead of the converted body so the
                // page picks up the markdown theme.
                final String html = String.format("<link rel=\"stylesheet\" type=\"text/css\" href=\"%s\" />%s",
                        "file:///android_asset/themes/markdown.css", str);
                // Load the rendered page into the web view on the main thread
                AQUtility.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadDataWithBaseURL("fake://", html, "text/html", "UTF-8", null);
                    }
                });
            }
        });
    }

    /**
     * Re-adds the platform line separator after each line so Markdown paragraph breaks survive; an
     * empty asset yields an empty string.
     */
    private String readFileFromAsset(String assetPath) throws IOException {
        String str = "";
        StringBuilder buf = new StringBuilder();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(getApplicationContext().getAssets().open(assetPath)));
            while ((str = in.readLine()) != null) {
                buf.append(str);
                buf.append(System.getProperty("line.separator"));
            }
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return new String(buf.toString());
    }
}
