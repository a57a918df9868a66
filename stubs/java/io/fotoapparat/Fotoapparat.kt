// Stand-in for Fotoapparat, the camera library (not served here): drives android.hardware.Camera:
// lens and parameter selectors, preview in CameraView, frame processing, focus, pictures.
@file:Suppress("DEPRECATION")

package io.fotoapparat

import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.ImageFormat
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.WindowManager
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.exception.CameraException
import io.fotoapparat.exception.UnsupportedLensException
import io.fotoapparat.log.Logger
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.result.PendingResult
import io.fotoapparat.result.Photo
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.back
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * Unlike Fotoapparat, this stub offers no capabilities, current-parameters, zoom, focus-result or
 * lens-availability calls.
 */
class Fotoapparat(
        context: Context,
        private val view: CameraView,
        focusView: FocusView? = null,
        lensPosition: Iterable<LensPosition>.() -> LensPosition? = firstAvailable(back(), front()),
        scaleType: ScaleType = ScaleType.CenterCrop,
        cameraConfiguration: CameraConfiguration = CameraConfiguration(),
        private val cameraErrorCallback: (CameraException) -> Unit = {},
        private val logger: Logger = loggers()
) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val mainThread = Handler(Looper.getMainLooper())
    private val cameraThread = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "fotoapparat-camera").apply { isDaemon = true }
    }
    private val frameThread = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "fotoapparat-frames").apply { isDaemon = true }
    }

    // Read and written on the camera thread only.
    private var lensSelector = lensPosition
    private var configuration = cameraConfiguration
    private var camera: Camera? = null
    private var cameraInfo = Camera.CameraInfo()
    // The camera whose preview frames go to the frame processor (one buffer, handed back after each).
    private var framesCamera: Camera? = null

    init {
        view.setScaleType(scaleType)
        view.setTextureListener { texture -> cameraThread.execute { attachPreview(texture) } }
        focusView?.setFocalPointListener { x, y, width, height ->
            cameraThread.execute { focusOn(x / width, y / height) }
        }
    }

    /** Opens the selected camera and starts its preview; does nothing while it is open. */
    fun start() {
        logger.log("start")
        cameraThread.execute { open() }
    }

    /** Stops the preview and releases the camera; does nothing while it is closed. */
    fun stop() {
        logger.log("stop")
        cameraThread.execute { close() }
    }

    fun updateConfiguration(newConfiguration: UpdateConfiguration) {
        logger.log("updateConfiguration")
        cameraThread.execute {
            // Only the flash mode can change on a running camera here; Fotoapparat's update also
            // covers focus mode, JPEG quality, frame processor, FPS range and picture and preview
            // resolutions.
            newConfiguration.flashMode?.let { configuration = configuration.copy(flashMode = it) }
            camera?.let { applyConfiguration(it) }
        }
    }

    /** Takes the given lens and configuration; an open camera is closed and the new one opened. */
    fun switchTo(
            lensPosition: Iterable<LensPosition>.() -> LensPosition?,
            cameraConfiguration: CameraConfiguration
    ) {
        logger.log("switchTo")
        cameraThread.execute {
            lensSelector = lensPosition
            configuration = cameraConfiguration
            if (camera != null) {
                close()
                open()
            }
        }
    }

    /** Focuses before whatever is asked next, if the focus mode allows it. */
    fun autoFocus(): Fotoapparat {
        logger.log("autoFocus")
        cameraThread.execute { camera?.let { focus(it) } }
        return this
    }

    fun takePicture(): PhotoResult {
        logger.log("takePicture")
        val task = FutureTask { capture() }
        cameraThread.execute(task)
        return PhotoResult(PendingResult(task, logger))
    }

    private fun open() {
        if (camera != null) return
        try {
            val lenses = LinkedHashMap<LensPosition, Int>()
            for (id in 0 until Camera.getNumberOfCameras()) {
                val info = Camera.CameraInfo().also { Camera.getCameraInfo(id, it) }
                val lens = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) LensPosition.Front else LensPosition.Back
                if (lens !in lenses) lenses[lens] = id
            }
            val lens = lensSelector(lenses.keys) ?: throw UnsupportedLensException()
            val id = lenses.getValue(lens)
            Camera.getCameraInfo(id, cameraInfo)
            val opened = Camera.open(id)
            camera = opened
            applyConfiguration(opened)
            opened.setDisplayOrientation(displayOrientation())
            view.texture?.let { opened.setPreviewTexture(it) }
            startPreview(opened)
            logger.log("camera $id opened")
        } catch (e: Exception) {
            logger.log("camera failed: $e")
            camera?.release()
            camera = null
            val error = e as? CameraException ?: CameraException("Failed to open the camera", e)
            mainThread.post { cameraErrorCallback(error) }
        }
    }

    private fun close() {
        val opened = camera ?: return
        camera = null
        framesCamera = null
        opened.setPreviewCallbackWithBuffer(null)
        opened.stopPreview()
        opened.release()
    }

    /** Picks each parameter with its selector among the values the camera supports. */
    private fun applyConfiguration(camera: Camera) {
        // No exposure compensation, anti-banding mode or sensor sensitivity is set here, although
        // Fotoapparat's configuration also chooses those.
        val parameters = camera.parameters
        parameters.supportedFlashModes?.mapNotNull { FLASH_MODES[it] }?.let { flashes ->
            configuration.flashMode(flashes)?.let { parameters.flashMode = FLASH_MODES.key(it) }
        }
        parameters.supportedFocusModes?.mapNotNull { FOCUS_MODES[it] }?.let { modes ->
            configuration.focusMode(modes)?.let { parameters.focusMode = FOCUS_MODES.key(it) }
        }
        parameters.supportedPreviewFpsRange?.map { FpsRange(it[0], it[1]) }?.let { ranges ->
            configuration.previewFpsRange(ranges)?.let { parameters.setPreviewFpsRange(it.min, it.max) }
        }
        configuration.pictureResolution(parameters.supportedPictureSizes.map { Resolution(it.width, it.height) })
                ?.let { parameters.setPictureSize(it.width, it.height) }
        configuration.previewResolution(parameters.supportedPreviewSizes.map { Resolution(it.width, it.height) })
                ?.let { parameters.setPreviewSize(it.width, it.height) }
        configuration.jpegQuality(0..100)?.let { parameters.jpegQuality = it }
        camera.parameters = parameters

        val size = camera.parameters.previewSize
        val preview = Resolution(size.width, size.height)
        val shown = if (displayOrientation() % 180 == 0) preview else preview.flipDimensions()
        mainThread.post { view.setPreviewResolution(shown) }
    }

    private fun startPreview(camera: Camera) {
        val processor = configuration.frameProcessor
        if (processor != null && framesCamera !== camera) {
            framesCamera = camera
            val size = camera.parameters.previewSize
            val frameSize = Resolution(size.width, size.height)
            camera.addCallbackBuffer(ByteArray(size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8))
            camera.setPreviewCallbackWithBuffer { data, _ ->
                val frame = Frame(frameSize, data, imageRotation())
                frameThread.execute {
                    try {
                        processor(frame)
                    } finally {
                        // The buffer goes back only to the camera that filled it, and only while open.
                        cameraThread.execute { if (this.camera === camera) camera.addCallbackBuffer(data) }
                    }
                }
            }
        } else if (processor == null) {
            camera.setPreviewCallbackWithBuffer(null)
        }
        camera.startPreview()
    }

    private fun attachPreview(texture: SurfaceTexture?) {
        val opened = camera ?: return
        opened.stopPreview()
        opened.setPreviewTexture(texture)
        if (texture != null) startPreview(opened)
    }

    private fun focus(camera: Camera) {
        if (camera.parameters.focusMode !in FOCUSABLE_MODES) return
        val focused = CountDownLatch(1)
        camera.autoFocus { _, _ -> focused.countDown() }
        if (!focused.await(FOCUS_TIMEOUT_SECONDS, TimeUnit.SECONDS)) camera.cancelAutoFocus()
    }

    /** Focuses and meters on a point given as a share (0..1) of the view's width and height. */
    private fun focusOn(viewX: Float, viewY: Float) {
        val opened = camera ?: return
        // Back to the sensor's own orientation, and unmirrored for the front lens.
        var x = if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) 1 - viewX else viewX
        var y = viewY
        when (displayOrientation()) {
            90 -> { val t = x; x = y; y = 1 - t }
            180 -> { x = 1 - x; y = 1 - y }
            270 -> { val t = x; x = 1 - y; y = t }
        }
        val centerX = (x * 2000 - 1000).toInt().coerceIn(-1000 + FOCUS_AREA_HALF, 1000 - FOCUS_AREA_HALF)
        val centerY = (y * 2000 - 1000).toInt().coerceIn(-1000 + FOCUS_AREA_HALF, 1000 - FOCUS_AREA_HALF)
        val area = listOf(Camera.Area(Rect(centerX - FOCUS_AREA_HALF, centerY - FOCUS_AREA_HALF,
                centerX + FOCUS_AREA_HALF, centerY + FOCUS_AREA_HALF), 1000))
        val parameters = opened.parameters
        if (parameters.maxNumFocusAreas > 0) parameters.focusAreas = area
        if (parameters.maxNumMeteringAreas > 0) parameters.meteringAreas = area
        opened.parameters = parameters
        focus(opened)
    }

    private fun capture(): Photo {
        val opened = camera ?: throw IllegalStateException("The camera is not started")
        val taken = CountDownLatch(1)
        var jpeg = ByteArray(0)
        opened.takePicture(null, null, Camera.PictureCallback { data, _ ->
            jpeg = data ?: ByteArray(0)
            taken.countDown()
        })
        taken.await()
        if (opened.parameters.focusMode in FOCUSABLE_MODES) opened.cancelAutoFocus()
        // Taking a picture stops the preview.
        startPreview(opened)
        return Photo(jpeg, imageRotation())
    }

    private fun screenRotationDegrees() = when (windowManager.defaultDisplay.rotation) {
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }

    private fun displayOrientation(): Int {
        val screen = screenRotationDegrees()
        return if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (cameraInfo.orientation + screen) % 360) % 360
        } else {
            (cameraInfo.orientation - screen + 360) % 360
        }
    }

    /** How far the sensor's image is turned clockwise from upright; turning it back undoes it. */
    private fun imageRotation(): Int {
        val screen = screenRotationDegrees()
        val rotation = if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (cameraInfo.orientation + screen) % 360
        } else {
            (cameraInfo.orientation - screen + 360) % 360
        }
        return (360 - rotation) % 360
    }

    private companion object {
        const val FOCUS_TIMEOUT_SECONDS = 3L
        const val FOCUS_AREA_HALF = 100

        val FLASH_MODES = mapOf(
                Camera.Parameters.FLASH_MODE_OFF to Flash.Off,
                Camera.Parameters.FLASH_MODE_ON to Flash.On,
                Camera.Parameters.FLASH_MODE_AUTO to Flash.Auto,
                Camera.Parameters.FLASH_MODE_RED_EYE to Flash.AutoRedEye,
                Camera.Parameters.FLASH_MODE_TORCH to Flash.Torch
        )

        /**
         * Only these three focus modes reach the focus selector, whereas Fotoapparat also maps
         * infinity, macro, EDoF and continuous-video focus. A selector that wants one of those
         * gets null here, so the camera's focus mode stays as it was.
         */
        val FOCUS_MODES = mapOf(
                Camera.Parameters.FOCUS_MODE_FIXED to FocusMode.Fixed,
                Camera.Parameters.FOCUS_MODE_AUTO to FocusMode.Auto,
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE to FocusMode.ContinuousFocusPicture
        )

        val FOCUSABLE_MODES = setOf(
                Camera.Parameters.FOCUS_MODE_AUTO,
                Camera.Parameters.FOCUS_MODE_MACRO,
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        )

        fun <V> Map<String, V>.key(value: V): String = entries.first { it.value == value }.key
    }
}
