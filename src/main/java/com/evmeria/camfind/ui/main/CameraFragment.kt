/*
 * Shows a live camera preview, scans preview frames for barcodes, and turns a captured or
 * gallery-picked photo into a saved file that is opened in one of two activities. The selected tab
 * decides which activity opens. All camera work goes through the fotoapparat instance built in
 * onCreateView, so every other method relies on onCreateView having run first. Scanning is gated
 * by two LiveData flags. isBarcodeEnabled holds the persisted user choice, and isBarcodeActive is
 * a runtime gate switched by lifecycle callbacks and by a detected barcode. Flash mode cycles
 * through three states and is saved to SharedPreferencesHelper on each change.
 */
package com.evmeria.camfind.ui.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ablanco.imageprovider.ImageProvider
import com.ablanco.imageprovider.ImageSource
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.FragmentCameraBinding
import com.evmeria.camfind.ui.main.recognition.RecognitionImageActivity
import com.evmeria.camfind.ui.scoops.ScoopsActivity
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.camera.BarcodeOpenHelper
import com.evmeria.camfind.utils.camera.FotoapparatFrameProcessor
import com.evmeria.camfind.utils.createNewPhotoFile
import com.evmeria.camfind.utils.saveTo
import io.fotoapparat.Fotoapparat
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.log.loggers
import io.fotoapparat.log.logcat
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.result.toBitmap
import io.fotoapparat.selector.autoFlash
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.front
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.off
import io.fotoapparat.selector.on
import io.fotoapparat.selector.torch
import io.fotoapparat.util.IOnSwipeListener
import java.io.File

class CameraFragment : Fragment() {

  companion object {
    fun newInstance() = CameraFragment()
  }

  lateinit var binding: FragmentCameraBinding
  lateinit var fotoapparat: Fotoapparat

  /**
   * Set first by toggleFlashTo in onCreateView and read by toggleFlash to pick the next mode.
   */
  private lateinit var flashStatus: Flash
  private var lensPosition: LensPosition = LensPosition.Back
  /**
   * Mirrors the persisted barcode preference, and its observer swaps the toggle icon.
   */
  private var isBarcodeEnabled = MutableLiveData<Boolean>()
  /**
   * Runtime gate that is cleared while paused, stopped or handling a found barcode, and set again
   * by onStart, onResume and barcodeAlertDialogCallback.
   */
  var isBarcodeActive = MutableLiveData<Boolean>()

  /**
   * firstAvailable takes the first option the device supports, in the listed order. The same
   * object is reused by switchCamera, so both lenses get identical settings.
   */
  private val configuration = CameraConfiguration(
      previewResolution = highestResolution(),
      pictureResolution = highestResolution(),
      previewFpsRange = highestFps(),
      focusMode = firstAvailable(
          continuousFocusPicture(),
          autoFocus(),
          fixed()
      ),
      flashMode = firstAvailable(
          autoFlash(),
          torch(),
          off()
      ),
      jpegQuality = manualJpegQuality(90),
      frameProcessor = { frame -> processFrame(frame) }
  )

  private fun processFrame(frame: Frame) {
    // Only an explicit false stops processing, so a null value before the flags are first set lets
    // frames through.
    if (isBarcodeActive.value == false) {
      return
    }

    if (isBarcodeEnabled.value == false) {
      return
    }

    // A null result means no barcode in this frame, so the overlay is cleared instead.
    FotoapparatFrameProcessor.processFrame(frame)?.let { barcode ->
      activity?.runOnUiThread {
        isBarcodeActive.value = false
      }

      // Frame size and rotation are passed so the overlay can map the box from frame coordinates
      // onto the view.
      binding.cameraOverlay.add(
          rect = barcode.boundingBox,
          frameWidth = frame.size.width,
          frameHeight = frame.size.height,
          rotation = frame.rotation
      )

      // The callback is how scanning resumes: it sets isBarcodeActive back to true.
      BarcodeOpenHelper.process(binding.root,
          this@CameraFragment::barcodeAlertDialogCallback, barcode)
    } ?: binding.cameraOverlay.flush()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_camera,
        container,
        false
    )

