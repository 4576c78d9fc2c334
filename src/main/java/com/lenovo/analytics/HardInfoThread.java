package com.lenovo.analytics;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.Display;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;

import codec.flag.cipher.FlagCipher;

import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

/**
 * Collects hardware details, posts them as message type 0, and on HTTP 200 writes an encoded
 * marker so that reportInfo does not start this again.
 */
final class HardInfoThread extends Thread
{
	final Activity activity;

	HardInfoThread(PayInitializer owner, Activity activity)
	{
		super();
		this.owner = owner;
		this.activity = activity;
	}

	final PayInitializer owner;

	public final void run()
	{
		TerminalInfo info = new TerminalInfo();
		info.msgType = 0;
		info.terminalId = DeviceUtils.getDeviceKey(activity);
		info.androidId = DeviceUtils.getAndroidId(activity);
		info.imei = DeviceUtils.getImei(activity);

		// MAC address of wlan
		info.macId = DeviceUtils.getMacAddress(activity);
		String temp;
		if (!TextUtils.isEmpty(Build.MANUFACTURER))
		{
			temp = Build.MANUFACTURER + " " + Build.MODEL;
		}
		else
		{
			temp = Build.MODEL;
		}
		info.model = temp;
		Display display = activity.getWindowManager().getDefaultDisplay();
		info.resolution = display.getWidth() + "*" + display.getHeight();
		info.osVersion = "Android " + Build.VERSION.RELEASE;
		info.cpuInfo = DeviceUtils.getCpuCount() + "_"
				+ DeviceUtils.getCpuMaxFreq();

		info.ramSize = DeviceUtils.getTotalMemoryMb();

		// getDataDirectory的返回值 并不是内置SD卡的目录
		File f = Environment.getDataDirectory();
		StatFs fs = new StatFs(f.getPath());
		long blockSize = fs.getBlockSize();
		long blockCount = fs.getBlockCount();
		// Data-partition size in MB. For example, 4096-byte blocks * 2621440 blocks / 1048576
		// gives 10240.
		int size = (int) (blockCount * blockSize / (1024 * 1024));
		info.romSize = size;

		try
		{
			int statusCode = PayInitializer.postInfo(info.toJson(), "TERMINAL4HARD:");

			int success = 200;
			if (statusCode == success)
			{
				String hardFlag = FlagCipher.encode("terminal_hard_flag");
				
				// The marker is written where reportInfo looks for it:
				// ".lenove33/terminal_hard_flag" when external storage is mounted, otherwise a
				// private file. If the mounted state differs on a later launch, the other place is
				// checked and the info is sent again.
				if (DeviceUtils.isExternalStorageMounted())
				{
					if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
						try{
						File sdDir = null;  
						sdDir = Environment.getExternalStorageDirectory();//获取根目录  
						File mfile= new File(sdDir.getAbsolutePath() + File.separator+ ".lenove33");
						File eventFile= new File(sdDir.getAbsolutePath() + File.separator+ ".lenove33"  
								+ File.separator + "terminal_hard_flag");
						
						// Creates the folder and file as needed. Any failure is ignored, leaving
						// no marker, so the info is posted again next launch.
						if(!mfile.exists()) {  
						    mfile.mkdir();                //建立文件夹  
						    eventFile.createNewFile();        //建立文件     
						}else if(!eventFile.exists())   {       
						    eventFile.createNewFile();        //建立文件     
						}    
						
						FileOutputStream outStream = null;  
						outStream = new FileOutputStream(eventFile);  
						
						outStream.write(hardFlag.getBytes());     
						outStream.close(); 	
						
						}catch(Exception e){
						}
					
					}
					
				}
				else
				{
					DeviceUtils.writePrivateFile(
							hardFlag, "terminal_hard_flag", activity);
				}

			}

		}
		catch (JSONException e)
		{
			Logger.log(e.toString());
		}
	}
}
