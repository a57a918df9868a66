/*
 * Runs the recognition screen's animations: the launch sequence, a looping loader, a carousel of
 * similar objects, the result reveal and the finish. It uses two mechanisms. One edits a
 * ConstraintSet and applies it to binding.main through a TransitionManager delayed transition. The
 * other plays a frame range on the single identifyAnimation Lottie view. Public methods chain
 * private steps through completion callbacks, and image rounding and finish fire their listener
 * only after both their transition and their Lottie segment have ended. Every Lottie segment
 * shares one view, and each new segment drops the listeners of the one before it.
 */
package com.evmeria.camfind.ui.main.recognition.animation

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.airbnb.lottie.LottieDrawable
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentRecognitionBinding

/**
 * Keeps no fields besides the binding. Per-call progress lives in local variables captured by
 * closures, so a fresh set of flags exists for each call.
 */
class RecognitionViewAnimator(private val binding: FragmentRecognitionBinding) {

    fun animateLaunch(
        animationFinishedListener: () -> Unit = {}
    ) {
        // Defers the sequence by LAUNCH_DELAY (10 ms) on the root view's message queue. The
        // caller's listener is only reached from inside this chain.
        binding.root.postDelayed({
            animateImageRounding {
                // The title transition and the circle hop start together. Only the hop's end
                // reaches the listener, so the listener does not wait for the title transition.
                animateShowTitleAndButton()
                animateCircleHopping { animationFinishedListener() }
            }
        }, LAUNCH_DELAY)
    }

    /**
     * The loader repeats frames 37–96 with LottieDrawable.INFINITE, so it never ends by itself. It
     * stops only when a later animateLottieView call replaces its frame range.
     */
    fun animateLoading() {
        animateLottieLoading()
    }

    fun animateSimilarObjects(similarObjects: List<String>, onAnimationFinished: () -> Unit = {}) {
        // Views are used in the order 1, 3, 2, 4, not in numeric order.
        val views = listOf(
            binding.textSimilarObject1,
            binding.textSimilarObject3,
            binding.textSimilarObject2,
            binding.textSimilarObject4
        )

        // Items are consumed from this copy, so the caller's list is left unchanged.
        val mutableSimilarObjects = similarObjects.toMutableList()
        // Starting at -1 makes the first moveToNextViewIndex call land on index 0.
        var viewToAnimateIndex = -1
        fun moveToNextViewIndex() {
            // Wraps around after the last view. With 4 views the index goes 3 → 0, so a fifth
            // object reuses textSimilarObject1.
            viewToAnimateIndex = viewToAnimateIndex.let { if (it + 1 == views.size) 0 else it + 1 }
        }

        fun nextSimilarObject(): String? {
            // Pops the head of the list. remove(it) deletes the first equal element, which is that
            // head, so duplicate strings are consumed one at a time. Returns null once the list is
            // empty.
            return mutableSimilarObjects.firstOrNull()?.also { mutableSimilarObjects.remove(it) }
        }

        // Shows the similar objects one by one, cycling through the text views
        fun recursiveAnimate() {
            moveToNextViewIndex()
            val similarObject = nextSimilarObject()
            // Checked after the pop, so only the last object's hide carries onAnimationFinished.
            // For [a, b]: after taking a, [b] remains and gets a no-op; after taking b, the list
            // is empty and b's hide finishes.
            val onHidden = if (mutableSimilarObjects.isEmpty()) {
                { onAnimationFinished() }
            } else {
                {}
            }
            // recursiveAnimate is the onShown callback, so the next object starts as soon as the
            // previous one is fully shown and overlaps its hide. For an empty input nothing
            // animates and onAnimationFinished is never called.
            similarObject?.let {
                animateSimilarObject(it, views[viewToAnimateIndex], ::recursiveAnimate, onHidden)
            }
        }

        recursiveAnimate()
    }

    fun animateShowResult(result: String, animationFinishedListener: () -> Unit = {}) {
        // The text is set before the delayed transition, so the reveal animates the view with its
        // final content.
        binding.textIdentifyResult.text = result
        binding.textIdentifyResult.postDelayed({
            animateConstraintsShowResult(
                onTransitionEnd { animationFinishedListener() }
            )
        }, SHOW_RESULT_DELAY)
    }

