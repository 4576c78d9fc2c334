/*
 * Base class for a game SDK channel adapter that sends each login, pay and other result either to
 * a Java IBossCallback object or to static IBossJniHelper methods, depending on the static
 * codeType. ReadConfig loads the BossSDKGameConfig.xml asset into the APPINFO bundle once. It then
 * fires an install statistics request on the first run for a partner and game pair, followed by an
 * open statistics request, both built by integrateUrl from the config values. getChargeOrder signs
 * and sends order parameters to an order server on a worker thread and reports the outcome through
 * a Handler message. The remaining helpers read device identifiers, perform HTTP GET and POST,
 * check the proxy and network state, and draw an exit confirmation popup whose confirm button
 * calls sysLogout.
 */
package com.belnerel.gamesdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpHost;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Subclasses implement the abstract channel operations and report outcomes through the protected
 * final callback methods. APPINFO starts null, so getAppInfo, getPartnerId and integrateUrl return
 * data only after ReadConfig has loaded the config.
 */
public   abstract class ABossFunction implements IBossActivityStub{
	
	/**
	 * fields
	 */
	static  String Tag = "bosssdk";	
	private  static final String INSTALLATION = "INSTALLATION";
	/**
	 * Static, so it is shared by every instance. A value of 0 routes results to the callback
	 * object, 1 routes them to IBossJniHelper, and any other value drops them. setConfig sets it
	 * from proxyType and falls back to 0 when that entry is missing or not a number.
	 */
	public static int codeType = 0;
	/**
	 * Holds every <string> entry of the config asset, keyed by its first attribute. It stays null
	 * until ReadConfig runs, and that null check is what limits config loading and statistics to
	 * one run per instance.
	 */
	Bundle APPINFO =null;
	
	/**
	 * The exit popup built by showFloat; each button listener and the back key handler dismiss it.
	 */
	private PopupWindow pop = null;
	/**
	 * Static and overwritten by each showFloat call.
	 */
	private  static LinearLayout mFloatLayout;
	private static WindowManager mWindowManager;
	/**
	 * drawView reads wmParams.width to size its buttons, so showFloat must assign this field
	 * before it calls drawView.
	 */
	private static WindowManager.LayoutParams wmParams;
	
	/**
	 * Drawable resource names resolved at runtime in drawView through getIdentifier, which returns
	 * 0 when no drawable has that name.
	 */
	private String waringImage = "boss_float_warningbutton";
	private String closeImage = "boss_float_closebutton";
	
	/**
	 * Set by getWifiMacAddress, and possibly later by its background thread; getMac returns this
	 * value when it is non-null and reads sysfs otherwise.
	 */
	public String macAddress = null;
	/**
	 * Cached content of the install marker file, in the form imei|uuid. installStatistics does its
	 * file work only while this field is null.
	 */
	public String sID = null;
	
	
	/**
	 * 设置回调接口对象
	 */
	private IBossCallback callback = null;
	/**
	 * When codeType is 0, every dispatch method below calls into this object directly, so it must
	 * be set before any result is reported.
	 */
	public final void setListener(IBossCallback callback) 
	{		
		this.callback = callback;
	}
	/**
	 * 回调到 java  厂商代码 的方法
	 */
	/*----------------------------------只要Java厂商调用,JNI调用同理------------------------------------------*/
	/**
	 * 接口初始化后的回调
	 * @param resultCode
	 * @param message
	 */
	protected final void initCallback(String resultCode,String message) 
	{
		// Every result method in this class uses this same switch: 0 calls the Java callback, 1
		// calls the same-named IBossJniHelper static method, and any other value only falls
		// through.
		switch (codeType) {
		case 0:			
			callback.initCallback(resultCode, message);  			
			Log.d(Tag,"callback.initCallback");
			break;
		case 1:
			IBossJniHelper.initCallback(resultCode, message);
			Log.d(Tag,"IBossJniHelper.initCallback");
			break;
		default:
			break;
		}		
	}
	/**
	 * 登陆回调
	 * @param resultCode
	 * @param message
	 */
	protected final void loginCallback(final String resultCode, final String message)
	{
		switch (codeType) {
		case 0:			
			callback.loginCallback(resultCode, message);
			Log.d(Tag,"callback.loginCallback:"+message);			
			break;
		case 1:
			IBossJniHelper.loginCallback(resultCode, message);
			Log.d(Tag,"IBossJniHelper.loginCallback:"+message);	
			break;
		default:
			break;
		}		
	}
	/**
	 * @param resultCode
	 * @param message
	 */
	protected final void logoutCallback(final String resultCode, final String message) 
	{		
		switch (codeType) {
		case 0:	
			callback.logoutCallback(resultCode, message);
			Log.d(Tag,"callback.logoutCallback");			
			break;
		case 1:
			IBossJniHelper.logoutCallback(resultCode, message);
			Log.d(Tag,"IBossJniHelper.logoutCallback");	
			break;
		default:
			break;
		}		
	}
	/**
	 * @param resultCode
	 * @param message
	 */
	protected final void userSwitchCallback(final String resultCode, final String message)
	{		
		switch (codeType) {
		case 0:	
			Log.d(Tag,"IBossJniHelper.userSwitchCallback"+message);
			callback.userSwitchCallback(resultCode,message);
			Log.d(Tag,"callback.userSwitchCallback");
			break;
		case 1:
			Log.d(Tag,"IBossJniHelper.userSwitchCallback"+message);
			IBossJniHelper.userSwitchCallback(resultCode, message);
			Log.d(Tag,"IBossJniHelper.userSwitchCallback");	
			break;
		default:
			break;
		}		
	}
	/**
	 * 支付回调
	 * @param resultCode
	 * @param message
	 */
	protected final void payCallback(final String resultCode,
			final String message) 
	{		
		switch (codeType) {
		case 0:
			callback.payCallback(resultCode, message);
			Log.d(Tag,"callback.payCallback:"+message);			
			break;
		case 1:
			IBossJniHelper.payCallback(resultCode, message);
			Log.d(Tag,"IBossJniHelper.payCallback: "+message);
			break;
		default:
			break;
		}		
	}
	/**
	 * @param resultCode
	 * @param message
	 */
	protected final void antiAddictionCallback(final String resultCode,
			final String message) 
	{		
		switch (codeType) {
		case 0:
			callback.antiAddictionCallback(resultCode, message);
			Log.d(Tag,"callback.antiAddictionCallback");			
			break;
		case 1:
			IBossJniHelper.antiAddictionCallback(resultCode, message);
			Log.d(Tag,"IBossJniHelper.antiAddictionCallback");	
			break;
		default:
			break;
		}	
	}
	/**
	 * @param resultCode
	 * @param message
	 */
	protected final void realNameRegisterCallback(final String resultCode,
			final String message)
	{		
		switch (codeType) {
		case 0:
			callback.realNameRegisterCallback(resultCode, message);
			Log.d(Tag,"callback.antiAddictionCallback");			
			break;
		case 1:
			IBossJniHelper.realNameRegisterCallback(resultCode, message);
			Log.d(Tag,"IBossJniHelper.realNameRegisterCallback");	
			break;
		default:
			break;
		}	
	}
	/*
	 * 通知游戏显示退出界面
	 */
	protected final void showExitWindow()
	{		
		// Passes no result, only asks the game side to show its own exit UI through the same
		// routing.
		switch (codeType) {
		case 0:	
			callback.showExitWindow();  			
			Log.d(Tag,"showExitWindow");
			break;
		case 1:
			IBossJniHelper.showExitWindow();
			Log.d(Tag,"IBossJniHelper.showExitWindow");	
			break;
		default:
			break;
		}		
	}
	
