package com.lenovo.pay.mobile.iapppaysecservice.callback;

import android.app.Activity;

/**
 * A reply handler that shows a loading text while its request runs (see ProgressCallback).
 */
public class LoadingCallback extends ProgressCallback {

	/**
	 * Adds nothing to ProgressCallback; message is the loading text shown.
	 */
	public LoadingCallback(Activity activity, String message) {
		super(activity, message);
	}
}
