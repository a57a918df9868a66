// Stand-in for Fotoapparat's Flash parameter (the camera library is not served here): the flash
// modes the app stores and selects.
package io.fotoapparat.parameter

sealed class Flash {
    object Off : Flash()
    object On : Flash()
    object Auto : Flash()
    object AutoRedEye : Flash()
    object Torch : Flash()
}