	/*----------------------------------只要厂商实现各类盒子调用------------------------------------------*/
	/**
	 * 游戏调用接口初始化
	 * @param activity
	 */
	public abstract void init(Activity activity);
	
	/**
	 * 用户登录请求
	 * @param activity
	 */
	public abstract void login(Activity activity);
	
	/**
	 * 注销
	 */
	public abstract void logout(Activity activity);
	/**
	 * 角色信息回传
	 * @param jsonString
	 */
	public abstract void submitRoleData(final Activity activity, String jsonString);
	/**
	 * 充值接口
	 * @param jsonParams
	 */
	public abstract void pay(final Activity activity, final String jsonParams);
	/**
	 * 超级充值接口
	 * @param jsonParams
	 */
	public abstract void superPay(final Activity activity, final String jsonParams);
	
	/**
	 * 切换账号
	 * @param activity
	 */
	public abstract void userSwitch(final Activity activity);
	/**
	 * 实名注册
	 * @param activity
	 * @param params
	 */
	public abstract void realNameRegister(final Activity activity, String params);
	/**
	 * 防沉迷查询
	 */
	public abstract void antiAddictionQuery(Activity activity, String params);
	
	/**
	 * 获得盒子服务器地址
	 * @param activity
	 * @return
	 */
	public abstract String getRegAddr(Activity activity);
	/*----------------------------------厂商调用的实现方法------------------------------------------*/
	
