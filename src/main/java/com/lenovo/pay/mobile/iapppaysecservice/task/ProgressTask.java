package com.lenovo.pay.mobile.iapppaysecservice.task;

import android.app.Activity;

import com.lenovo.pay.mobile.iapppaysecservice.callback.ProgressCallback;

/**
 * A flow step that shows a progress text until the server replies (see ProgressCallback);
 * its onResult closes the progress.
 */
public class ProgressTask extends ProgressCallback {

	public ProgressTask(Activity activity, String message) {
		super(activity, message);
	}
}
