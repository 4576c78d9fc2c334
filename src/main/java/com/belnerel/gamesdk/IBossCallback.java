package com.belnerel.gamesdk;

/**
 * The game's Java callback, set with {@link ABossFunction#setListener}; used when the config's
 * proxyType is 0. Each result arrives as a result code and a JSON message.
 */
public interface IBossCallback {

	/**
	 * Every callback takes the result code as a String and the message as JSON text. With
	 * proxyType 1, IBossJniHelper gets the same calls instead.
	 */
	void initCallback(String resultCode, String message);

	void loginCallback(String resultCode, String message);

	void logoutCallback(String resultCode, String message);

	void userSwitchCallback(String resultCode, String message);

	void payCallback(String resultCode, String message);

	void antiAddictionCallback(String resultCode, String message);

	void realNameRegisterCallback(String resultCode, String message);

	/** Asks the game to show its own exit screen. */
	void showExitWindow();
}