	/**
	 * 渠道  id
	 * @return
	 * @throws Exception
	 */
	public final int getPartnerId() throws Exception{	
		// Integer.valueOf throws when the value is null (no config loaded or no partnerId key) or
		// not numeric. Either case is rethrown as a plain Exception with a message saying to
		// initialize first. For example, partnerId "1024" returns 1024.
		int partnerId = 0;
		try {
			partnerId = Integer.valueOf(getAppInfo("partnerId"));
		} catch (Exception e) {
			throw new Exception("先初始化再调用getPartnerId()方法");
		}
		return partnerId;
	}
	/**
	 * </br> returnString: 广告统计url 
	 * </br> 根据接口编号 type 拼接 url 与 gameId partnerId md ad sd
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public final String integrateUrl(int type) throws Exception{
		try {
			Log.d(Tag,"integrate AD Url");
			// Type 1 is the install URL, 2 the open URL and 3 the registration URL. Any other type
			// leaves url as "", so the result becomes just "?gameId=...".
			String url = "";
			switch (type) {
			case 1:
				url = getAppInfo("installUrl");
				break;
			case 2:
				url = getAppInfo("openUrl");
				break;
			case 3:
				url = getAppInfo("regUrl");
				break;			
			default:
				break;
			}
			Log.d(Tag,"integrate AD "+type+" Url: "+ url);
			// The two-argument lookup URL-encodes each value, so "a&b" is sent as "a%26b" and
			// cannot split the query. A missing key yields null, which concatenates as the text
			// null.
			String partnerId = getAppInfo("partnerId",1);
			String gameId = getAppInfo("bossGameId",1);
			String md = getAppInfo("md",1);
			String ad = getAppInfo("ad",1);
			String sd = getAppInfo("sd",1);
				
			String httpUrl = "";
			int res = url.indexOf("?"); 
			String param = "gameId=" + gameId + "&partnerId="
						+ partnerId + "&md=" + md+"&ad=" + ad+"&sd=" + sd;
			if (res > 0) {// 说明url中已经包含参数了
				httpUrl =url+"&"+param;
			} else {
				httpUrl =url+"?"+param;
			}
			Log.d(Tag,"AD Statistics"+type+" url: " + httpUrl);
			return httpUrl;
		} catch (Exception e) {
			Log.d(Tag,"integrate AD Url  Exception: "+ e);
			throw new Exception("先初始化再调用integrateUrl()方法");
		}		
	}
	/**
	 * 从 appInfo 中获得配置参数
	 * @param key
	 * @return
	 */
	public String getAppInfo(String key) {
		String  value = null;
		try {
			// Bundle.getString returns null for an absent key. A null APPINFO throws here, and the
			// catch turns that into a null return.
			value = APPINFO.getString(key);
			if(value == null)
				Log.e(Tag, "["+"#"+key+"#"+"] in appInfo  is not exist");		
		} catch (Exception e) {
			Log.e(Tag, "["+"#"+key+"#"+"] in appInfo  Exception: " + e);
			value = null;
		}
		return value;
	}
	/**
	 * 从  appInfo 中获得配置参数value值 特殊字符转码 如 type = 1  &-> %26
	 * @param key
	 * @param type  特殊转码标记
	 * @return
	 */
	public String getAppInfo(String key,int type)
	{
		String  value = null;
		try {
			value = APPINFO.getString(key);
			if(value == null)
				Log.e(Tag, "["+"#"+key+"#"+"] in appInfo  is not exist");
			// URLEncoder form-encodes the value, turning a space into "+" and "&" into "%26". A
			// null value makes encode throw, so the method returns null.
			if (type == 1) {
				value = URLEncoder.encode(value, "utf-8");
			}
		} catch (Exception e) {
			Log.e(Tag, "special ["+"#"+key+"#"+"] in appInfo  Exception: " + e);
			value = null;
		}
		return value;
	}
	/**
	 * 打开游戏时的启动统计请求
	 */	
	public void  startStatistics(){
		// Stays null if integrateUrl fails. adStatistics is still called, and the null URL then
		// fails inside its thread, where the failure is only logged.
		String startUrl = null;
		try {
			Log.d(Tag,"AD open apk statistics");	
			startUrl = integrateUrl(2);//打开游戏
			Log.d(Tag,"AD open apk statistics "+startUrl);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(Tag,"AD open apk statistics "+e);
		}
		adStatistics(startUrl);		
	}
	/**
	 * 安装游戏的第一次启动自动拉起安装上报请求
	 * 安装激活
	 * */ 
	public synchronized String installStatistics(Activity activity) {	
		// Once sID has been read, later calls skip all file access and return the cached value.
		if(sID == null){
			Log.d(Tag,"AD install statistics ");
			String statisticsDirName = "BossAdStatistics";
			// The marker directory sits at the root of external storage. A failed mkdirs is not
			// checked and surfaces later as an IOException in the catch below, leaving sID null so
			// the next call retries.
			File rootDir = new File(Environment.getExternalStorageDirectory()
					+"/"+statisticsDirName+"/");

			try {				
				Log.d(Tag," install statistics "+rootDir);
				if (!rootDir.exists()) {// 判断文件夹是否存在，不存在则创建
					Log.d(Tag," create ad  statistics dir: "+ rootDir);
					rootDir.mkdirs();
				}
				
				// The file name is partnerId_bossGameId, for example 1024_77, so each partner and
				// game pair keeps its own marker. getPartnerId throws when no config is loaded.
				String installationFile = this.getPartnerId()+"_"+this.getAppInfo("bossGameId");
				File installation = new File(rootDir,installationFile);
				//判断安装标志文件是否存在
				if (!installation.exists()) {
					// 记录安装标志
					String imei = getImei(activity);
					String uuid = writeInstallationFile(imei,installation);
					String installStatistics = this.integrateUrl(1);
					// The imei parameter carries the whole imei|uuid string written to the file,
					// not the bare IMEI.
					installStatistics = installStatistics + "&imei=" + uuid;
					adStatistics(installStatistics);//安装来源统计
				}else {
					Log.d(Tag,"AD installStatistics file exists ");	
				}
				// The file is read back in both branches, so sID always equals the file content
				// rather than the value just generated.
				sID = readInstallationFile(installation);
				
			} catch (Exception e) {
				Log.e(Tag,"AD installStatistics file Exception "+e);
			}			
		}
		Log.d(Tag,"AD installStatistics ID: "+sID);
		return sID;
	}
	/**
	 * 读取 安装标志文件
	 * @param installation
	 * @return  imei|uuid
	 * @throws IOException
	 */
	private static String readInstallationFile(File installation)
			throws IOException {
		// Reads the entire file, with its length cast to int, and decodes it with the platform
		// default charset.
		RandomAccessFile f = new RandomAccessFile(installation, "r");
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		return new String(bytes);
	}
	/**
	 * 创建游戏安装标志文件
	 * @param installation
	 * @return imei|uuid
	 * @throws IOException
	 */
	private static String writeInstallationFile(String imei,File installation) throws IOException {
		FileOutputStream out = new FileOutputStream(installation);
		// A fresh random UUID is generated each time a marker is written. A null IMEI is written
		// as the text null, giving "null|<uuid>".
		String id = imei + "|" + UUID.randomUUID().toString();
		out.write(id.getBytes());
		out.close();
		return id;
	}
	
