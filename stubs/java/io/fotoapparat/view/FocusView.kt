// Stand-in for Fotoapparat's FocusView with the fork's setOnSwipeListener (library not served
// here): a tap focuses there and shows the ring, a fling goes to the swipe listener.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import io.fotoapparat.util.IOnSwipeListener
import kotlin.math.abs

class FocusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var feedbackCircle: FeedbackCircleView? = null
    private var focalPointListener: ((x: Float, y: Float, width: Int, height: Int) -> Unit)? = null
    private var onSwipeListener: IOnSwipeListener? = null
    private val swipeDistance = 100 * resources.displayMetrics.density / 2
    private val swipeVelocity = 100 * resources.displayMetrics.density

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            focalPointListener?.invoke(e.x, e.y, width, height)
            circle().let { it.showAt(e.x - it.width / 2, e.y - it.height / 2) }
            performClick()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val listener = onSwipeListener ?: return false
            if (e1 == null) return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            if (abs(dx) > abs(dy)) {
                if (abs(dx) < swipeDistance || abs(velocityX) < swipeVelocity) return false
                if (dx > 0) listener.onSwipeRight() else listener.onSwipeLeft()
            } else {
                if (abs(dy) < swipeDistance || abs(velocityY) < swipeVelocity) return false
                if (dy > 0) listener.onSwipeBottom() else listener.onSwipeTop()
            }
            return true
        }
    })

    init {
        clipToPadding = false
        clipChildren = false
    }

    fun setOnSwipeListener(listener: IOnSwipeListener) {
        onSwipeListener = listener
    }

    internal fun setFocalPointListener(listener: (x: Float, y: Float, width: Int, height: Int) -> Unit) {
        focalPointListener = listener
    }

    /** The layout's own FeedbackCircleView child if it has one, else one of this view's making. */
    private fun circle(): FeedbackCircleView = feedbackCircle
            ?: ((0 until childCount).map { getChildAt(it) }.firstOrNull { it is FeedbackCircleView } as FeedbackCircleView?
                    ?: FeedbackCircleView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) })
                    .also { feedbackCircle = it }

    override fun onFinishInflate() {
        super.onFinishInflate()
        circle()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    override fun performClick(): Boolean = super.performClick()
}
