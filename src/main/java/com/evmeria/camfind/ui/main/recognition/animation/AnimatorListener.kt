/*
 * Gives every Animator.AnimatorListener callback an empty body, so a subclass overrides only the
 * start, end, cancel or repeat callbacks it needs.
 */
package com.evmeria.camfind.ui.main.recognition.animation

import android.animation.Animator

open class AnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