	/**
	 * IMEI
	 * @param activity
	 * @return
	 */
	protected  String getImei(Activity activity) {
		// TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission and may return null,
		// which the caller passes on unchanged.
		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();	
		return imei;
	}
	/**
	 * device_info
	 * @return
	 */
	protected  String getOs() {
		return BossUtil.deviceInfo();
	}
	/**
	 * 获取手机的Mac地址
	 * @return mac地址  获取失败时返回null
	 */
	protected  String getMac(Activity activity) {
		Log.i(Tag, "start get mac");
		String macSerial = null;
		String line = "";
		try {
			// A MAC already cached in macAddress wins. Otherwise the wlan0 address is read through
			// a shell cat of sysfs.
			if(macAddress == null){
				Log.w(Tag, "get macAddress fail will linux cat mac address");
				String str = "cat /sys/class/net/wlan0/address ";
				Process pp = Runtime.getRuntime().exec(str);
				InputStreamReader ir = new InputStreamReader(pp.getInputStream());
				LineNumberReader input = new LineNumberReader(ir);
				Log.i(Tag, "start get mac into for()");
				// line starts as "" so the loop runs at least once. The first non-null line is
				// trimmed and kept, and if there is no output, macSerial stays null.
				while (line !=null) {
					line = input.readLine();
					if (line != null) {
						macSerial = line.trim(); // 去空格
						break;					
					}			
				}
				Log.i(Tag, "end get mac :"+macSerial);
			}else {
				macSerial = macAddress;
			}			
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(Tag, " get mac Exception error:"+e);
		}
		return macSerial;
	}
	
