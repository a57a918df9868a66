/*
 * Builds a TransitionListener that calls the lambda with the transition when it ends; its other
 * callbacks do nothing.
 */
@file:JvmName("TransitionListenerKt")

package com.evmeria.camfind.ui.main.recognition.animation

import androidx.transition.Transition

fun onTransitionEnd(
    action: (Transition) -> Unit
): TransitionListener = object : TransitionListener() {
    override fun onTransitionEnd(transition: Transition) {
        action(transition)
    }
}
