/*
 * View extensions that slide views in from above and out upward with a 500 ms fade, hide the soft
 * keyboard, and expose selection and a timed show-then-hide as data-binding attributes.
 */
package com.evmeria.camfind.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.BindingAdapter

fun View.animateShowFromTop() {
    animate()
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The view is made visible at the start so that the slide-in can be seen.
                visibility = View.VISIBLE
                isEnabled = true
            }
        })
        .translationY(0f)
        .alpha(1f)
        .setDuration(500)
}

fun View.animateHideToTop() {
    animate()
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
                isEnabled = false
            }
        })
        .translationY(-height.toFloat())
        .alpha(0f)
        .setDuration(500)
}

/**
 * JvmName keeps these plain-View functions from clashing with the extensions, since both compile
 * to a static method taking a View.
 */
@JvmName("animateShowFromTopOf")
fun animateShowFromTop(view: View) = view.animateShowFromTop()

@JvmName("animateHideToTopOf")
fun animateHideToTop(view: View) = view.animateHideToTop()

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

@BindingAdapter("selected")
fun View.selected(selected: Boolean) {
    this.isSelected = selected
}


@BindingAdapter("time_animate_show")
fun View.timeAnimateShow(duration: Long = 0) {
    // Runs only for a positive duration while the view is fully transparent. For example, 3000
    // shows the view and hides it 3 s later on the current thread's looper.
    if (duration>0 && alpha == 0.0f) {
        animateShowFromTop()
        Handler().postDelayed({
            animateHideToTop()
        }, duration)
    }
}