	/**
	 * 通过 wifi 模块获取 mac 地址，必要时临时开启 wifi
	 * @param context
	 */
	public void getWifiMacAddress(Context context) {
		final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		
		// Without a WifiManager the method returns and leaves macAddress unchanged.
		if(wifi == null)
		{
			Log.e(Tag, "start WifiManager error ");
			return;
		}
		
		WifiInfo info = wifi.getConnectionInfo();
		macAddress = info.getMacAddress();
		
		// The thread starts only when no MAC was reported and Wi-Fi is off. The method returns at
		// once, so a getMac call right after may still find macAddress null and fall back to
		// sysfs.
		if(macAddress == null && wifi.isWifiEnabled() == false)
		{
			Log.w(Tag, "start Wifi ");
			new Thread(){
				public void run() {
					Log.w(Tag, "start Wifi ");
					wifi.setWifiEnabled(true);
					Log.w(Tag, "start Wifi "+wifi.isWifiEnabled());					
					
					// Polls up to 10 times with a 500 ms sleep between tries, about 5 seconds at
					// most, stopping as soon as a MAC appears.
					for (int i = 0; i < 10; i++) {
						WifiInfo _info = wifi.getConnectionInfo();
						macAddress = _info.getMacAddress();
						if (macAddress != null) {
							break;
						} else {
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					Log.w(Tag, " Wifi status"+wifi.isWifiEnabled()+" : "+macAddress);
					// Wi-Fi is switched off again whether or not a MAC was found, because this
					// thread only runs when it was off to begin with.
					wifi.setWifiEnabled(false);
					Log.w(Tag, "close Wifi "+wifi.isWifiEnabled());
				}				
			}.start();
		}
		else
		{
			Log.e(Tag, "mac "+macAddress);
		}
	}
	
	
	/**
	 * 读取Config配置 将获取的 Config配置项 封装为Bundle，随后进行安装与启动统计
	 * @param activity
	 */
	protected final void ReadConfig(Activity activity)
	{
		try {
			// The MAC step runs on every ReadConfig call; only the config load and the statistics
			// are guarded by the APPINFO null check.
			getWifiMacAddress(activity.getApplicationContext());
			
			Log.i(Tag, "init get wifi mac address end");
			
			if(APPINFO == null){		
				APPINFO = new Bundle();
				InputStream in = activity.getResources().getAssets()
						.open("BossSDKGameConfig.xml");
				// setConfig also sets codeType. The statistics calls come after it because they
				// need partnerId, bossGameId and the URL entries from the config.
				setConfig(in);
				
				  Log.i(Tag, "init install Statistics");
				  installStatistics(activity);
				  startStatistics();
			}
			Log.d(Tag,"ReadConfig");		
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(Tag, e.getMessage());
		}	
	}	
	/**
	 * setConfig BossSDKGameConfig.xml
	 * @param in
	 */
	private final void setConfig(InputStream in) {		
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder db = factory.newDocumentBuilder();
			// Collects every <string> element in the document, for example <string
			// name="partnerId">1024</string> becomes partnerId = "1024". A later duplicate name
			// overwrites an earlier one.
			NodeList nl = db.parse(in).getElementsByTagName("string");
			for (int i = 0; i < nl.getLength(); i++) {
				Node n = nl.item(i);
				// Uses the first attribute in the node's attribute map as the key. An element with
				// no attributes throws here, which is caught by the outer catch and stops the
				// loop, keeping the entries already stored.
				String name = n.getAttributes().item(0).getTextContent();
				String content = n.getTextContent();
				Log.i(Tag, name+" = "+content);
				APPINFO.putString(name, content);
			}
			try {
				// A missing or non-numeric proxyType falls back to codeType 0, the Java callback
				// path.
				codeType = Integer.parseInt(APPINFO.getString("proxyType"));
			} catch (Exception e) {
				e.printStackTrace();
				codeType = 0; 
				Log.e(Tag, "setConfig "+e.getMessage());
			}
			Log.d(Tag, "setConfig End");
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(Tag, "setConfig "+e.getMessage());
		}
	}	
	/**
	 * 读取http网页内容
	 * @param urlstring 网络路径
	 * @return
	 */
	public String readContentFromGet(String urlstring,Map<String,String> parmes) {
		// Builds the query itself when parmes is non-null. Keys go in as is, values are
		// URL-encoded, and the order follows the map's iteration order. Returns null on any
		// failure instead of throwing.
		InputStreamReader inputStreamReader = null;
		HttpURLConnection httpConnection = null;	 
		String result = null;
		try {
			if(parmes != null){			
				Iterator<String> i = parmes.keySet().iterator();
				urlstring = urlstring + "?";
				while (i.hasNext()) {
					String key = i.next();
					String vaules = parmes.get(key);
					
					
					urlstring += key+"="+URLEncoder.encode(vaules,"UTF-8")+"&"//特殊字符转换
						;
				}
				// Drops the trailing '&'. With an empty map it drops the '?' instead, for example
				// {"a":"x y"} gives url?a=x+y and {} gives url.
				urlstring = urlstring.substring(0, urlstring.length()-1);
			}
			 
			URL url = new URL(urlstring);
			httpConnection = (HttpURLConnection) url.openConnection();			 
			inputStreamReader = new InputStreamReader(
					httpConnection.getInputStream());
			BufferedReader bufferedReader = new BufferedReader(
					inputStreamReader);
			
			StringBuffer strBuffer = new StringBuffer();
			String line = null;
			// Lines are appended without separators, so newlines in the response are lost.
			while ((line = bufferedReader.readLine()) != null) {
				strBuffer.append(line);		
			}
			result = strBuffer.toString();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			// The finally block always disconnects and closes the reader, on success and on
			// failure.
			if(httpConnection != null)
				httpConnection.disconnect();
			if(inputStreamReader != null){
				try {
					inputStreamReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * 远程获取订单集成商信息
	 * @param handler 接收结果的 Handler
	 * @param json ：json 格式封装的上报信息
	 */
	public void getChargeOrder(final Handler handler,final String json) 
	{
		// Returns at once; the result arrives later as a Handler message. what=1 means an order
		// was created, what=0 means a rejected user or a failed server result, and what=-1 means
		// an exception, with obj holding only an error field.
		Log.i(Tag,"getChargeOrder "+json);
		Thread t = new Thread() 
		{
			public void run() 
			{
				try 
				{
					Looper.prepare();
					String orderInfo = null;	
					String orderId = null;	
					String resultId = null;						
					// money must parse as a long. roleId, userId, zoneId, roleName, roleLevel,
					// payName, payId, payCount and ext must all be present. Any missing key throws
					// and ends in the what=-1 path.
					JSONObject payParme = new JSONObject(json);
					Log.i(Tag,"get pay config json "+json);
					Long money = payParme.getLong("money");// 金额
					Log.i(Tag,"get pay money "+money);
					String roleId = payParme.getString("roleId");//roleId
					String uid = payParme.getString("userId");//UID
					String zoneId = payParme.getString("zoneId");//zoneId
					payParme.getString("roleName");//roleName			
					payParme.getString("roleLevel");//roleLevel	
					payParme.getString("payName");//payName	
					String productName = payParme.getString("payName")+" "+payParme.getString("payId")
					+" X "+payParme.getString("payCount");					
					
					Map<String,String> parmes = new HashMap<String,String>();
					parmes.put("gameId", APPINFO.getString("bossGameId"));
					parmes.put("zoneId", zoneId);
					parmes.put("roleId", roleId);
					parmes.put("uid", uid);
					
					parmes.put("money", payParme.getString("money"));// 金额
					parmes.put("payCount", payParme.getString("payCount"));//数量
					parmes.put("payId", payParme.getString("payId"));//payId	
					parmes.put("roleName", payParme.getString("roleName"));//roleName			
					parmes.put("roleLevel", payParme.getString("roleLevel"));//roleLevel	
					parmes.put("ext", payParme.getString("ext"));//ext	
					// partnerId comes from the loaded config, so getPartnerId throws here if
					// ReadConfig has not run.
					parmes.put("partnerId",ABossFunction.this.getPartnerId()+"");
					// authCode is optional and is sent under the name code.
					if(!payParme.isNull("authCode")){
						parmes.put("code", payParme.getString("authCode"));
					}			
					
					String urlString = null;
					// Without absoluteExt, the URL is the orderServerUrl config entry. Otherwise
					// absoluteExt is a JSON string whose requestUrl becomes the URL, and every
					// other key is added to the parameters or overrides one already there.
					if(payParme.isNull("absoluteExt")){
						urlString = APPINFO.getString("orderServerUrl");
					}else{
						JSONObject addrArrays = new JSONObject(payParme.getString("absoluteExt"));
						for (final Iterator<String> iter = addrArrays.keys(); iter.hasNext();) {
							final String key = iter.next();
								if(key.equals("requestUrl"))
								{
									urlString = addrArrays.getString("requestUrl");									
								}else {
									parmes.put(key, addrArrays.getString(key));
								}					
							Log.i(Tag,"get pay --> "+key+"#"+addrArrays.getString(key));
						}
					}
					
					// The signature covers every parameter put so far, including the absoluteExt
					// extras. It must be computed after the last put, since anything added later
					// would not be covered by sn.
					String sn = BossUtil.getSn(parmes);
					parmes.put("sn", sn);
					Log.i(Tag,"sn = "+sn);
					// A userId of "0", "" or "null" is rejected with what=0 before any request is
					// made.
					if(uid.equals("0") || uid.equals("") || uid.equals("null")){
						Log.e(Tag,"get charge order  fail userId"+uid);
						payParme.put("error", "userId:"+uid);
						Message m = handler.obtainMessage(0, 0, 0, payParme.toString());
						handler.sendMessage(m);
						return;
					}					
					
					// Null when the GET fails for any reason, including a null URL when
					// absoluteExt had no requestUrl.
					orderInfo = readContentFromGet(urlString, parmes);					
					Log.e(Tag,"charge order orderInfo "+orderInfo);
					
					try {							
						// From the server JSON, order_no becomes orderId, result becomes resultId,
						// and every other key is copied into the payment JSON. When parsing fails
						// it is only logged, resultId stays null, the comparison below throws, and
						// the outer catch sends what=-1.
						JSONObject payOrderArrays = new JSONObject(orderInfo);
						for (final Iterator<String> iter = payOrderArrays.keys(); iter.hasNext();) 
						{
							final String key = iter.next();	
							if(key.equals("order_no")){
								orderId = payOrderArrays.getString(key);
								payParme.put("orderId",payOrderArrays.getString(key));
							}else if(key.equals("result")){
								resultId = payOrderArrays.getString(key);								
							}else {
								payParme.put(key,payOrderArrays.getString(key));
							}						
						}
						Log.i(Tag, "pay order info: "+orderId);
						} catch (JSONException e) {
						Log.e(Tag,"get order server return json fail "+e);
						}
					
					// Success requires result "60000" and a non-empty order_no. The reply then
					// carries the payment JSON plus the server fields, with an empty error.
					if(resultId.equals("60000") && !orderId.equals("")){
						payParme.put("error", "");
				 		Message m = handler.obtainMessage(1, 1, 1, payParme.toString());
				 		handler.sendMessage(m);						
					}else{
						Log.e(Tag,"get charge order  fail "+resultId+" orderId:"+orderId);
						payParme.put("error","order server return:"+resultId+" orderId:"+ orderId);
						Message m = handler.obtainMessage(0, 0, 0, payParme.toString());
						handler.sendMessage(m);
					}
				} catch (Exception e) {
					Log.e(Tag,"charge order create fail "+e);
					JSONObject payJson = new JSONObject();
					try {
						payJson.put("error","get order exception:"+ e);
					} catch (JSONException ej) {
						Log.e(Tag,"charge order return handler error "+ej);
					}
					// This message's obj holds only the error text, not the original payment
					// fields.
					Message m = handler.obtainMessage(-1, 0, 0, payJson.toString());
					handler.sendMessage(m);
				}
			}
		};
		t.start();
		Log.i(Tag,"getChargeOrder End");
	}
	/**
	 * 充值出错时返回失败结果并关闭 activity
	 * @param activity
	 * @param roleId
	 * @param uid
	 * @param money
	 */
	public void chargeFailResult(Activity activity,String roleId,String uid,String money)
	{
		// Reports the failure through payCallback, then finishes the given activity.
		Log.e(Tag,"pay fail userId:"+uid+",roleld:"+roleId+",money:"+money);	
		chargeFailResult(roleId,uid,money);
		activity.finish();
	}
	/**
	 * 获取订单返回 和充值过程中错误返回
	 * 统一调用 内部返回
	 * @param roleId
	 * @param uid
	 * @param money
	 */
	public void chargeFailResult(String roleId,String uid,String money)
	{
		// Sends {"result":"recharge fail","orderId":"",roleId,money} through payCallback with code
		// "13". uid appears only in the log.
		JSONObject json = new JSONObject();
		try {
			json.put("result","recharge fail");
			json.put("orderId", "");
			json.put("roleId", roleId);
			json.put("money", money);
		} catch (JSONException e) {
			e.printStackTrace();	
			Log.e(Tag,"pay fail userId:"+uid+"roleld:"+roleId+"money:"+money+"error: "+e);
		}
		payCallback("13", json.toString());
	}
	
	/**
	 * 广告统计
	 * @param url
	 */
	protected static void adStatistics(final String url) {
		// Fire-and-forget: runs on its own thread, its result is never returned, and any failure
		// is only logged.
		new Thread() {
			public void run() {
				try {					
					Log.d(Tag,"AD Statistics url "+url);
					URL ad_url = new URL(url);
					HttpURLConnection huc = (HttpURLConnection) ad_url
							.openConnection();
					huc.setDoOutput(true);
					huc.setDoInput(true);
					huc.setRequestMethod("GET");
					huc.setUseCaches(false);
					huc.setInstanceFollowRedirects(true);
					huc.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
					// Writes an empty body, then opens the input stream so the exchange completes.
					// The response body itself is never read.
					DataOutputStream out = new DataOutputStream(
							huc.getOutputStream());
					out.writeBytes("");
					out.flush();
					out.close();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(huc.getInputStream()));
					reader.close();
					huc.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(Tag,"AD Statistics fail "+e);
				}
			}
		}.start();
	}
	
	/**
	 * 以 POST 方式提交表单参数并读取返回内容
	 * @param url
	 * @param parmes
	 * @return
	 * @throws IOException
	 */
	protected static String readContentFromPost(String url,Map<String,String> parmes) throws IOException {
		URL postUrl = new URL(url);
		// 打开连接
		HttpURLConnection connection = (HttpURLConnection) postUrl.openConnection();
		// Output to the connection. Default is
		// false, set to true because post
		// method must write something to the
		// connection
		// 设置是否向connection输出，因为这个是post请求，参数要放在
		// http正文内，因此需要设为true
		connection.setDoOutput(true);
		// Read from the connection. Default is true.
		connection.setDoInput(true);
		// Set the post method. Default is GET
		connection.setRequestMethod("POST");
		// Post cannot use caches
		// Post 请求不能使用缓存
		connection.setUseCaches(false);
		// This methods only
		// takes effacts to this
		// instance.
		// URLConnection.setInstanceFollowRedirects是成员函数，仅作用于当前函数
		connection.setInstanceFollowRedirects(true);
		// Set the content-type to x-www-form-urlencoded
		// because the
		// url encodeding has been done in
		// constructing http parms.
		connection.setRequestProperty("Content-Type",
		"application/x-www-form-urlencoded");

		// 要注意的是connection.getOutputStream会隐含的进行
		// connect。
		DataOutputStream out = new DataOutputStream(connection.getOutputStream());
		// The body uses the same form as the GET query: value-encoded pairs joined by '&', with
		// the trailing '&' removed. A null map sends an empty body.
		String content = "";
		if(parmes != null){
			Iterator<String> i = parmes.keySet().iterator();
			while (i.hasNext()) {
				String key = i.next();
				String vaules = parmes.get(key);
				content += key+"="+URLEncoder.encode(vaules,"utf-8")+"&";
			}
			// 去掉末尾的 &
			if (content.length() > 0) {
				content = content.substring(0, content.length()-1);
			}
		}
		out.writeBytes(content);
		out.flush();
		out.close();

		// Unlike readContentFromGet, failures propagate to the caller as IOException instead of
		// producing null.
		BufferedReader reader = new BufferedReader(new InputStreamReader(
		connection.getInputStream()));
		String lines;
		StringBuffer sb = new StringBuffer("");
		while ((lines = reader.readLine()) != null) {
			sb.append(lines);
		}
		reader.close();
		// disconnect
		connection.disconnect();
		return sb.toString();
	}
	
	/**
	 * Returns the system default proxy host and port only when the active network is mobile and a
	 * default host is set, otherwise null.
	 */
	protected static HttpHost getHttpProxy(Context ctx) { 
	    HttpHost proxy = null;
	    // 检查是否能够使用WAP网络
	    ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isAvailable()
	            && netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {           
	        String host = Proxy.getDefaultHost();
	        // 如果主机是null的话为APN是wap，反之为net类型
	        if (host != null) {
	            int port = Proxy.getDefaultPort();
	            proxy = new HttpHost(host, port);
	        }
	    }
	    return proxy;
	}
	/**
	 * Indicates whether network connectivity exists and it is possible to
	 * establish connections and pass data.
	 * 
	 * @param context
	 *            A context of the application package implementing this class.
	 * @return true: network connectivity exists. false: no network connectivity
	 *         exists.
	 */
	protected static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			// Only the CONNECTED state counts; a network that is still connecting returns false.
			if (info.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	
	/**
	 * 显示退出确认弹窗
	 */
	@SuppressLint("NewApi")
	protected void showFloat(final Activity activity) 
	{				
		// Popup size is derived from the screen. Landscape uses width/1.5 and height/3, portrait
		// uses width/1.2 and height/5. On a 1920x1080 landscape screen that gives 1280x360, with
		// default x 320 and default y 360.
		mWindowManager = activity.getWindowManager();			
		int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
		int screenHeight = mWindowManager.getDefaultDisplay().getHeight();		
		int windowsX = 0;
		int windowsY = 0;
		
		SharedPreferences sp = activity.getSharedPreferences("xm_float_button", Context.MODE_PRIVATE);
		sp.edit();
		// Saved floatY and floatX values from the xm_float_button preferences override the
		// computed defaults.
		windowsY = sp.getInt("floatY", screenHeight/3);
		wmParams = new WindowManager.LayoutParams();
		wmParams.type = 64;
		wmParams.format = PixelFormat.RGBA_8888;
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		wmParams.gravity = Gravity.LEFT | Gravity.TOP;	
		
		if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			wmParams.height = screenHeight/3;
			windowsX = sp.getInt("floatX", screenWidth/6);
			wmParams.width =(int)(screenWidth/1.5);
		}else {
			wmParams.height = screenHeight/5;
			windowsX = sp.getInt("floatX", screenWidth/9);		
			wmParams.width =(int)(screenWidth/1.2);
		}
		wmParams.x = windowsX;
		wmParams.y = windowsY;
		
		mFloatLayout = new LinearLayout(activity);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);			
		mFloatLayout.setLayoutParams(params);
		mFloatLayout.setOrientation(LinearLayout.VERTICAL);
		mFloatLayout.setBackgroundColor(Color.rgb(229, 229, 229));
		
		LinearLayout topLayout = new LinearLayout(activity);
		ViewGroup.LayoutParams topparam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);			
		topLayout.setLayoutParams(topparam);
		topLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout layout = new LinearLayout(activity);
		ViewGroup.LayoutParams layoutP = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);		
		layout.setLayoutParams(layoutP);
		layout.setOrientation(LinearLayout.HORIZONTAL);	
		layout.setGravity(Gravity.CENTER_HORIZONTAL);		

		// LinearLayout.VERTICAL is 1 and HORIZONTAL is 0, so this call selects drawParent's
		// match-parent vertical branch and the confirm and cancel calls select its wrap-content
		// horizontal branch.
		LinearLayout closeW = (LinearLayout) drawParent(activity,LinearLayout.VERTICAL);	
		closeW.setGravity(Gravity.RIGHT);
		
		LinearLayout title =  (LinearLayout) drawParent(activity,LinearLayout.VERTICAL);
		LinearLayout confirm =  (LinearLayout) drawParent(activity,LinearLayout.HORIZONTAL);
		LinearLayout cancel =  (LinearLayout) drawParent(activity,LinearLayout.HORIZONTAL);
		
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		// drawView kind 2 yields a warning icon followed by red question text.
		title.addView(drawView(activity, 2, "是否退出当前程序?", null));
		
		// Kind 3 yields the small close image button.
		closeW.addView(drawView(activity, 3, "X", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						pop.dismiss();
						Log.v("OnClickListener","this is 取  消  Button removeView");
					}
				}));
		// Confirm dismisses the popup before calling sysLogout with the same activity.
		confirm.addView(drawView(activity, 1, "确  定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						pop.dismiss();
						sysLogout(activity);
						Log.v("OnClickListener","this is 确  定 Button");
					}
				}));
		cancel.addView(drawView(activity, 1, "取  消", new View.OnClickListener() {				
					@Override
					public void onClick(View v) {
						pop.dismiss();
						Log.v("OnClickListener","this is 取  消  Button removeView");
						}
					}));
		
		//title 
		topLayout.addView(title);
		topLayout.setHorizontalGravity(Gravity.CENTER);
		topLayout.setX(50);
		topLayout.setPadding(0, 10, 0, 0);	
		
		//关闭
		mFloatLayout.addView(closeW);	
		Log.v(Tag,"width: "+wmParams.width+" wmParams Y: "+wmParams.y+"  mFloatLayout height: "+wmParams.height);
		// Shifts the close row to 30 pixels short of the popup width, for example x 1250 when the
		// width is 1280.
		closeW.setX(wmParams.width-30);
		
		int[] position = new int[2];
		mFloatLayout.getLocationOnScreen(position);
		
		mFloatLayout.addView(topLayout);
		//confim and cancel		
		confirm.setPadding(0,0,2,0);	
		layout.addView(confirm);	
		layout.addView(cancel);
		layout.setGravity(Gravity.BOTTOM);
		mFloatLayout.addView(layout);
		// The popup uses the wmParams width and height as its size; these are the same values
		// drawView used to size the buttons.
		pop = new PopupWindow(mFloatLayout,wmParams.width,wmParams.height);
		// With the popup focusable and the content focusable in touch mode, the key listener below
		// can receive the back key.
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		
		mFloatLayout.setFocusableInTouchMode(true);
		mFloatLayout.setOnKeyListener(new View.OnKeyListener() {
					
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						Log.v(Tag,"OnKeyListener "+ event+" keyCode "+keyCode);
						if(event.getAction() == KeyEvent.ACTION_DOWN) {
						    if(keyCode == KeyEvent.KEYCODE_BACK) {
						    	pop.dismiss();
						    }
						}
						// Returns false after dismissing, so the back key event is not marked as
						// consumed.
						return false;
					}
				});
		pop.showAtLocation(mFloatLayout, Gravity.CENTER, 10, 10);		
		// The background drawable is set after showing, and update() applies the change to the
		// popup already on screen.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.update();
	}
	

	private View drawView(Context context,int count,String text,final View.OnClickListener onClick)
	{
		LinearLayout layout = new LinearLayout(context);		
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setLayoutParams(params);		
		RelativeLayout relativeLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		relativeLayout.setLayoutParams(params3);
		
		// Kind 1 is a text button half the popup width, for example 640 when the width is 1280, so
		// confirm and cancel share one row.
		if(count == 1)
		{
			Button imageView = new Button(context);		
			RelativeLayout.LayoutParams params2 =  new RelativeLayout.LayoutParams(wmParams.width/2,RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			imageView.setText(text);			
			// The colour is chosen by exact label text, including its two spaces. Renaming the
			// confirm label without changing this check would turn that button grey.
			if(text.equals("确  定")){
				imageView.setBackgroundColor(Color.rgb(255, 109, 38));
			}else{
				imageView.setBackgroundColor(Color.rgb(153, 153, 153));
			}	
			imageView.setTextSize(20); 
			imageView.setTextColor(Color.rgb(255, 255, 255));
			params2.addRule(RelativeLayout.CENTER_IN_PARENT);
			imageView.setLayoutParams(params2);
			relativeLayout.addView(imageView);		
			imageView.setOnClickListener(onClick);	
		}else if(count ==3)
		{
			Button imageView = new Button(context);
			RelativeLayout.LayoutParams params2 =  new RelativeLayout.LayoutParams(20,20);
			// Looks up the close drawable by name; a 0 id means no such resource exists.
			int closeId = context.getResources().getIdentifier(closeImage,  
			        "drawable", context.getPackageName());  
			imageView.setBackgroundResource(closeId);			
			imageView.setLayoutParams(params2);
			relativeLayout.addView(imageView);		
			imageView.setOnClickListener(onClick);			
		}
		else
		{
			Button imageView = new Button(context);
			RelativeLayout.LayoutParams params2 =  new RelativeLayout.LayoutParams(30,30);
			int waringId = context.getResources().getIdentifier(waringImage,  
			        "drawable", context.getPackageName());  
			imageView.setBackgroundResource(waringId);			
			imageView.setLayoutParams(params2);
			imageView.setPadding(0,0,80,0);
			relativeLayout.addView(imageView);
			
			TextView textView = new TextView(context);
			RelativeLayout.LayoutParams params4 =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			textView.setText(text);
			textView.setTextColor(Color.rgb(233, 4, 47));
			textView.setTextSize(16);
			params4.addRule(RelativeLayout.CENTER_IN_PARENT);
			textView.setPadding(40,0,0,0);
			textView.setLayoutParams(params4);
			relativeLayout.addView(textView);
			// The click listener is attached only when one is given; the title passes null.
			if(onClick!=null)
				textView.setOnClickListener(onClick);
		}
		
		layout.addView(relativeLayout);	
		
		return layout;		
	}
	
	private View drawParent(Context context,int lay)
	{		
		LinearLayout layout = new LinearLayout(context);
		ViewGroup.LayoutParams params;
		// The cases match the LinearLayout orientation constants. 0 (HORIZONTAL) and any other
		// value give a wrap-content horizontal layout, while 1 (VERTICAL) gives a
		// match-parent-width vertical one.
		switch (lay) {
		case 0:				
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			break;
		case 1:				
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.setOrientation(LinearLayout.VERTICAL);
			break;	
		default:
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			break;
		}
		layout.setLayoutParams(params);	

		return layout;
	}	
	
	
	
}
