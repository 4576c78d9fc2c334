/*
 * Gathers device and environment facts for analytics reporting: identifiers (IMEI, Android ID,
 * Wi-Fi MAC), CPU and memory figures, storage state, app version and network class. It also reads
 * and writes small text files in app-private and external storage. The three identifier getters
 * return "" rather than null, so getDeviceKey can join them safely. Every method is static, and
 * the class keeps no shared state.
 */
package com.lenovo.analytics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class DeviceUtils
{
	/** The analytics endpoint: manifest meta-data "analytics_url", else the service's address. */
	static String analyticsUrl(Context context)
	{
		// A null context skips the meta-data lookup, and an empty meta-data value also falls back
		// to the built-in address.
		String url = context == null ? null : AppInstallChecker.getMetaValue(context, "analytics_url");
		return TextUtils.isEmpty(url) ? "http://analytics-data.example:6881/useractive" : url;
	}

	public static String getDeviceKey(Context con)
	{
		String imei = getImei(con);
		String androidId = getAndroidId(con);
		String mac = getMacAddress(con);

		// The parts are joined with no separator, and any missing part adds nothing. A device with
		// no IMEI or MAC is keyed by its Android ID alone.
		return DesProxy.digest(imei + androidId + mac);
	}

	public static String readPrivateFile(Context activity, String filename)
	{

		// Stays null on any failure, including a missing file, so callers must tell "absent" from
		// "empty" by null versus "".
		String res = null;
		try
		{
			FileInputStream fis = activity.openFileInput(filename);
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			byte[] read_bytes = new byte[1024];
			int numread = 0;
			while ((numread = fis.read(read_bytes)) != -1)
			{
				bout.write(read_bytes, 0, numread);
			}
			fis.close();
			bout.close();
			// The bytes are decoded with the platform default charset, which matches the
			// getBytes() call in writePrivateFile.
			res = bout.toString();
		}
		catch (Exception e)
		{
		}
		return res;
	}

	public static String readExternalFile(String fileName)
	{
		// Starts as "" so that an existing file whose lines are all blank yields "" and not null.
		String res = "";

		String sdInsertStatue = Environment.getExternalStorageState();

		if (sdInsertStatue.equals(Environment.MEDIA_MOUNTED))
		{
			try
			{
				File sdDir = null;  
				sdDir = Environment.getExternalStorageDirectory();//获取根目录  
				// The file sits in a hidden directory at the root of external storage.
				File eventFile= new File(sdDir.getAbsolutePath() + File.separator + ".lenove33" + File.separator+ fileName);
				if(eventFile.exists())   {  
					//获得文件输入流
					FileInputStream isStream = new FileInputStream(eventFile);
					InputStreamReader reader = new InputStreamReader(isStream);
					BufferedReader br = new BufferedReader(reader);
					String d = null;
					while ((d = br.readLine()) != null)
					{
						if (d.trim().length() > 0)
						{
							// Non-blank lines are joined with no line breaks, so "a", "", "b"
							// reads back as "ab".
							res += d;
						}
					}
					isStream.close();
				} else {
					res = null;
				}
			}
			catch (Exception e)
			{
				res = null;
				return res;
			}
		}
		else
		{
			res = null;
		}

		return res;
	}

	public static void writePrivateFile(
			String data, String filename, Context activity)
	{
		FileOutputStream outputStream = null;
		try
		{
			// MODE_PRIVATE replaces any existing content. A null data throws inside the try, and
			// the error is only logged.
			outputStream = activity.openFileOutput(filename, Context.MODE_PRIVATE);
			outputStream.write(data.getBytes());
			outputStream.close();
		}		
		catch (Exception e)
		{
			Logger.log("write cache error");
		}
	}

	public static boolean isExternalStorageMounted()
	{
		String sdInsertStatue = Environment.getExternalStorageState();
		if (sdInsertStatue.equals(Environment.MEDIA_MOUNTED))
		{
			return true;
		}

		return false;
	}

	public static String getCpuMaxFreq()
	{
		FileReader fr = null;
		BufferedReader br = null;

		// Stays "N/A" if the sysfs file cannot be opened. The parse in the finally block then
		// fails, and freqLong stays -1.
		String freqStr = "N/A";
		long freqLong = -1;

		try
		{
			fr = new FileReader(
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
			br = new BufferedReader(fr);
			if (br != null)
			{
				freqStr = br.readLine().trim();
			}
		}
		catch (FileNotFoundException e)
		{
		}
		catch (IOException e)
		{
		}
		finally
		{
			try
			{
				freqLong = Long.parseLong(freqStr);
			}
			catch (Exception e)
			{
			}
			finally
			{
				try
				{
					fr.close();
					br.close();
				}
				catch (Exception e)
				{
				}
			}
		}
		if (freqLong != -1)
		{
			// The reading is divided by one million, so 1800000 is formatted as "1.8 GHz".
			return String.format("%2.1f GHz", (Long.parseLong(freqStr) / 1000000F));
		}

		return "N/A";
	}

	public static String getImei(Context con)
	{
		TelephonyManager tm = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		if (imei == null)
		{
			imei = "";
		}
		return imei;

	}

	@SuppressWarnings("deprecation")
	public static String getAndroidId(Context con)
	{
		ContentResolver contentResolver=con.getContentResolver();
		String androidId = Settings.Secure.getString(contentResolver,
				Settings.Secure.ANDROID_ID);
		return androidId == null ? "" : androidId;
	}

	public static int getCpuCount()
	{

		// A default of 1 is kept when the directory cannot be listed, because a null array throws
		// on .length and lands in the catch.
		int res = 1;
		try
		{
			File dir = new File("/sys/devices/system/cpu/");
			// Only entries accepted by CpuFilter are counted.
			File[] files = dir.listFiles(new CpuFilter());
			// Return the number of cores (virtual CPU devices)
			Log.d("cpu", "CPU Count: " + files.length);
			res = files.length;
		}
		catch (Exception e)
		{
			Log.d("cpu", "CPU Count: Failed.");
			e.printStackTrace();
		}

		return res;
	}

	public static int getTotalMemoryMb()
	{
		// /proc/meminfo entries follow this format:
		// MemTotal: 255908 kB
		// MemFree: 25612 kB
		// Buffers: 25612 kB
		long res = 0;
		int sd = -1;
		try
		{
			FileReader fstream = new FileReader("/proc/meminfo");
			BufferedReader in = new BufferedReader(fstream, 8192);
			// Only the first line is read, since MemTotal comes first in /proc/meminfo.
			String memInfo = in.readLine();
			String[] items = memInfo.split("\\s+"); // split on one or more
													// spaces

			// Get the Memory value (index 1).
			sd = Integer.valueOf(items[1]).intValue();
			// kB is converted to bytes, so for "MemTotal: 255908 kB" the result is 262049792.
			res = sd * 1024L;

			in.close();
		}
		catch (IOException e)
		{
		}

		// Integer division truncates: 262049792 bytes gives 249 MB. An IOException leaves res at
		// 0.
		return (int) (res / 1024 / 1024);
	}
	
	
	/**
	 * 获取mac信息
	 */
	@SuppressWarnings("deprecation")
	public static String getMacAddress(Context con)
	{
		WifiManager wifi = (WifiManager) con.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		// With no Wi-Fi service or no connection info the result is "", matching the other
		// identifier getters.
		String macAddress = info != null ? info.getMacAddress() : "";
		return macAddress == null ? "" : macAddress;
	}
	
	// 获取appversion
	public static String getAppVersion(Context con)
	{
		String versionName = null;
		String packageName = con.getPackageName();
		try
		{
			PackageManager packageManager = con.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
					0);
			versionName = packageInfo.versionName;

		}
		catch (PackageManager.NameNotFoundException e)
		{
			Logger.log(e.toString());
		}
		// Null when the package is not found or has no versionName.
		return versionName;
	}
	
	public static String getNetworkType2(Context context)
	{
		// Stays "" when there is no available network, the mobile type is unknown, or any call
		// throws.
		String type = "";
		try
		{
			ConnectivityManager conn = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo active = conn.getActiveNetworkInfo();
			if (active != null && active.isAvailable())
			{
				if (active.getType() == ConnectivityManager.TYPE_WIFI)
				{
					type = "wifi";
				}
				else
				{
					TelephonyManager t = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					
					int netType = t.getNetworkType();

					if (netType != TelephonyManager.NETWORK_TYPE_UNKNOWN)
					{
						if (netType == TelephonyManager.NETWORK_TYPE_EDGE
								|| netType == TelephonyManager.NETWORK_TYPE_GPRS)
						{
							type = "2g";
						}
						else
						{
							type = "3g";
						}
					}
				}
			}
		}
		catch (Exception e)
		{
		}
		return type;
	}

}
