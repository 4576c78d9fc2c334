package com.belnerel.gamesdk;

/**
 * Bridge to the game's native side, used when the config's proxyType is 1. The game's native
 * library supplies these methods.
 */
public final class IBossJniHelper {

	/**
	 * Not instantiable; the class has static native methods only.
	 */
	private IBossJniHelper() {
	}

	/**
	 * If the game's native library is not loaded, calling any of these throws
	 * UnsatisfiedLinkError.
	 */
	public static native void initCallback(String resultCode, String message);

	public static native void loginCallback(String resultCode, String message);

	public static native void logoutCallback(String resultCode, String message);

	public static native void userSwitchCallback(String resultCode, String message);

	public static native void payCallback(String resultCode, String message);

	public static native void antiAddictionCallback(String resultCode, String message);

	public static native void realNameRegisterCallback(String resultCode, String message);

	public static native void showExitWindow();
}
