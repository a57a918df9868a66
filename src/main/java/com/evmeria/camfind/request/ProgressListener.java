/*
 * Wraps a ProgressRequestListener and forwards each call to it. changeState adds byte counts to a
 * running total and reports it together with the size given to setSize.
 */
package com.evmeria.camfind.request;

import java.io.Serializable;

public class ProgressListener{

	public static abstract class ProgressRequestListener implements Serializable {
		public void onProgress(long progressCount, long totalLength) {}

		public void onProgress(int progressPercent) {}

		public void onSuccess(String result) {}

		public void onError() {}
	}


	private ProgressRequestListener requestListener;
	private long size;
	private long current;

	public ProgressListener(ProgressRequestListener requestListener) {
		this.requestListener = requestListener;
	}

	public void setSize(long length) {
		this.size = length;
	}

	public void changeState(long progresscCount) {
		// Counts accumulate and are never reset. With size 300, chunks of 100 then 50 report (100,
		// 300) then (150, 300).
		current+=progresscCount;
		requestListener.onProgress(current,size);
	}

	public void onError() {
		requestListener.onError();
	}

	public void onProgress(int image_id) {
		requestListener.onProgress(image_id);
	}

	public void onSuccess(String any) {
		requestListener.onSuccess(any);
	}
}
