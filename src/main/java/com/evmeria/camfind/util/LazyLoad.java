package com.evmeria.camfind.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.evmeria.camfind.request.RequestManager;

/**
 * Loads list images from their URLs through the shared Volley ImageLoader, showing a progress bar
 * until each one arrives.
 */
public class LazyLoad {

    private final ImageLoader imageLoader;

    public LazyLoad(Context context) {
        imageLoader = RequestManager.getInstance(context).getImageLoader();
    }

    /**
     * The progress bar shows while loading and hides when the image is set or the load fails; an
     * empty URL only hides it.
     */
    public void LoadImages(String url, final ImageView imageView, final ProgressBar progressBar) {
        if (TextUtils.isEmpty(url)) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        imageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley answers at once with a null bitmap while the image is still loading.
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
