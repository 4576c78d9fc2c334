package com.lenovo.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import codec.flag.cipher.FlagCipher;

import com.lenovo.identity.AcidProvider;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfigStore;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.lenovo.plat.MyApplication;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

/**
 * Sends terminal hardware info and app usage records to the analytics endpoint, each from its own
 * thread.
 */
public final class PayInitializer
{
	/**
	 * Seconds between two "yyyy-MM-dd HH:mm:ss" times, e.g. 10:00:00 to 10:05:30 gives 330.
	 * Negative spans and spans over 1800 s become 0; unparsable input gives -1.
	 */
	private static long secondsBetween(String startTime, String endTime)
	{
		long seconds = 0;
		DateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try
		{
			Date end = sf.parse(endTime);
			Date start = sf.parse(startTime);
			seconds = (end.getTime() - start.getTime()) / 1000;
			if (seconds < 0 || seconds > 60 * 30)
			{
				seconds = 0;
			}
		}
		catch (Exception e)
		{
			Logger.log(e.toString());
			seconds = -1;
		}

		return seconds;
	}

	/**
	 * Posts plain JSON and returns the HTTP status, or -1 on any exception. The URL comes from the
	 * application context, not the caller's.
	 */
	static int postInfo(JSONObject terminalInfo, String logInfo)
	{
		int statusCode = -1;
		try
		{
			HttpParams params = new BasicHttpParams();  
			params.setParameter("charset", "UTF-8"); 
			HttpPost request = new HttpPost(DeviceUtils.analyticsUrl(MyApplication.getInstance().getContext()));
			request.addHeader("Content-Type", "application/json");
			request.addHeader("charset", "UTF-8");
			
			String content = terminalInfo.toString();
			Logger.log(logInfo + " " + content);
			StringEntity entity = new StringEntity(content, "UTF-8");
			entity.setContentEncoding("UTF-8");
			request.setEntity(entity);

			DefaultHttpClient client = new DefaultHttpClient(params);
			HttpResponse response = client.execute(request);

			statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200)
			{
				Logger.log(logInfo + " success");
			}
			else
			{
				Logger.log(logInfo + " fail status: " + statusCode);
			}

		}
		catch (Exception e)
		{
			Logger.log(e.toString());
			statusCode = -1;
		}

		return statusCode;
	}

	public final void reportInfo(Activity activity, String username)
	{
		// 读取开关
		ConfigStore cs = new ConfigStore(activity);
		String hardInfoSwitch = cs.getValue("terminal_hard_info_switch", "true");
		cs.getValue("terminal_soft_info_switch", "true");
		cs.getValue("app_info_switch", "true");
		boolean needSendTerminalHardInfo = "true".equalsIgnoreCase(hardInfoSwitch);

		if (needSendTerminalHardInfo)
		{
			String hardFlag = "";
			if (DeviceUtils.isExternalStorageMounted())
			{
				hardFlag = DeviceUtils.readExternalFile("terminal_hard_flag");
			}
			else
			{
				hardFlag = DeviceUtils.readPrivateFile(activity,
						"terminal_hard_flag");
			}

			String temp = "";
			if (hardFlag != null)
			{
				temp = FlagCipher.decode(hardFlag);
			}
			
			// Sends when no marker was found, or when the stored marker does not decode to
			// "terminal_hard_flag".
			if (TextUtils.isEmpty(hardFlag) || 
					(!TextUtils.isEmpty(hardFlag) && !"terminal_hard_flag".equals(temp)))
			{	
				Thread thread = new HardInfoThread(this, activity);
				thread.start();
			}		
		}

		// 根据开关判断
		Context con = MyApplication.getInstance().getContext();
		ConfigStore cs2 = new ConfigStore(con);
		String sw = cs2.getValue("app_info_switch", "true");
		if ("true".equalsIgnoreCase(sw))
		{
			String packagename = MyApplication.getInstance().mAppID;
			// fetch and send stored close event
			String appFlag = DeviceUtils
					.readPrivateFile(con, "app_flag");
			// app_flag holds the usage record saved at the previous launch. If its begin time
			// differs from the "end_time" preference, that session is reported with its duration.
			if (!TextUtils.isEmpty(appFlag))
			{
				UsageEvent usageInfoFlag = new UsageEvent();
				usageInfoFlag.fromJson(appFlag);

				// if this app flag exists in internal storage,
				// it means previous close usage event not has been sent
				String start = usageInfoFlag.begTime;

				if (!TextUtils.isEmpty(start))
				{
					SharedPreferences prefs = con.getSharedPreferences(
							"app_flag", android.content.Context.MODE_PRIVATE);
					// Defaulting to start means a missing end time sends nothing.
					String end = prefs.getString("end_time", start);
					if (!start.equals(end))
					{
						Logger.log("end time: " + end);
						// May be 0 or -1 under secondsBetween's rules, and is sent as is.
						long seconds = secondsBetween(start, end);
						usageInfoFlag.useTime = (int) seconds;
						usageInfoFlag.begTime = null;
						Thread thread = new AppInfoSendThread(this,
								usageInfoFlag);
						thread.start();
					}
				}
			}

			UsageEvent usageInfo = new UsageEvent();

			usageInfo.msgType = 2;
			// terminal id 由imei，android id和wifi mac 连接生成
			usageInfo.terminalId = DeviceUtils.getDeviceKey(con);
			usageInfo.waresId = packagename;// 应用ID
			usageInfo.begTime = StringUtils.currentTime();
			usageInfo.appVersion = DeviceUtils.getAppVersion(con);
			// appUseSeq 软件打开序号, 由 waresId + terminalId + begTime 生成
			usageInfo.appUseSeq = DesProxy.digest(usageInfo.waresId
					+ usageInfo.terminalId + usageInfo.begTime);
			AcidProvider instance = AcidProvider.getInstance();
			String nw = instance.getAcid(con);
			usageInfo.channelId = nw;
			usageInfo.appUserId = username;

			// save begin time
			try
			{
				// Serialized before imsi and netType are assigned, so the saved copy is taken
				// without them.
				String metadata = usageInfo.toJson().toString();

				File dir = new File(con.getDir("app_flag",
						Context.MODE_PRIVATE).getAbsolutePath());
				// getDir creates this directory when absent; it is removed here. The record itself
				// is written as a separate private file named app_flag.
				if (dir.exists())
				{
					dir.delete();						
				}

				DeviceUtils.writePrivateFile(
							metadata, "app_flag", con);
			}
			catch (Exception e)
			{
				Logger.log(e.toString());
			}

			Logger.log("context ="+con);
			TelephonyManager telephonyManager = (TelephonyManager) con
					.getSystemService(Context.TELEPHONY_SERVICE); // 取得相关系统服务
			
			// May be null, for example when no SIM is present.
			String imsi = telephonyManager.getSubscriberId();// 取得SIM 卡IMSI
			
			usageInfo.imsi = imsi;
			usageInfo.netType = DeviceUtils.getNetworkType2(con);
			Thread thread = new AppInfoThread(this, usageInfo, con);
			thread.start();
			
		}
	}
}
