package com.lenovo.pay.mobile.iapppaysecservice.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lenovo.pay.mobile.iapppaysecservice.service.PayManager;
import com.lenovo.pay.mobile.protocol.response.BaseResponse;

/**
 * A reply handler that shows a progress text while its request runs: PayManager shows it as the
 * request goes out. onResult hands the reply to onResponse, whose default closes the progress;
 * handlers that keep polling override it and close the progress themselves. PayManager tells it
 * what it sends, so retry() can send the same request again.
 */
public class ProgressCallback implements PayCallback {

	final Activity progressActivity;
	final String progressText;
	ProgressDialog progressDialog;
	/**
	 * Never reset once set. After stopTimer this handler drops every later reply, those to retry
	 * included.
	 */
	boolean stopped;

	Activity sentActivity;
	String sentPath;
	Object sentRequest;
	Class<? extends BaseResponse> sentType;

	public ProgressCallback(Activity activity, String message) {
		progressActivity = activity;
		progressText = message;
	}

	/**
	 * Called by PayManager as a request goes out: remembers it and shows the progress text,
	 * unless it is showing already (a poll or a retry).
	 */
	public void onSend(Activity activity, String path, Object request,
			Class<? extends BaseResponse> responseType) {
		sentActivity = activity;
		sentPath = path;
		sentRequest = request;
		sentType = responseType;
		// A poll or a retry reuses the open dialog rather than stacking a second one.
		if (progressDialog == null || !progressDialog.isShowing()) {
			// Indeterminate and not cancelable, so only dismissProgress or stopTimer closes it.
			progressDialog = ProgressDialog.show(progressActivity, null, progressText, true, false);
		}
	}

	@Override
	public void onResult(BaseResponse response) {
		if (!stopped) {
			onResponse(response);
		}
	}

	/**
	 * Overrides that keep polling must call dismissProgress themselves.
	 */
	public void onResponse(BaseResponse response) {
		dismissProgress();
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/** Stops waiting: the progress closes and replies still on their way are dropped. */
	public void stopTimer() {
		stopped = true;
		dismissProgress();
	}

	/** Sends the last request again, to this handler. */
	public void retry() {
		// Before any onSend, all the sent fields are null.
		PayManager.getInstance().resend(sentActivity, sentPath, sentRequest, sentType, this);
	}
}
