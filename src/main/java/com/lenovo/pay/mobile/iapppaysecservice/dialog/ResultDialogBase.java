package com.lenovo.pay.mobile.iapppaysecservice.dialog;

import android.app.Activity;

import com.lenovo.pay.mobile.iapppaysecservice.callback.ProgressCallback;

/**
 * Waits for a result with a progress text, then lets the subclass show its dialog (see
 * ProgressCallback).
 */
public class ResultDialogBase extends ProgressCallback {

	/**
	 * Adds nothing: it passes the activity and progress text up to ProgressCallback.
	 */
	public ResultDialogBase(Activity activity, String message) {
		super(activity, message);
	}
}
