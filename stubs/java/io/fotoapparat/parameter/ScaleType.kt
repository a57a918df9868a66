// Stand-in for Fotoapparat's ScaleType (the camera library is not served here): how CameraView
// fits the preview into itself.
package io.fotoapparat.parameter

sealed class ScaleType {
    /** The preview fills the view; what overflows is cut off. */
    object CenterCrop : ScaleType()

    /** The whole preview shows inside the view. */
    object CenterInside : ScaleType()
}
