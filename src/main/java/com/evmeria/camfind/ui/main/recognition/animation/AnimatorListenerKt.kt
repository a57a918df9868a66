/*
 * Builds an AnimatorListener that hands the animator to the lambda when it ends; start, repeat and
 * cancel do nothing.
 */
@file:JvmName("AnimatorListenerKt")

package com.evmeria.camfind.ui.main.recognition.animation

import android.animation.Animator

fun onAnimatorEnd(
    action: (animator: Animator) -> Unit
): AnimatorListener = object : AnimatorListener() {
    override fun onAnimationEnd(animator: Animator) {
        action(animator)
    }
}
