// Stand-in for play-services-vision's Frame (Mobile Vision, which needs the Play services app): the
// image a detector looks at.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap image) {
            frame.bitmap = image;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
