/*
 * Shares an image through the system chooser. shareImageFromUrl fetches the bitmap with the shared
 * Volley ImageLoader and, once it arrives, calls buildShareImageIntent. That method writes the
 * bitmap as a JPEG to external storage, turns the file into a content URI through FileProvider and
 * builds an ACTION_SEND intent, and attachAppPackage then adds a text message with the given link
 * and a store link. Every failure while building is reported as IllegalArgumentException, which
 * the URL path logs instead of passing on.
 */
package com.evmeria.camfind.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import androidx.core.content.FileProvider;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.evmeria.camfind.provider.files.FileProviderHelper;
import com.evmeria.camfind.request.RequestManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class IntentHelper
{
    private IntentHelper()
    {
    }

    public static void shareImageFromUrl(final Context context, String url, final String inpaintLink) throws IllegalArgumentException
    {
        if (TextUtils.isEmpty(url))
        {
            throw new IllegalArgumentException("image url cant be null");
        }
        RequestManager requestManager = RequestManager.getInstance(context);
        ImageLoader imageLoader = requestManager.getImageLoader();
        imageLoader.get(url, new ImageLoader.ImageListener()
        {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
            {
                Bitmap bitmap = response.getBitmap();
                // Volley can call onResponse right away with no bitmap when the image is not
                // cached, then again once it loads; returning here waits for that second call.
                if (bitmap == null)
                {
                    return;
                }
                Intent sendIntent;
                try
                {
                    // The app's own package name is passed as the store id, so the share text
                    // links back to this app.
                    sendIntent = buildShareImageIntent(context, bitmap, inpaintLink, context.getPackageName());
                } catch (IllegalArgumentException e)
                {
                    Log.e("IntentHelper", "share image error" + e);
                    return;
                }
                context.startActivity(Intent.createChooser(sendIntent, "Share Image"));
            }

            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.e("IntentHelper", "image url response error" + error);

            }
        });

    }

    public static Intent buildShareImageIntent(Context context, Bitmap bitmap, String inpaintLink, String inpaintPack) throws IllegalArgumentException
    {
        if (bitmap == null)
        {
            throw new IllegalArgumentException("Problem decoding into existing bitmap");
        }
        Uri imageUri = null;
        try
        {
            File mFolder = new File(Environment.getExternalStorageDirectory() + "/camfind_inpaint/");
            if (!mFolder.exists())
            {
                mFolder.mkdirs();
            }

            // Files go into a camfind_inpaint folder on external storage, named share plus the
            // current time in milliseconds, so each share gets a new file.
            File f = new File(Environment.getExternalStorageDirectory() + "/camfind_inpaint/" + "share" + System.currentTimeMillis() + ".jpg");
            FileProviderHelper.addFile(context, f.getAbsolutePath());

            try (OutputStream fout = new FileOutputStream(f))
            {
                // Written as JPEG at quality 85 of 100; any write error is rethrown with the same
                // message the caller already handles.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fout);
                fout.flush();
            } catch (Exception e)
            {
                throw new IllegalArgumentException("Problem decoding into existing bitmap");
            }

            imageUri = Uri.fromFile(f);
            if (TextUtils.isEmpty(imageUri.toString()))
            {
                throw new IllegalArgumentException("Problem decoding into existing bitmap");
            }
            // The file URI is replaced by a content URI from the FileProvider whose authority is
            // the package name plus .provider.files.GenericFileProvider. The read-permission flag
            // below lets the receiving app open it.
            imageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider.files.GenericFileProvider", f);
        } catch (Exception e)
        {
            throw new IllegalArgumentException("Problem decoding into existing bitmap");
        }


        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        attachAppPackage(inpaintLink, inpaintPack, shareIntent);
        return shareIntent;
    }


    private static void attachAppPackage(String inpaintLink, String inpaintPack, Intent shareIntent)
    {
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        messageBuilder.append("I discovered this with CamFind. \n\n" + inpaintLink + "\n\n Download on PlayStore: \nhttps://market.android.com/details?id=" + inpaintPack + "\n\n");
        shareIntent.putExtra(Intent.EXTRA_TEXT, messageBuilder);
    }
}
