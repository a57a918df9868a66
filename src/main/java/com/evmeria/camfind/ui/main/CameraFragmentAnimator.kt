/*
 * Plays a one-time launch animation on the make-photo button and its shadow from a camera fragment
 * binding. animateLaunch waits for the first pre-draw pass, when sizes are measured, then reveals
 * both views. Both views grow from 0 to 1.1 while sliding up. When that ends, the button shrinks
 * to 1.0 while the shadow grows to 1.2 and then shrinks to 1.0. Each step starts the next from its
 * listener's end callback, and fillAfter holds every end scale until the next animation takes
 * over.
 */
package com.evmeria.camfind.ui.main

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.evmeria.camfind.databinding.FragmentCameraBinding
import com.evmeria.camfind.ui.main.recognition.animation.AnimationListener
import com.evmeria.camfind.ui.main.recognition.animation.onAnimationEnd

class CameraFragmentAnimator(private val binding: FragmentCameraBinding) {

    companion object {
        /**
         * This is the peak scale of the button and the level the shadow starts from; the button
         * returns from it to 1.0.
         */
        private const val BUTTON_MAKE_PHOTO_SCALE = 1.1f
        /**
         * This is the peak scale of the shadow, a little above the button's, so the shadow briefly
         * shows around it.
         */
        private const val SHADOW_BUTTON_MAKE_PHOTO_SCALE = 1.2f
    }

    /**
     * Starting animate when view are launched.
     * Zoom in make photo button and shadow to and back.
     */
    fun animateLaunch() {

        val viewTreeObserver = binding.root.viewTreeObserver

        viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {

                    zoomInMakePhotoButton(onAnimationEnd {
                        normalizeMakePhotoButton()
                        zoomInShadow(onAnimationEnd {
                            normalizeShadow()
                        })
                    })

                    // The views are shown in the same pre-draw that starts the animation, so they
                    // first appear at the animation's start scale of 0.
                    binding.buttonMakePhoto.visibility = View.VISIBLE
                    binding.buttonMakePhotoShadow.visibility = View.VISIBLE

                    // Removing listeners, because we don't need it
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnPreDrawListener(this)
                    } else {
                        binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                    }

                    // Returning true lets this frame draw instead of cancelling it.
                    return true
                }
            })
    }


    /**
     * Zoom in button make photo.
     * Move buttons up.
     *
     * @param listener Listener which will handle animation events
     */
    private fun zoomInMakePhotoButton(listener: Animation.AnimationListener = AnimationListener()) {

        // The scale runs from 0 to 1.1 on both axes around the view's centre, with a pivot of 0.5
        // relative to itself.
        val scaleAnimation = ScaleAnimation(
            0f, BUTTON_MAKE_PHOTO_SCALE,
            0f, BUTTON_MAKE_PHOTO_SCALE,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)

        // The view starts offset down by half its own height and rises to 0. For example, a
        // 100px-tall button starts 50px low; this relies on the height already measured by
        // pre-draw.
        val translateAnimation = TranslateAnimation(0f, 0f,
            binding.buttonMakePhoto.height / 2f.toFloat(), 0f)

        val animation = AnimationSet(true).apply {
            addAnimation(scaleAnimation)
            addAnimation(translateAnimation)
            fillAfter = true
            duration = 300L
            setAnimationListener(listener)
        }
        binding.buttonMakePhoto.startAnimation(animation)
        // The shadow runs the same AnimationSet object, so it grows and rises in step with the
        // button.
        binding.buttonMakePhotoShadow.startAnimation(animation)
    }

    /**
     * Normalize size of button make photo.
     *
     * @param listener Listener which will handle animation events
     */
    private fun normalizeMakePhotoButton(listener: Animation.AnimationListener = AnimationListener()) {
        // This step runs for 200ms, but the shadow steps start from the same callback and take
        // 100ms each, so the two run side by side.
        val scaleAnimation = ScaleAnimation(
            BUTTON_MAKE_PHOTO_SCALE, 1f,
            BUTTON_MAKE_PHOTO_SCALE, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)

        val animation = AnimationSet(true).apply {
            addAnimation(scaleAnimation)
            fillAfter = true
            duration = 200L
            setAnimationListener(listener)
        }
        binding.buttonMakePhoto.startAnimation(animation)
    }

    /**
     * Zoom shadow out of button make photo.
     *
     * @param listener Listener which will handle animation events
     */
    private fun zoomInShadow(listener: Animation.AnimationListener = AnimationListener()) {

        // The shadow starts at 1.1, where fillAfter left it after the launch zoom, so no jump is
        // visible.
        val scaleAnimation = ScaleAnimation(BUTTON_MAKE_PHOTO_SCALE, SHADOW_BUTTON_MAKE_PHOTO_SCALE,
            BUTTON_MAKE_PHOTO_SCALE, SHADOW_BUTTON_MAKE_PHOTO_SCALE,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)

        val animation = AnimationSet(true).apply {
            addAnimation(scaleAnimation)
            fillAfter = true
            duration = 100L
            setAnimationListener(listener)
        }
        binding.buttonMakePhotoShadow.startAnimation(animation)
    }

    /**
     * Normalize size of shadow of button make photo.
     *
     * @param listener Listener which will handle animation events
     */
    private fun normalizeShadow(listener: Animation.AnimationListener = AnimationListener()) {

        // This scales from 1.2 back to 1.0 over 100ms and ends the chain, because the default
        // listener starts nothing further.
        val scaleAnimation = ScaleAnimation(
            SHADOW_BUTTON_MAKE_PHOTO_SCALE, 1f,
            SHADOW_BUTTON_MAKE_PHOTO_SCALE, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)

        val animation = AnimationSet(true).apply {
            addAnimation(scaleAnimation)
            fillAfter = true
            duration = 100L
            setAnimationListener(listener)
        }
        binding.buttonMakePhotoShadow.startAnimation(animation)
    }
}