    fun animateFinish(animationFinishedListener: () -> Unit = {}) {
        var constraintsAnimationFinished = false
        var lottieAnimationFinished = false
        // Both flags are captured by these handlers. Whichever of the transition or the Lottie
        // segment ends second sees both flags true and invokes the listener.
        animateConstraintsFinish(object : TransitionListener() {
            override fun onTransitionStart(transition: Transition) {
                // The finish frames 97–104 start only when the constraint transition starts, so
                // both run side by side.
                animateLottieFinish(onAnimatorEnd {
                    lottieAnimationFinished = true
                    animateFinishInvokeListenerIfFinished(
                        constraintsAnimationFinished,
                        lottieAnimationFinished,
                        animationFinishedListener
                    )
                })
            }

            override fun onTransitionEnd(transition: Transition) {
                constraintsAnimationFinished = true
                animateFinishInvokeListenerIfFinished(
                    constraintsAnimationFinished,
                    lottieAnimationFinished,
                    animationFinishedListener
                )
            }
        })
    }

    /**
     * Gate shared by both end handlers of animateFinish. It passes only when both flags are true.
     */
    private fun animateFinishInvokeListenerIfFinished(
        constraintsAnimationFinished: Boolean,
        lottieAnimationFinished: Boolean,
        animationFinishedListener: () -> Unit
    ) {
        if (constraintsAnimationFinished && lottieAnimationFinished)
            animationFinishedListener()
    }

    /**
     * Uses the same two-flag pattern as animateFinish: the Lottie frames 0–12 start from
     * onTransitionStart, and the listener waits for both to end.
     */
    private fun animateImageRounding(animationFinishedListener: () -> Unit = {}) {
        var constraintsAnimationFinished = false
        var lottieAnimationFinished = false
        animateConstraintsImageRounding(object : TransitionListener() {
            override fun onTransitionStart(transition: Transition) {
                animateLottieImageRounding(onAnimatorEnd {
                    lottieAnimationFinished = true
                    animateImageRoundingInvokeListenerIfFinished(
                        constraintsAnimationFinished,
                        lottieAnimationFinished,
                        animationFinishedListener
                    )
                })
            }

            override fun onTransitionEnd(transition: Transition) {
                constraintsAnimationFinished = true
                animateImageRoundingInvokeListenerIfFinished(
                    constraintsAnimationFinished,
                    lottieAnimationFinished,
                    animationFinishedListener
                )
            }
        })
    }

    /**
     * Same gate as animateFinishInvokeListenerIfFinished, used by the image-rounding step.
     */
    private fun animateImageRoundingInvokeListenerIfFinished(
        constraintsAnimationFinished: Boolean,
        lottieAnimationFinished: Boolean,
        animationFinishedListener: () -> Unit
    ) {
        if (constraintsAnimationFinished && lottieAnimationFinished)
            animationFinishedListener()
    }

    private fun animateConstraintsImageRounding(transitionListener: Transition.TransitionListener =
                                                    TransitionListener()) {
        animateConstraints({ constraints ->
            constraints.setDimensionRatio(binding.identifyImage.id, "H,1:1")
            constraints.connect(
                binding.identifyImage.id, ConstraintSet.END, R.id.guidelineRoundedImageEnd,
                ConstraintSet.END
            )
            constraints.connect(
                binding.identifyImage.id, ConstraintSet.START, R.id.guidelineRoundedImageStart,
                ConstraintSet.START
            )
        }, TransitionSet().apply {
            // Only ChangeBounds is used, so the image's size and position animate without any
            // fade.
            addTransition(ChangeBounds())
            duration = IMAGE_ROUNDING_CONSTRAINTS_DURATION
            addListener(transitionListener)
        })
    }

    private fun animateLottieImageRounding(animatorListener: Animator.AnimatorListener = AnimatorListener()) {
        animateLottieView(
            IMAGE_ROUNDING_LOTTIE_START_FRAME,
            IMAGE_ROUNDING_LOTTIE_END_FRAME,
            animatorListener
        )
    }

    private fun animateCircleHopping(animationFinishedListener: () -> Unit = {}) {
        // Circle-hop frames 13–36 play once, and their end invokes the listener.
        animateLottieCircleHopping(onAnimatorEnd { animationFinishedListener() })
    }

    private fun animateLottieCircleHopping(animatorListener: Animator.AnimatorListener = AnimatorListener()) {
        animateLottieView(
            CIRCLE_HOPPING_LOTTIE_STAR_FRAME,
            CIRCLE_HOPPING_LOTTIE_END_FRAME,
            animatorListener
        )
    }

    private fun animateShowTitleAndButton(animationFinishedListener: () -> Unit = {}) {
        animateConstraintsShowTitleAndButton(onTransitionEnd { animationFinishedListener() })
    }

