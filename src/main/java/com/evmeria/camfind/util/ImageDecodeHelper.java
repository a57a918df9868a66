/*
 * Every decode here runs twice. A bounds-only pass fills outWidth and outHeight without allocating
 * pixels, calculateInSampleSize picks the factor from them, and a second pass decodes at that
 * factor. File, content Uri and byte array inputs all follow this same sequence.
 */
package com.evmeria.camfind.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images scaled down by a power of two so that they are no smaller than the requested
 * size, e.g. a 4000x3000 photo asked for at 512x512 decodes at 1000x750.
 */
public class ImageDecodeHelper {

    private ImageDecodeHelper() {
    }

    public static Bitmap decodeSampleBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds pass returns no bitmap, so its result is dropped. Only the option fields it
        // fills are used.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // BitmapFactory returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeSampleBitmapFromUri(ContentResolver resolver, Uri uri, int reqWidth, int reqHeight) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The Uri is opened twice because the first decode consumes the stream, and decodeStream
        // closes each one. openInputStream throws FileNotFoundException when the Uri cannot be
        // opened.
        decodeStream(resolver.openInputStream(uri), options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return decodeStream(resolver.openInputStream(uri), options);
    }

    /**
     * Null data (nothing to decode) gives null.
     */
    public static Bitmap decodeBitmapFromByteArray(byte[] data, int reqWidth, int reqHeight) {
        if (data == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Closes the stream whatever the decode does. A failing close is ignored, so the bitmap or the
     * decode's own exception is what reaches the caller.
     */
    private static Bitmap decodeStream(InputStream in, BitmapFactory.Options options) {
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // The loop only doubles, so the factor is a power of two, chosen while halving again still
        // keeps both sides at least the requested size. For example, 3000x2000 asked for at
        // 800x600 passes at 1500x1000, fails at 750x500, and returns 2.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
