/*
 * Hosts the recognition screen. It reads a picture File or an image_url from the intent extras,
 * loads a bitmap, and then shows RecognitionImageFragment. Fragments get the bitmap, file and url
 * through RecognitionImageProvider and report outcomes through RecognitionFragmentParent. The
 * result fragment opens only while canOpenResult is true. That flag is set true in onPostResume
 * and false in the other lifecycle callbacks, so a result that arrives while the activity is not
 * resumed waits until it resumes.
 */
package com.evmeria.camfind.ui.main.recognition

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.evmeria.camfind.R
import com.evmeria.camfind.databinding.ActivityRecognitionBinding
import com.evmeria.camfind.model.ImageRecognitionResponse
import com.evmeria.camfind.utils.getBitmap
import java.io.File

class RecognitionImageActivity : AppCompatActivity(), RecognitionImageProvider,
	RecognitionFragmentParent {

	/**
	 * Both extras are cast from the intent. If neither is present, onCreate throws.
	 */
	private val imageFile: File? by lazy { intent.extras?.get("picture") as File? }
	private val imageUrl: String? by lazy { intent.extras?.get("image_url") as String? }
	private val canOpenResult = MutableLiveData<Boolean>()
	private var resultOpened = false
	private var imageBitmap: Bitmap? = null
	private lateinit var binding: ActivityRecognitionBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		// No fragment is restored: they need the bitmap and the layout, and onImageLoaded adds
		// the recognition fragment again once both are there.
		super.onCreate(null)

		canOpenResult.value = false

		// The file takes precedence over the URL when both are given.
		val source = imageFile ?: imageUrl ?: throw RuntimeException("can't find source for image")

		getBitmap(this, source) {
			if (it != null) {
				onImageLoaded(it)
			} else {
				// On a load failure the screen is left and a toast is shown.
				onBackPressed()
				Toast.makeText(this, "Loading image error", Toast.LENGTH_SHORT).show()
			}
		}
	}

	private fun onImageLoaded(image: Bitmap) {

		imageBitmap = image

		// The layout is set only after the bitmap loads, so binding stays uninitialized until
		// then.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_recognition)

		supportFragmentManager
			.beginTransaction()
			.replace(R.id.container, RecognitionImageFragment())
			.commit()
	}

	override fun cancelRecognition() {
		onBackPressed()
	}

	override fun openResult(result: ImageRecognitionResponse) {

		// Runs whenever canOpenResult changes. resultOpened makes sure the result fragment
		// replaces the container only once, even across repeated resumes.
		canOpenResult.observe(this, Observer {
			if (it && !resultOpened) {
				supportFragmentManager
					.beginTransaction()
					.replace(R.id.container, RecognitionImageResultFragment.newInstance(result))
					.commit()

				resultOpened = true
			}
		})
	}

	override fun recognitionError(error: Int, message: String?) {
		// The error becomes the activity's result code, and the message goes in the
		// "error_message" extra.
		setResult(error, Intent().putExtra("error_message", message))
		finish()
	}

	override fun getRecognitionBitmap() = imageBitmap

	override fun getRecognitionFile() = imageFile

	override fun getRecognitionUri() = imageUrl

	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return super.onSupportNavigateUp()
	}

	override fun onDestroy() {
		super.onDestroy()
		canOpenResult.value = false
	}

	override fun onPause() {
		super.onPause()
		canOpenResult.value = false
	}

	override fun onRestart() {
		super.onRestart()
		canOpenResult.value = false
	}

	override fun onStart() {
		super.onStart()
		canOpenResult.value = false
	}

	override fun onStop() {
		super.onStop()
		canOpenResult.value = false
	}

	/**
	 * This is the only place canOpenResult becomes true, which releases any pending openResult
	 * once the activity is resumed.
	 */
	override fun onPostResume() {
		super.onPostResume()
		canOpenResult.value = true
	}
}
