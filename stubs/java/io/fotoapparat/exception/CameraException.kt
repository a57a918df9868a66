// Stand-in for Fotoapparat's camera exceptions (the camera library is not served here): what the
// camera error callback receives, and the failure to decode a taken photo.
package io.fotoapparat.exception

open class CameraException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

class UnsupportedLensException : CameraException("No camera matches the lens position selector")

class UnableToDecodeBitmapException : RuntimeException("The photo could not be decoded into a bitmap")
