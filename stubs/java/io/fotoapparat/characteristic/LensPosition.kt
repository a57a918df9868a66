// Stand-in for Fotoapparat's LensPosition (the camera library is not served here): the camera
// that a lens selector picks.
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Front : LensPosition()
    object Back : LensPosition()
}
