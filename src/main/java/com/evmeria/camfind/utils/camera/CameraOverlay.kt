/*
 * Draws one blue outline over a camera preview. add stores a rectangle in frame coordinates with
 * the frame size and rotation, then onDraw scales it to the view's size and rotates the canvas
 * about its centre before stroking. flush empties the rectangle so nothing is drawn.
 */
package com.evmeria.camfind.utils.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class CameraOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paintStroke: Paint = Paint()
    private var rect: Rect = Rect()
    private var scaleRect: Rect = Rect()

    private var frameWidth = 0
    private var frameHeight = 0
    private var rotation = 0

    init {
        paintStroke.style = Paint.Style.STROKE
        paintStroke.color = Color.BLUE
        paintStroke.strokeWidth = 5f
    }

    fun add(rect: Rect, frameWidth: Int, frameHeight: Int, rotation: Int) {
        this.rotation = rotation
        this.frameWidth = frameWidth
        this.frameHeight = frameHeight
        this.rect = rect
        postInvalidate()
    }

    fun flush() {
        rect.setEmpty()
        postInvalidate()
    }

    /**
     * Maps a frame x coordinate to view pixels by the width ratio, truncating. For example, with a
     * 640-wide frame in a 1280-wide view, 100 becomes 200.
     */
    fun scaleX(value: Int): Int {
        return (value * (width.toFloat() / frameWidth)).toInt()
    }

    fun scaleY(value: Int): Int {
        return (value * (height.toFloat() / frameHeight)).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!rect.isEmpty) {
            scaleRect = Rect(
                scaleX(rect.left),
                scaleY(rect.top),
                scaleX(rect.right),
                scaleY(rect.bottom)
            )
            canvas.save()
            // The canvas turns by 360 minus rotation, so a rotation of 90 turns it 270 degrees
            // about the view centre. save and restore keep this turn from affecting later drawing.
            canvas.rotate((360 - rotation).toFloat(), (width / 2).toFloat(), (height / 2).toFloat())
            canvas.drawRect(scaleRect, paintStroke)
            canvas.restore()
        } else {
            flush()
        }
    }
}
