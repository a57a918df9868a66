// Stand-in for Fotoapparat's Resolution (the camera library is not served here): a preview,
// picture or frame size in pixels.
package io.fotoapparat.parameter

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height

    fun flipDimensions() = Resolution(height, width)
}
