/*
 * Swipe callbacks for four directions with empty default bodies, so implementers override only the
 * ones they need.
 */
package io.fotoapparat.util

interface IOnSwipeListener {
    fun onSwipeTop() {}
    fun onSwipeBottom() {}
    fun onSwipeRight() {}
    fun onSwipeLeft() {}
}
