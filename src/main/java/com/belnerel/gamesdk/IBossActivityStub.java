package com.belnerel.gamesdk;

import android.app.Activity;
import android.content.Intent;

/**
 * The lifecycle hooks the game forwards to the adapter, and the SDK logout that the exit popup
 * confirms.
 */
public interface IBossActivityStub {

	/**
	 * Only the exit popup's confirmation reaches this. The other methods mirror the game's
	 * Activity and Application lifecycle.
	 */
	void sysLogout(Activity activity);

	void applicationInit(Activity activity);

	void onCreate(Activity activity);

	void onStop(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onRestart(Activity activity);

	void onDestroy(Activity activity);

	void applicationDestroy(Activity activity);

	/**
	 * Passes the Activity.onActivityResult arguments through as they are.
	 */
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onNewIntent(Intent intent);
}
