/*
 * Gives every androidx Transition.TransitionListener callback an empty body, so a subclass such as
 * the one built by onTransitionEnd overrides only the single callback it needs.
 */
package com.evmeria.camfind.ui.main.recognition.animation

import androidx.transition.Transition

open class TransitionListener : Transition.TransitionListener {

    override fun onTransitionResume(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {}

    override fun onTransitionStart(transition: Transition) {}

}
