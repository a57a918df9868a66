package com.evmeria.camfind.ui.reminders

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.room.Room
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentCameraRemindersBinding
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.model.database.CamFindScoopsDao
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.camera.FotoapparatFrameProcessor
import com.evmeria.camfind.utils.createNewScoopsPhotoFile
import com.evmeria.camfind.utils.saveTo
import io.fotoapparat.Fotoapparat
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.autoFlash
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.off
import io.fotoapparat.selector.on
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.front
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.torch
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * A simple [Fragment] subclass.
 */
class CameraFragment : Fragment() {
    private lateinit var binding: FragmentCameraRemindersBinding
    private val configuration: CameraConfiguration
    private var lensPosition: LensPosition = LensPosition.Back
    private lateinit var flashStatus: Flash
    lateinit var fotoapparat: Fotoapparat
    lateinit var camFindScoopsDao: CamFindScoopsDao
    private var database: AppDatabase? = null
    private var savedImage: File? = null
    /**
     * The callback receives the row id of the inserted scoop and reads savedImage, so savedImage
     * must be set before the insert starts. Nothing is opened if the fragment is detached by the
     * time the insert finishes.
     */
    private val callback = object : ApiCallBack<Long>() {
        override fun onResponse(response: Long) {
            val context = context ?: return
            CreateReminderActivity.openCreateRemindActivityByImage(response, savedImage?.absolutePath, context)
        }

        override fun onFailure(t: Throwable) {}
    }

    companion object {
        fun newInstance() =
                CameraFragment()
    }


    /**
     * The configuration is built when the fragment is constructed, but processFrame only runs once
     * the camera is started in onStart. By then onCreateView has set binding.
     */
    init {
        configuration = CameraConfiguration(
                pictureResolution = highestResolution(), // (optional) we want to have the highest possible photo resolution (you can very flexibly define the resolution you want via a lambda)
                previewResolution = highestResolution(), // (optional) we want to have the same preview resolution (you can also define a custom one)
                previewFpsRange = highestFps(), // (optional) we want to have the best frame rate (you can pick a value you want)
                focusMode = firstAvailable(// (optional) use the first focus mode which is supported by device
                        continuousFocusPicture(),
                        autoFocus(), // in case if continuous focus is not available on device, auto focus will be used
                        fixed() // if even auto focus is not available - fixed focus mode will be used
                ),
                flashMode = firstAvailable(// (optional) similar to how it is done for focus mode, this time for flash
                        autoFlash(),
                        torch(),
                        off()
                ),
                jpegQuality = manualJpegQuality(90), // (optional) select a jpeg quality of 90 (you can use values 1-100 here)
                frameProcessor = { frame -> processFrame(frame) } // (optional) frame processing
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDatabase()
    }

    /**
     * This runs for every preview frame. The frame's width, height and rotation go with the box so
     * the overlay can map frame coordinates onto the view. A frame with no barcode clears the
     * overlay, so an old box does not linger.
     */
    private fun processFrame(frame: Frame) {
        val barcode = FotoapparatFrameProcessor.processFrame(frame)
        if (barcode != null) {
            val boundingBox = barcode.boundingBox
            binding.cameraOverlay.add(boundingBox, frame.size.width, frame.size.height, frame.rotation)
        } else {
            binding.cameraOverlay.flush()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_reminders, container, false)
        this.fotoapparat = Fotoapparat(
                context = context!!,
                view = binding.cameraView,   // view which will draw the camera preview
                focusView = binding.focusView,
                scaleType = ScaleType.CenterCrop,  // (optional) we want the preview to fill the view
                lensPosition = back(),  // (optional) we want back camera
                cameraConfiguration = configuration, // (optional) define
                logger = loggers(
                        logcat()           // (optional) log to logcat
                ),
                cameraErrorCallback = {}   // camera errors are ignored
        )
        lensPosition = LensPosition.Back
        // This must run after fotoapparat is created because it calls updateConfiguration. It is
        // also the first place flashStatus is set, and toggleFlash reads it. flashStatus is only
        // set when the stored value is Auto, Off or On.
        toggleFlashTo(SharedPreferencesHelper.cameraFlashStatus)
        binding.buttonMakePhoto.setOnClickListener {
            takePicture()
        }
        binding.flash.setOnClickListener {
            toggleFlash()
        }
        binding.switchCamera.setOnClickListener {
            switchCamera()
        }
        return binding.root
    }

    private fun takePicture() {
        // The button is disabled so a second tap cannot start another capture. It is re-enabled in
        // openCreateReminderActivity.
        binding.buttonMakePhoto.isEnabled = false
        fotoapparat
                .autoFocus()  // we want to have the photo focused
                .takePicture()
                .toBitmap().transform { photo ->
                    rotateBitmap(photo.bitmap, -photo.rotationDegrees)
                }.whenAvailable { bitmap ->
                    if (bitmap != null) {
                        fotoapparat.stop()
                        openCreateReminderActivity(bitmap)
                    } else {
                        binding.buttonMakePhoto.isEnabled = true
                    }
                }
    }


    /**
     * The result is a new bitmap with filtering on. For 90 or 270 degrees the sides swap, so
     * 4000x3000 becomes 3000x4000.
     */
    private fun rotateBitmap(source: Bitmap, degrees: Int): Bitmap {
        val sourceWidth = source.width
        val sourceHeight = source.height
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true)
    }

