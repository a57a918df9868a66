/*
 * Describes an image the gallery code can address by full-size URI, show as a small thumbnail
 * bitmap and order by date taken, along with shared thumbnail size and rotation constants.
 */
package com.evmeria.camfind.gallery;

import android.graphics.Bitmap;
import android.net.Uri;

public interface IImage {
    int UNCONSTRAINED = -1;
    int THUMBNAIL_TARGET_SIZE = 320;
    int THUMBNAIL_MAX_NUM_PIXELS = 512 * 384;

    int MINI_THUMB_TARGET_SIZE = 96;
    int MINI_THUMB_MAX_NUM_PIXELS = 128 * 128;
    boolean ROTATE_AS_NEEDED = true;
    boolean NO_ROTATE = false;

    Uri fullSizeImageUri();

    Bitmap miniThumbBitmap();

    long getDateTaken();
}
