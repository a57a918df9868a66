// Stand-in for Fotoapparat's FpsRange (the camera library is not served here): a preview frame
// rate range, in frames per 1000 seconds as Camera.Parameters gives it.
package io.fotoapparat.parameter

data class FpsRange(val min: Int, val max: Int) : Comparable<FpsRange> {
    override fun compareTo(other: FpsRange): Int =
            compareValuesBy(this, other, { it.max }, { it.min })
}
