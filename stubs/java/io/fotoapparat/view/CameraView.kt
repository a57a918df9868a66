// Stand-in for Fotoapparat's CameraView (the camera library is not served here): a FrameLayout
// holding the TextureView that shows the camera preview, sized by the scale type.
package io.fotoapparat.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class CameraView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textureView = TextureView(context)
    private var scaleType: ScaleType = ScaleType.CenterCrop
    private var previewResolution: Resolution? = null
    private var textureListener: ((SurfaceTexture?) -> Unit)? = null

    /** The preview surface once the view has one, null before. */
    @Volatile
    internal var texture: SurfaceTexture? = null
        private set

    init {
        clipChildren = true
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                texture = surface
                textureListener?.invoke(surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                texture = null
                textureListener?.invoke(null)
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        addView(textureView)
    }

    internal fun setTextureListener(listener: (SurfaceTexture?) -> Unit) {
        textureListener = listener
    }

    internal fun setScaleType(scaleType: ScaleType) {
        this.scaleType = scaleType
        requestLayout()
    }

    /** The preview size as it shows on screen (already turned by the display orientation). */
    internal fun setPreviewResolution(resolution: Resolution) {
        previewResolution = resolution
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        val preview = previewResolution
        if (preview == null || preview.width == 0 || preview.height == 0) {
            textureView.layout(0, 0, width, height)
            return
        }
        val scaleX = width.toFloat() / preview.width
        val scaleY = height.toFloat() / preview.height
        val scale = if (scaleType == ScaleType.CenterCrop) max(scaleX, scaleY) else min(scaleX, scaleY)
        val childWidth = (preview.width * scale).roundToInt()
        val childHeight = (preview.height * scale).roundToInt()
        val childLeft = (width - childWidth) / 2
        val childTop = (height - childHeight) / 2
        textureView.measure(
                MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
        )
        textureView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
    }
}
