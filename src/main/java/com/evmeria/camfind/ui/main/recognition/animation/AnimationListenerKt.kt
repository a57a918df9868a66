/*
 * Builds an AnimationListener that passes the finished animation to the given lambda; its other
 * callbacks do nothing.
 */
@file:JvmName("AnimationListenerKt")

package com.evmeria.camfind.ui.main.recognition.animation

import android.view.animation.Animation

fun onAnimationEnd(
    action: (Animation?) -> Unit
): AnimationListener = object : AnimationListener() {
    override fun onAnimationEnd(animation: Animation?) {
        action(animation)
    }
}
