// Stand-in for play-services-maps' MapView (Google Maps for Android, which needs the Play services
// app): a plain view of its GoogleMap that draws the markers around the camera's target (Web
// Mercator at the camera's zoom) on a plain ground; a tap goes to the map's click listener.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    private val map = GoogleMap(this)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * resources.displayMetrics.density }

    init {
        setWillNotDraw(false)
        setBackgroundColor(Color.rgb(232, 234, 227))
        setOnClickListener { map.click() }
    }

    /** The library adds its drawing view here; this plain view draws itself. */
    open fun onCreate(savedInstanceState: Bundle?) {
    }

    /** Hands the map to the callback on the main thread, as the library does once the map is ready. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val camera = map.camera ?: return
        val scale = 256 * 2.0.pow(camera.zoom.toDouble()) * resources.displayMetrics.density
        val center = project(camera.target)
        for (marker in map.markers) {
            val point = project(marker.options.position ?: continue)
            val x = (width / 2 + (point.first - center.first) * scale).toFloat()
            val y = (height / 2 + (point.second - center.second) * scale).toFloat()
            val icon = marker.options.icon?.bitmap
            if (icon != null) canvas.drawBitmap(icon, x - icon.width / 2, y - icon.height, paint)
            else canvas.drawCircle(x, y, paint.textSize / 2, paint.apply { color = Color.RED })
            marker.options.title?.let { canvas.drawText(it, x, y + paint.textSize, paint.apply { color = Color.BLACK }) }
        }
    }

    /** A point's place on the Web Mercator square of side 1. */
    private fun project(point: LatLng) = Pair((point.longitude + 180) / 360,
            0.5 - ln(tan(PI / 4 + Math.toRadians(point.latitude) / 2)) / (2 * PI))
}
