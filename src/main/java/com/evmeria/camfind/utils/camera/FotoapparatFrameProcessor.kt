/*
 * Looks for a barcode in one preview frame. It builds a detector for all formats and converts the
 * frame's NV21 bytes to a JPEG, then to a Bitmap. It then runs detection on a vision Frame built
 * from that bitmap. A new detector is created and released on every call. The result is the first
 * barcode found, or null.
 */
package com.evmeria.camfind.utils.camera

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.SparseArray
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.evmeria.camfind.base.App
import io.fotoapparat.preview.Frame
import java.io.ByteArrayOutputStream

class FotoapparatFrameProcessor {

    companion object {

        fun processFrame(frame: Frame): Barcode? {
            val builder: BarcodeDetector.Builder =
                BarcodeDetector.Builder(App.applicationContext()).setBarcodeFormats(Barcode.ALL_FORMATS)

            val detector: BarcodeDetector = builder.build()

            // A detector that is not operational is released and null is returned before the frame
            // is converted.
            if (!detector.isOperational) {
                detector.release()
                return null
            }
            val stream = ByteArrayOutputStream()
            val yuv = YuvImage(
                frame.image, ImageFormat.NV21,
                frame.size.width,
                frame.size.height,
                null
            )
            // Compresses the whole frame, from (0,0) to its full width and height, at quality 100.
            yuv.compressToJpeg(
                Rect(
                    0,
                    0,
                    frame.size.width,
                    frame.size.height
                ), 100, stream
            )

            val bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size())
            stream.close()
            val fr: com.google.android.gms.vision.Frame =
                com.google.android.gms.vision.Frame.Builder().setBitmap(bitmap).build()

            val barcodes: SparseArray<Barcode?> = detector.detect(fr)
            detector.release()
            // valueAt(0) takes the first entry in the SparseArray's key order, so any other
            // barcodes in the frame are ignored.
            return if ( barcodes.size() > 0 ) {
                barcodes.valueAt( 0 )
            } else {
                null
            }
        }
    }
}
