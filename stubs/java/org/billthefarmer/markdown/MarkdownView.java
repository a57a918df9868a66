// Stand-in for MarkdownView (org.billthefarmer.markdown, not served here): a WebView showing a
// markdown file (asset or URL) rendered to HTML with commonmark, as the real view does.
package org.billthefarmer.markdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class MarkdownView extends WebView {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the file at url once read; a file that can't be read leaves the view as it is. */
    public void loadMarkdownFile(String url) {
        Context context = getContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String markdown;
            try (InputStream in = url.startsWith(ASSET_PREFIX)
                    ? context.getAssets().open(url.substring(ASSET_PREFIX.length()))
                    : new URL(url).openStream()) {
                markdown = read(in);
            } catch (IOException e) {
                return;
            }
            String html = HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown));
            main.post(() -> loadDataWithBaseURL(url, html, "text/html", "UTF-8", null));
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
