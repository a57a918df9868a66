// Stand-in for Fotoapparat's FocusMode parameter (the camera library is not served here): the
// focus modes the app selects among.
package io.fotoapparat.parameter

sealed class FocusMode {
    object Fixed : FocusMode()
    object Auto : FocusMode()
    object ContinuousFocusPicture : FocusMode()
}