    private fun animateConstraintsShowTitleAndButton(transitionListener: Transition.TransitionListener =
                                                         TransitionListener()) {
        animateConstraints({ constraints ->
            constraints.setVisibility(R.id.title, View.VISIBLE)
            constraints.setVisibility(R.id.subtitle, View.VISIBLE)
            constraints.setVisibility(R.id.button_cancel, View.VISIBLE)
            constraints.connect(
                R.id.title, ConstraintSet.TOP,
                R.id.guidelineTitleShowed, ConstraintSet.TOP
            )
            constraints.connect(
                R.id.subtitle, ConstraintSet.TOP,
                R.id.guidelineTitleStart, ConstraintSet.TOP
            )
        }, AutoTransition().apply {
            // ORDERING_TOGETHER runs AutoTransition's fades and bound changes in parallel over 450
            // ms instead of one after another.
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = SHOW_TITLE_AND_BUTTON_DURATION
            addListener(transitionListener) })
    }

    private fun animateLottieLoading(animatorListener: Animator.AnimatorListener = AnimatorListener()) {
        animateLottieView(
            LOADING_LOTTIE_STAR_FRAME,
            LOADING_LOTTIE_END_FRAME,
            animatorListener,
            repeatCount = LottieDrawable.INFINITE
        )
    }

    /**
     * Sets the text, slides the view in, then calls onShown and starts the hide. onHidden runs
     * after the hide ends.
     */
    private fun animateSimilarObject(
        similarObject: String,
        view: TextView,
        onShown: () -> Unit = {},
        onHidden: () -> Unit = {}
    ) {
        view.text = similarObject
        animateSimilarObjectShow(view) {
            onShown()
            animateSimilarObjectHide(view) { onHidden() }
        }
    }

    private fun animateSimilarObjectShow(view: TextView, function: () -> Unit = {}) {
        val animationSet = AnimationSet(true).apply {
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            addAnimation(TranslateAnimation(
                -view.right.toFloat(), 0f,
                0f, 0f
            ))
            interpolator = DecelerateInterpolator()
            // fillAfter keeps the view at full opacity in its final place after the show ends.
            // Without it the view would revert to its untransformed state.
            fillAfter = true
            duration = SHOW_SIMILAR_OBJECT_DURATION
            setAnimationListener(onAnimationEnd { function() })
        }
        view.startAnimation(animationSet)
    }

    private fun animateSimilarObjectHide(view: TextView, function: () -> Unit = {}) {
        val animationSet = AnimationSet(true).apply {
            addAnimation(AlphaAnimation(1.0f, 0.0f))
            addAnimation(TranslateAnimation(
                0f, view.left.toFloat(),
                0f, 0f
            ))
            interpolator = AccelerateInterpolator()
            fillAfter = true
            duration = HIDE_SIMILAR_OBJECT_DURATION
            setAnimationListener(onAnimationEnd { function() })
        }
        view.startAnimation(animationSet)
    }