    // context!! requires the fragment to be attached, which holds during onCreateView.
    fotoapparat = Fotoapparat(
        context = context!!,
        view = binding.cameraView,
        focusView = binding.focusView,
        lensPosition = back(),
        scaleType = ScaleType.CenterCrop,
        cameraConfiguration = configuration,
        logger = loggers(
            logcat()
        ),
        cameraErrorCallback = { error ->
          activity?.runOnUiThread {
            // The error may arrive after the fragment is detached, so the toast is skipped when
            // there is no context.
            context?.let {
              Toast.makeText(it, error.message ?: error.toString(), Toast.LENGTH_LONG).show()
            }
          }
        }
    )

    // This must follow the fotoapparat construction because it calls updateConfiguration. It
    // replaces the autoFlash chosen in configuration with the saved mode and writes that mode back
    // to preferences unchanged.
    toggleFlashTo(SharedPreferencesHelper.cameraFlashStatus)

    isBarcodeEnabled.value = SharedPreferencesHelper.barcodeStatus
    // Observing with this fragment as owner ties the observer to its lifecycle.
    isBarcodeEnabled.observe(this, Observer {
      if (it == true) {
        binding.barcodeCheck.setImageDrawable(
            context?.getDrawable(
                R.drawable.ic_qr_on
            )
        )
      } else {
        binding.barcodeCheck.setImageDrawable(
            context?.getDrawable(
                R.drawable.ic_qr_off
            )
        )

        // Turning scanning off also erases any boxes already drawn.
        binding.cameraOverlay.flush()
      }
    })

    binding.buttonMakePhoto.setOnClickListener { takePicture() }
    binding.flash.setOnClickListener { toggleFlash() }
    binding.switchCamera.setOnClickListener { switchCamera() }
    binding.barcodeCheck.setOnClickListener { toggleBarcode() }
    binding.buttonPickPhoto.setOnClickListener {
      // The button is disabled for 700 ms so rapid taps cannot open several pickers. A null
      // bitmap, as when the picker returns no image, is ignored.
      binding.buttonPickPhoto.isEnabled = false
      ImageProvider(activity!!).getImage(
          ImageSource.GALLERY
      ) { bitmap ->
        if (bitmap != null) {
          openRecognitionActivity(bitmap)
        }
      }
      binding.buttonPickPhoto.postDelayed({ binding.buttonPickPhoto.isEnabled = true }, 700)
    }

    // Swipes select tab 0 or 1, which in turn decides where openRecognitionActivity sends the
    // photo.
    binding.focusView.setOnSwipeListener(object :
        IOnSwipeListener {
      override fun onSwipeRight() {
        binding.tabs.getTabAt(0)?.select()
      }

      override fun onSwipeLeft() {
        binding.tabs.getTabAt(1)?.select()
      }
    })

