/*
 * Starts recognition of one captured image. When a barcode was detected and its type string equals
 * "64", the barcode text is stored directly as the image's description, and nothing is sent over
 * the network. In every other case the image bytes, focus point and authorization go to an
 * UploadImageRequest. The upload's outcome is forwarded to this request's listener. A null or
 * "false" result, or an error, marks the image record incomplete.
 */
package com.evmeria.camfind.request;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evmeria.camfind.authorization.Authorization;

public class ImageRecognitionRequest extends MSearchAsyncRequest {

	private final Authorization mAuthorization;
	final long imageId;
	final byte[] imageData;
	final String detectedBarCode;
	final String detectedBarCodeType;
	private final float focusX;
	private final float focusY;
	private final boolean isFocused;
	private UploadImageRequest uploadImageRequest;
	private ProgressListener progressListener;

	public ImageRecognitionRequest(Context context, final Listener listener,
	                               long imageId,
	                               byte[] imageData,
	                               String detectedBarCode,
	                               String detectedBarCodeType,
	                               final Authorization authorization,
	                               ProgressListener progressListener,
	                               float focusX,
	                               float focusY,
	                               boolean isFocused) {
		super(context, listener);
		this.imageId = imageId;
		this.imageData = imageData;
		this.detectedBarCode = detectedBarCode;
		this.detectedBarCodeType = detectedBarCodeType;
		this.mAuthorization = authorization;
		this.progressListener = progressListener;
		this.focusX = focusX;
		this.focusY = focusY;
		this.isFocused=isFocused;
	}

	@Override
	public void task() {
		if (TextUtils.isEmpty(detectedBarCode)) {
			startUploadImageRequest();
		} else {
			// detectedBarCodeType must be non-null whenever a barcode is present. The value is
			// stored with both the valid-keyword and recognition-done flags set, and the listener
			// is not called on this path.
			if (detectedBarCodeType.equalsIgnoreCase(String.valueOf(64))) {
				writeImageContent(imageId, detectedBarCode, true, true);
			} else {
				startUploadImageRequest();
			}
		}
	}


	/**
	 * Only the upload path has anything to cancel. Before task runs, or after the barcode path,
	 * this does nothing.
	 */
	public void cancel() {
		if (uploadImageRequest != null)
			uploadImageRequest.cancel();
	}

	private void startUploadImageRequest() {
		uploadImageRequest = new UploadImageRequest(
			getContext(),
			new Listener() {
				@Override
				public void onComplete(String response) {

					if (getListener() != null) {
						getListener().onComplete(response);
					}
					// The listener is told before the record is marked. "false" is compared
					// case-insensitively, and any other non-null string counts as success.
					if (response == null || response.equalsIgnoreCase(String.valueOf(false))) {
						markAsIncomplete();
					}
				}

				@Override
				public void onStart() {

				}

				@Override
				public void onError() {
					// Order on failure: the record is marked incomplete, then the listener and
					// then progressListener are notified. progressListener must be non-null here.
					// Two toasts appear, one from markAsIncomplete and one below.
					markAsIncomplete();
					if (getListener() != null) {
						getListener().onError();
					}
					progressListener.onError();
					Toast.makeText(getContext(), "ERROR: image request error!", Toast.LENGTH_LONG)
					     .show();
				}
			},
			mAuthorization,
			imageId,
			imageData,
			progressListener,
			focusX,
			focusY,
			isFocused);

		uploadImageRequest.execute();

	}

	private void markAsIncomplete() {
		// Stores "incomplete" as the description and as a keyword. The valid-keyword flag is
		// cleared and the recognition-done flag is set.
		writeImageContent(imageId, "incomplete", false, true);
		Toast.makeText(getContext(), "Error: image recognition could not complete", Toast.LENGTH_LONG)
		     .show();
	}


}
