/*
 * Sends an image to the CloudSight API, either as a multipart file or as a URL in plain text, and
 * then polls with the returned token until recognition finishes. Control runs from init to
 * uploadImage or uploadImageUrl, then to resultUploadImage, and then loops through
 * getImageInformation and resultGetImage until finishRecognition or cancelRecognition ends it.
 * Progress reaches observers through LiveData, and a failure at any network step posts its
 * localized message to recognitionError. All steps share one subscription field, which each new
 * step overwrites.
 */
package com.evmeria.camfind.ui.main.recognition

import androidx.lifecycle.MutableLiveData
import com.evmeria.camfind.R
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CloudSightApi
import com.evmeria.camfind.model.ImageRecognitionResponse
import com.evmeria.camfind.utils.SharedPreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody

class CameraUploadViewModel(file: File?, url: String?) : BaseViewModel() {

	/**
	 * Holds only the latest chain, because each upload or poll replaces it. Disposing it therefore
	 * stops whichever step is currently running.
	 */
	private lateinit var subscription: Disposable
	private var request: Disposable? = null

	private val recongitionStatus = MutableLiveData<Int>()
	private val recongitionResult = MutableLiveData<String>()
	private val recongitionSimilarObjects = MutableLiveData<List<String>>()
	private val recongitionError = MutableLiveData<String>()

	lateinit var recognition: ImageRecognitionResponse
	@Inject lateinit var cloudSightApi: CloudSightApi

	/**
	 * Both arguments are checked. A non-null file starts a multipart upload, and a non-null url
	 * starts a URL upload.
	 */
	init {
		file?.let { uploadImage(it) }
		url?.let { uploadImageUrl(it) }
	}

	/**
	 * Each one exposes the mutable LiveData itself. The status is a string resource id, not text.
	 */
	val recognitionSimilarObjects get() = recongitionSimilarObjects
	val recognitionStatus get() = recongitionStatus
	val recognitionError get() = recongitionError
	val recognitionResult get() = recongitionResult

	fun uploadImage(file: File) {

		val locale = RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesHelper.language)
		val language = RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesHelper.language)
		val deviceId = RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesHelper.deviceId)
		// Only the image part uses the multipart/form-data type; the other fields are plain-text
		// parts.
		val image = RequestBody.create(MediaType.parse("multipart/form-data"), file)

		subscription = cloudSightApi.uploadImageForRecognition(locale, language, deviceId, image)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { }
			.doOnTerminate { }
			.subscribe( { resultUploadImage(it) },
				{ recongitionError.value = it.localizedMessage }
			)
	}

	fun uploadImageUrl(imageUrl: String) {

		val locale = RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesHelper.language)
		val language = RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesHelper.language)
		val deviceId = RequestBody.create(MediaType.parse("text/plain"), SharedPreferencesHelper.deviceId)
		// The image part carries the URL string as plain text instead of file bytes.
		val image = RequestBody.create(MediaType.parse("text/plain"), imageUrl)

		subscription = cloudSightApi.uploadImageForRecognitionByUrl(locale, language, deviceId, image)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { }
			.doOnTerminate { }
			.subscribe( { resultUploadImage(it) },
				{ recongitionError.value = it.localizedMessage }
			)
	}

	/**
	 * An empty token starts no polling and updates no LiveData.
	 */
	private fun resultUploadImage(result: ImageRecognitionResponse) {
		if (result.token.isNotEmpty()) {
			getImageInformation(result.token)
		}
	}

	private fun getImageInformation(token: String) {

		subscription = cloudSightApi.getRecognitionByImageToken(token, SharedPreferencesHelper.deviceId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { request = it }
			.doOnTerminate { }
			.subscribe( { resultGetImage(it) },
				{ recongitionError.value = it.localizedMessage }
			)
	}

	/**
	 * Identification status and similar objects are published for every poll response, so
	 * observers also see in-progress results.
	 */
	private fun resultGetImage(result: ImageRecognitionResponse) {

		recognition = result
		recongitionStatus.value = R.string.text_identification
		recongitionSimilarObjects.value = result.similar_objects

		// For example, "completed" publishes the name and "timeout" sets the skipped status. Any
		// other status polls again at once with the same token.
		when (result.status) {
			"completed" -> {
				finishRecognition(result)
				return
			}

			"skipped", "timeout" -> {
				cancelRecognition(result)
				return
			}
		}

		// Recognition still in progress: ask again
		getImageInformation(result.token)
	}

	/**
	 * Disposing ends the last poll chain. The status then moves to generating and the name becomes
	 * the result.
	 */
	private fun finishRecognition(result: ImageRecognitionResponse) {
		subscription.dispose()

		recongitionStatus.value = R.string.text_generating
		recongitionResult.value = result.name
	}

	private fun cancelRecognition(result: ImageRecognitionResponse) {
		subscription.dispose()

		recongitionStatus.value = R.string.text_identification_skipped
	}

	/**
	 * Stops any pending upload or poll when the ViewModel is cleared.
	 */
	override fun onCleared() {
		super.onCleared()
		subscription.dispose()
	}
}
