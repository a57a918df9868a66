// Stand-in for Fotoapparat's PhotoResult, Photo and BitmapPhoto (camera library, not served here):
// the JPEG taken and its decoding; toBitmap also stands top-level, as the app imports it.
package io.fotoapparat.result

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.fotoapparat.exception.UnableToDecodeBitmapException

/** The encoded (JPEG) photo and the clockwise rotation, in degrees, that the image carries. */
class Photo(val encodedImage: ByteArray, val rotationDegrees: Int)

data class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)

class PhotoResult internal constructor(private val pendingResult: PendingResult<Photo>) {

    fun toBitmap(): PendingResult<BitmapPhoto> = pendingResult.toBitmap()
}

fun PendingResult<Photo>.toBitmap(): PendingResult<BitmapPhoto> = transform { photo ->
    val bitmap = BitmapFactory.decodeByteArray(photo.encodedImage, 0, photo.encodedImage.size)
            ?: throw UnableToDecodeBitmapException()
    BitmapPhoto(bitmap, photo.rotationDegrees)
}