    return binding.root
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    CameraFragmentAnimator(binding).animateLaunch()
  }

  private fun takePicture() {
    // Re-enabled one second after the photo is handed off in openRecognitionActivity.
    binding.buttonMakePhoto.isEnabled = false

    fotoapparat
        .autoFocus()
        .takePicture()
        .toBitmap()
        .transform {
          // Rotating by the negative of rotationDegrees makes the image upright. For example, a
          // photo reported at 90 is turned by -90.
          rotateBitmap(it.bitmap, -it.rotationDegrees)
        }
        .whenAvailable { bitmapPhoto ->
          bitmapPhoto?.let {
            fotoapparat.stop()
            openRecognitionActivity(it)
          }
        }
  }

  private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    val mtx = Matrix()
    mtx.postRotate(degrees.toFloat())
    // Passing the matrix rotates the pixels, and true enables filtering. A 90-degree turn swaps
    // the sides, so 4000x3000 becomes 3000x4000.
    return Bitmap.createBitmap(
        bitmap, 0, 0, width, height, mtx,
        true
    )
  }

  override fun onResume() {
    super.onResume()
    // Both onStart and onResume start the camera, while only onPause stops it. onStop just closes
    // the scanning gate.
    fotoapparat.start()
    isBarcodeActive.value = true
  }

  override fun onStart() {
    super.onStart()
    fotoapparat.start()
    isBarcodeActive.value = true
  }

  override fun onStop() {
    super.onStop()
    isBarcodeActive.value = false
  }

  override fun onPause() {
    super.onPause()
    fotoapparat.stop()
    isBarcodeActive.value = false
  }

  /**
   * The bitmap is written to a new file before either activity starts, so the file travels in the
   * intent rather than the pixels.
   */
  private fun openRecognitionActivity(bitmap: Bitmap) {
    val file = createNewPhotoFile()
    bitmap.saveTo(file)

    // Tab 1 goes to ScoopsActivity. Every other position, including -1 when no tab is selected,
    // goes to RecognitionImageActivity.
    if (binding.tabs.selectedTabPosition == 1) {
      goToScoopsActivity(file, binding.cameraView)
    } else {
      goToRecognitionImageActivity(file, binding.cameraView)
    }

    binding.buttonMakePhoto.postDelayed({ binding.buttonMakePhoto.isEnabled = true }, 1000)
    fotoapparat.stop()
  }

  private fun goToRecognitionImageActivity(file: File, view: View) {
    val intent = Intent(context, RecognitionImageActivity::class.java)
        .putExtra("picture", file)
    startActivityForResult(intent, 101)
    // Passing 0 for both animations makes the switch to the new activity happen without a
    // transition.
    activity!!.overridePendingTransition(0, 0)
  }

  private fun goToScoopsActivity(file: File, view: View) {
    val intent = Intent(context, ScoopsActivity::class.java)
        .putExtra("picture", file)
        .putExtra("fun", "Create")
    startActivityForResult(intent, 102)
    fotoapparat.start()
  }

  /**
   * Cycles Auto to On to Off and back to Auto. The mode is applied to the camera, the icon, the
   * preferences and flashStatus together, so all four stay in step.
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
   * Sets the given mode directly instead of advancing the cycle. A Flash value other than these
   * three changes nothing.
   */
  private fun toggleFlashTo(flashTo: Flash) {
    if (flashTo == Flash.Auto) {
      fotoapparat.updateConfiguration(
          UpdateConfiguration(
              flashMode = autoFlash()
          )
      )
      binding.flash.setImageDrawable(context?.getDrawable(R.drawable.ic_flash_auto))
      SharedPreferencesHelper.cameraFlashStatus = Flash.Auto
      flashStatus = Flash.Auto
    } else if (flashTo == Flash.Off) {
      fotoapparat.updateConfiguration(
          UpdateConfiguration(
              flashMode = off()
          )
      )
      binding.flash.setImageDrawable(context?.getDrawable(R.drawable.ic_flash_off))
      SharedPreferencesHelper.cameraFlashStatus = Flash.Off
      flashStatus = Flash.Off
    } else if (flashTo == Flash.On) {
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

  private fun toggleBarcode() {
    // Both the gate and the saved preference take the negation of the old enabled value before
    // that value flips, so all three end equal. For example, enabled true gives active false,
    // saved false and enabled false. !! relies on the value set in onCreateView.
    isBarcodeActive.value = !isBarcodeEnabled.value!!
    SharedPreferencesHelper.barcodeStatus = !isBarcodeEnabled.value!!
    isBarcodeEnabled.value = !isBarcodeEnabled.value!!
  }

  private fun switchCamera() {
    // The lens is tracked locally because switchTo receives a selector, not a fixed position.
    if (lensPosition == LensPosition.Back) {
      fotoapparat.switchTo(
          lensPosition = firstAvailable(front()),
          cameraConfiguration = configuration
      )
      lensPosition = LensPosition.Front
    } else if (lensPosition == LensPosition.Front) {
      fotoapparat.switchTo(
          lensPosition = firstAvailable(back()),
          cameraConfiguration = configuration
      )
      lensPosition = LensPosition.Back
    }
  }

  private fun barcodeAlertDialogCallback() {
    // Reopens scanning after BarcodeOpenHelper calls back.
    isBarcodeActive.value = true
  }
}
