/*
 * Callbacks that a recognition fragment's host implements to cancel, show a result, or end with an
 * error code and message.
 */
package com.evmeria.camfind.ui.main.recognition

import com.evmeria.camfind.model.ImageRecognitionResponse

interface RecognitionFragmentParent {
	fun cancelRecognition()
	fun openResult(result: ImageRecognitionResponse)
	fun recognitionError(error: Int, message: String?)
}