    private fun animateConstraintsShowResult(transitionListener: Transition.TransitionListener =
                                                 TransitionListener()) {
        animateConstraints({ constraints ->
            constraints.connect(
                R.id.text_identify_result,
                ConstraintSet.TOP,
                R.id.textSimilarObject1,
                ConstraintSet.TOP
            )
            // The bottom constraint is cleared, so the result hangs from its top anchor at
            // textSimilarObject1 instead of being placed between two anchors.
            constraints.clear(R.id.text_identify_result, ConstraintSet.BOTTOM)
            constraints.setVisibility(R.id.text_identify_result, View.VISIBLE)
        }, AutoTransition().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = SHOW_RESULT_DURATION
            addListener(transitionListener)
        })
    }

    private fun animateConstraintsFinish(transitionListener: Transition.TransitionListener =
                                             TransitionListener()) {
        animateConstraints({ constraints ->
            constraints.connect(
                R.id.text_identify_result,
                ConstraintSet.BOTTOM,
                R.id.button_cancel,
                ConstraintSet.TOP
            )
            constraints.clear(R.id.text_identify_result, ConstraintSet.TOP)
            constraints.setVisibility(R.id.text_identify_result, View.INVISIBLE)
            constraints.setVisibility(R.id.button_cancel, View.INVISIBLE)
            // The square ratio set during rounding is removed, so the fixed height below decides
            // the image size.
            constraints.setDimensionRatio(binding.identifyImage.id, null)
            constraints.connect(
                binding.identifyImage.id,
                ConstraintSet.END,
                R.id.guidelineImageFinishEnd,
                ConstraintSet.END
            )
            constraints.connect(
                binding.identifyImage.id,
                ConstraintSet.START,
                R.id.guidelineImageFinishStart,
                ConstraintSet.START
            )
            constraints.connect(
                binding.identifyImage.id,
                ConstraintSet.BOTTOM,
                R.id.guidelineImageFinishBottom,
                ConstraintSet.TOP
            )
            constraints.clear(binding.identifyImage.id, ConstraintSet.TOP)
            // Height is 70% of the root height. For a 2000 px root that gives 1400 px, with the
            // bottom anchored above guidelineImageFinishBottom.
            constraints.constrainHeight(
                binding.identifyImage.id,
                (binding.root.height * IMAGE_HEIGHT_PERCENT).toInt()
            )
            constraints.setVisibility(R.id.title, View.INVISIBLE)
            constraints.setVisibility(R.id.subtitle, View.INVISIBLE)
            // Title and subtitle switch from top to bottom anchoring on the same guidelines, so
            // they slide up above them while fading out.
            constraints.clear(R.id.title, ConstraintSet.TOP)
            constraints.connect(
                R.id.title,
                ConstraintSet.BOTTOM,
                R.id.guidelineTitleShowed,
                ConstraintSet.TOP
            )
            constraints.clear(R.id.subtitle, ConstraintSet.TOP)
            constraints.connect(
                R.id.subtitle,
                ConstraintSet.BOTTOM,
                R.id.guidelineTitleStart,
                ConstraintSet.TOP
            )
        }, AutoTransition().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            // The finish transition lasts 150 ms. Its end only sets a flag; the listener waits for
            // the Lottie segment too.
            duration = FINISH_CONSTRAINTS_DURATION
            addListener(transitionListener)
        })
    }

    private fun animateLottieFinish(animatorListener: Animator.AnimatorListener = AnimatorListener()) {
        animateLottieView(
            FINISH_LOTTIE_START_FRAME,
            FINISH_LOTTIE_END_FRAME,
            animatorListener
        )
    }

    private fun animateLottieView(
        startFrame: Int, endFrame: Int, animatorListener: Animator.AnimatorListener,
        repeatCount: Int = 0, repeatMode: Int = LottieDrawable.RESTART
    ) {
        // Old listeners are removed first, so an earlier segment's end callback cannot fire while
        // this one plays.
        binding.identifyAnimation.removeAllAnimatorListeners()
        binding.identifyAnimation.setMinAndMaxFrame(startFrame, endFrame)
        binding.identifyAnimation.repeatCount = repeatCount
        binding.identifyAnimation.repeatMode = repeatMode
        binding.identifyAnimation.playAnimation()
        // The listener is added after playAnimation starts this segment's range and repeat
        // settings.
        binding.identifyAnimation.addAnimatorListener(animatorListener)
    }

    private fun animateConstraints(updateConstraints: (ConstraintSet) -> Unit, transition: Transition) {
        // The set is cloned from the live layout, so only the edited constraints change and each
        // step builds on the layout left by earlier steps.
        val constraints = ConstraintSet().apply { clone(binding.main) }
        updateConstraints(constraints)
        // beginDelayedTransition must come before applyTo so the transition records the start
        // state before the constraints change.
        TransitionManager.beginDelayedTransition(binding.main, transition)
        constraints.applyTo(binding.main)
    }

    companion object {
        /**
         * Fraction of the root height given to the image in the finished layout.
         */
        const val IMAGE_HEIGHT_PERCENT = 0.7f
        /**
         * Frame ranges of one Lottie composition: rounding 0–12, hop 13–36, loading 37–96, finish
         * 97–104, with no overlap.
         */
        private const val CIRCLE_HOPPING_LOTTIE_STAR_FRAME = 13
        private const val CIRCLE_HOPPING_LOTTIE_END_FRAME = 36
        private const val LOADING_LOTTIE_STAR_FRAME = 37
        private const val LOADING_LOTTIE_END_FRAME = 96
        private const val IMAGE_ROUNDING_LOTTIE_START_FRAME = 0
        private const val IMAGE_ROUNDING_LOTTIE_END_FRAME = 12
        private const val FINISH_LOTTIE_START_FRAME = 97
        private const val FINISH_LOTTIE_END_FRAME = 104
        /**
         * Delays and durations are in milliseconds.
         */
        private const val SHOW_RESULT_DELAY = 50L
        private const val LAUNCH_DELAY = 10L
        private const val SHOW_RESULT_DURATION = 500L
        private const val SHOW_TITLE_AND_BUTTON_DURATION = 450L
        private const val IMAGE_ROUNDING_CONSTRAINTS_DURATION = 450L
        private const val SHOW_SIMILAR_OBJECT_DURATION = 500L
        private const val HIDE_SIMILAR_OBJECT_DURATION = 1000L
        private const val FINISH_CONSTRAINTS_DURATION = 150L
    }
}
