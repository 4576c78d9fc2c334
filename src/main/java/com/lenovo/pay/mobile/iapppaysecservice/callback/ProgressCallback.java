package com.lenovo.pay.mobile.iapppaysecservice.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lenovo.pay.mobile.protocol.response.BaseResponse;

/**
 * A reply handler that shows a progress text while its request runs: PayManager shows it as the
 * request goes out. onResult hands the reply to onResponse, whose default closes the progress;
 * handlers that keep polling override it and close the progress themselves.
 */
public class ProgressCallback implements PayCallback {

	final Activity progressActivity;
	final String progressText;
	ProgressDialog progressDialog;

	public ProgressCallback(Activity activity, String message) {
		progressActivity = activity;
		progressText = message;
	}

	/** Shows the progress text, unless it is showing already (a poll or a retry). */
	public void showProgress() {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = ProgressDialog.show(progressActivity, null, progressText, true, false);
		}
	}

	@Override
	public void onResult(BaseResponse response) {
		onResponse(response);
	}

	public void onResponse(BaseResponse response) {
		dismissProgress();
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
