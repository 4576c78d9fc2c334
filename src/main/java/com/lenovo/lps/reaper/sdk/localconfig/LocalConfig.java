package com.lenovo.lps.reaper.sdk.localconfig;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The host app's side of the analytics settings, read once at initialize: its package name (PN),
 * the upload URL (manifest meta-data "reaper_url") and the channel code fc (meta-data
 * "reaper_fc"). The first fc ever seen is kept in prefs "reaper" as the initial one.
 */
public final class LocalConfig {
	private static final LocalConfig instance = new LocalConfig();

	private Context context;
	private String uploadUrl;
	private String fc = "";
	private String initialFc = "";

	private LocalConfig() {
	}

	public static LocalConfig getInstance() {
		return instance;
	}

	public void init(Context ctx) {
		// The application context outlives any Activity passed in. The given context is used only
		// when there is no application context.
		context = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
		uploadUrl = metaValue("reaper_url");
		String value = metaValue("reaper_fc");
		// A missing reaper_fc becomes "", so fc is never null.
		fc = value == null ? "" : value;
		SharedPreferences sp = context.getSharedPreferences("reaper", Context.MODE_PRIVATE);
		// Only the very first init writes initial_fc. Later fc values leave it unchanged.
		if (!sp.contains("initial_fc")) {
			// commit writes synchronously on this thread, so the following read sees the value.
			sp.edit().putString("initial_fc", fc).commit();
		}
		initialFc = sp.getString("initial_fc", fc);
	}

	private String metaValue(String key) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			Object value = meta == null ? null : meta.get(key);
			// toString is needed because the Bundle may hold numbers or booleans for meta-data
			// values.
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Needs init first; until then context is null and this throws.
	 */
	public String getPn() {
		return context.getPackageName();
	}

	public String getUploadUrl() {
		return uploadUrl;
	}

	public String getFc() {
		return fc;
	}

	public String getInitialFc() {
		return initialFc;
	}

	public boolean hasSettingsPermission() {
		return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_SETTINGS)
				== PackageManager.PERMISSION_GRANTED;
	}

	public boolean hasSdcardPermission() {
		return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED;
	}
}