    /**
     * start is called here and in onStart, so it runs twice when the fragment comes to the front.
     * stop is likewise called from both onPause and onStop.
     */
    override fun onResume() {
        super.onResume()
        fotoapparat.start()
    }

    override fun onStart() {
        super.onStart()
        fotoapparat.start()
    }

    override fun onStop() {
        super.onStop()
        fotoapparat.stop()
    }

    override fun onPause() {
        super.onPause()
        fotoapparat.stop()
    }

    override fun onDestroy() {
        database?.close()
        super.onDestroy()
    }


    private fun openCreateReminderActivity(image: Bitmap) {
        // The photo is written to its file first because the Scoop row stores that file's path and
        // name.
        val file = createNewScoopsPhotoFile()
        image.saveTo(file)
        savedImage = file
        insertHiddenScoopToDatabase(Scoop(0, SharedPreferencesHelper.userId, savedImage!!.absolutePath, -3, savedImage!!.absolutePath, savedImage!!.name), callback)
        // re-enable the shutter button after a short delay
        binding.buttonMakePhoto.postDelayed({binding.buttonMakePhoto.isEnabled = true}, 1000)
        fotoapparat.stop()
    }

    /**
     * The flash cycles Auto to On to Off and back to Auto. Each step updates the camera, the icon,
     * the stored preference and flashStatus together.
     */
    private fun toggleFlash() {
        if (flashStatus == Flash.Auto) {
            fotoapparat.updateConfiguration(
                    UpdateConfiguration(
                            flashMode = on()
                    )
            )
            binding.flash.setImageDrawable(context?.getDrawable(R.drawable.ic_flash_on))
            SharedPreferencesHelper.cameraFlashStatus = Flash.On
            flashStatus = Flash.On
        } else if (flashStatus == Flash.On) {
            fotoapparat.updateConfiguration(
                    UpdateConfiguration(
                            flashMode = off()
                    )
            )
            binding.flash.setImageDrawable(context?.getDrawable(R.drawable.ic_flash_off))
            SharedPreferencesHelper.cameraFlashStatus = Flash.Off
            flashStatus = Flash.Off
        } else if (flashStatus == Flash.Off) {
            fotoapparat.updateConfiguration(
                    UpdateConfiguration(
                            flashMode = autoFlash()
                    )
            )
            binding.flash.setImageDrawable(context?.getDrawable(R.drawable.ic_flash_auto))
            SharedPreferencesHelper.cameraFlashStatus = Flash.Auto
            flashStatus = Flash.Auto
        }
    }


    /**
     * This applies a given flash mode and writes the same value back to the preferences.
     */
    private fun toggleFlashTo(value: Flash) {
        if (value == Flash.Auto) {
            fotoapparat.updateConfiguration(
                    UpdateConfiguration(
                            flashMode = autoFlash()
                    )
            )
            binding.flash.setImageDrawable(context?.getDrawable(R.drawable.ic_flash_auto))
            SharedPreferencesHelper.cameraFlashStatus = Flash.Auto
            flashStatus = Flash.Auto
        } else if (value == Flash.Off) {
            fotoapparat.updateConfiguration(
                    UpdateConfiguration(
                            flashMode = off()
                    )
            )
            binding.flash.setImageDrawable(context?.getDrawable(R.drawable.ic_flash_off))
            SharedPreferencesHelper.cameraFlashStatus = Flash.Off
            flashStatus = Flash.Off
        } else if (value == Flash.On) {
            fotoapparat.updateConfiguration(
                    UpdateConfiguration(
                            flashMode = on()
                    )
            )
            binding.flash.setImageDrawable(context?.getDrawable(R.drawable.ic_flash_on))
            SharedPreferencesHelper.cameraFlashStatus = Flash.On
            flashStatus = Flash.On
        }
    }

    /**
     * Якщо поточна позиція камери - 'на спині телефона,
     * переключити на 'переднє' зображення телефона,
     * інакше переключитинаназад.
     */
    private fun switchCamera() {
        // The lens is tracked here because the camera is created with back(). The same
        // configuration is reused so the resolution, focus, flash and frame processing settings
        // carry over.
        if (lensPosition == LensPosition.Back) {
            fotoapparat.switchTo(firstAvailable(front()), configuration)
            lensPosition = LensPosition.Front
        } else if (lensPosition == LensPosition.Front) {
            fotoapparat.switchTo(firstAvailable(back()), configuration)
            lensPosition = LensPosition.Back
        }
    }

    private fun initDatabase() {
        // The application context is used so the database does not hold on to the fragment. This
        // runs from onCreate, where getContext() is already non-null.
        val context = getContext()?.applicationContext!!
        val db = Room.databaseBuilder(context,
                AppDatabase::class.java, "scoops").build()
        database = db
        camFindScoopsDao = db.camFindScoopsDao()
    }

    /**
     * The insert runs on the io scheduler, and the callback is delivered on the main thread.
     */
    fun insertHiddenScoopToDatabase(value: Scoop, callback: ApiCallBack<Long>) {
        Observable.fromCallable {
            camFindScoopsDao.insert(value)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback.onResponse(it)
                }, {
                    callback.onFailure(it)
                })
    }
}
