/*
 * Gives every Animation.AnimationListener callback an empty body, so subclasses override only the
 * callbacks they need.
 */
package com.evmeria.camfind.ui.main.recognition.animation

import android.view.animation.Animation

open class AnimationListener : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}

}
