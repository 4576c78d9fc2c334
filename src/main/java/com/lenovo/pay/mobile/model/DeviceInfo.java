/*
 * Collects device and client attributes and turns them into a JSON array of {"ParamName",
 * "ParamValue"} objects. Values come from the setters or from direct writes to the public fields.
 * toJsonArray then walks the fields in a fixed order, adds one object per non-empty value and
 * increments paramCount for each. paramCount is not reset between calls, so a second call adds to
 * the first total.
 */
package com.lenovo.pay.mobile.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息
 */
public final class DeviceInfo implements Serializable{

	/**
	 * Defaults to "2", so OSType is always emitted unless this is set to null or "".
	 */
	public String osType = "2";//操作系统类型
	public String osVersion = "";//操作系统版本号
	public String imsi = "";//IMSI
	public String smsc = "";//短信中心号码
	public String cpId = "";//CP编号
	public String projectId = "";//项目编号
	public String storeProjectId = "";//应用商店项目编号
	public String appType = "";//应用类型
	public String chipType = "";//设备CPU架构
	public String pixel = "";//设备屏幕像素
	public String isTouchScreen = "";//触摸屏设备
	public String runTimeEnv = "";//RunTime环境
	public String middleWare = "";//终端中间件
	public String wapVersion = "";//Wap版本
	public String simCardNum = "";//Sim卡个数
	/**
	 * Defaults to 0.0, and zero is treated as unset and left out of the array.
	 */
	public double ramSize;//RAM内存空间
	public String clientVersion = "";//客户端版本
	public String terminalType = "";//终端型号
	public String resolution = "";//分辨率
	public String model = "";//设备型号
	public String imei = "";//IMEI
	public String androidId = "";//AndroidID
	public String macId = "";//MAC地址
	//参数个数
	private int paramCount;
	
	
	/**
	 * The number of entries toJsonArray has added, summed over all calls; 0 before the first call.
	 */
	public final int getParamCount(){
		return paramCount;
	}
	
	 public final void setOsType(String type){
		 osType=type;
	 }
	 
	 public final void setImsi(String value){
		 imsi=value;
	 }
	 public final void setSmsc(String value){
		 smsc=value;
	 }
	 public final void setClientVersion(String value){
		 clientVersion=value;
	 }
	 public final void setImei(String value){
		 imei=value;
	 }
	 public final void setMacId(String value){
		 macId=value;
	 }
	/**
	 * Example: with the defaults plus imei set to "123", the result is
	 * [{"ParamName":"OSType","ParamValue":"2"},{"ParamName":"IMEI","ParamValue":"123"}] and
	 * paramCount rises by 2. The order of the checks fixes the order of the entries.
	 */
	public final JSONArray toJsonArray() throws JSONException{
			JSONArray nameValues = new JSONArray();
			// This null-or-"" test matches the TextUtils.isEmpty test used from ClientVersion on;
			// a value of only spaces passes both and is sent.
			if (osType != null && !("".equals(osType))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "OSType");
				nameValue.put("ParamValue", osType);
				nameValues.put(nameValue);
				// Incremented only when an entry is appended, so the count matches the entries
				// added across calls.
				paramCount++;
			}

			if (osVersion != null && !("".equals(osVersion))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "OSVersion");// 操作系统版本号
				nameValue.put("ParamValue", osVersion);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (imsi != null && !("".equals(imsi))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "IMSI");// IMSI
				nameValue.put("ParamValue", imsi);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (smsc != null && !("".equals(smsc))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "SMSC");// 短信中心号码
				nameValue.put("ParamValue", smsc);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (cpId != null && !("".equals(cpId))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "CPID");// CP 编号
				nameValue.put("ParamValue", cpId);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (projectId != null && !("".equals(projectId))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "ProjectID");// 项目编号
				nameValue.put("ParamValue", projectId);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (storeProjectId != null && !("".equals(storeProjectId))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "StoreProjectID");// 应用商店项目编号
				nameValue.put("ParamValue", storeProjectId);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (appType != null && !("".equals(appType))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "AppType");// 应用类型
				nameValue.put("ParamValue", appType);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (chipType != null && !("".equals(chipType))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "ChipType");// 设备CPU架构
				nameValue.put("ParamValue", chipType);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (pixel != null && !("".equals(pixel))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "Pixel");// 设备屏幕像素
				nameValue.put("ParamValue", pixel);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (isTouchScreen != null && !("".equals(isTouchScreen))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "IsTouchScreen");// 触摸屏设备
				nameValue.put("ParamValue", isTouchScreen);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (runTimeEnv != null && !("".equals(runTimeEnv))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "RunTimeEnv");// RunTime环境
				nameValue.put("ParamValue", runTimeEnv);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (middleWare != null && !("".equals(middleWare))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "MiddleWare");
				nameValue.put("ParamValue", middleWare);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (wapVersion != null && !("".equals(wapVersion))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "WapVersion");
				nameValue.put("ParamValue", wapVersion);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (simCardNum != null && !("".equals(simCardNum))) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "SimCardNum");
				nameValue.put("ParamValue", simCardNum);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (ramSize != 0) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "RamSize");
				// Stored as a JSON number, unlike the string values elsewhere; NaN or infinity
				// passes the != 0 test, and JSONObject.put then throws JSONException to the
				// caller.
				nameValue.put("ParamValue", ramSize);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (!TextUtils.isEmpty(clientVersion)) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "ClientVersion");
				nameValue.put("ParamValue", clientVersion);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (!TextUtils.isEmpty(terminalType)) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "TerminalType");
				nameValue.put("ParamValue", terminalType);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (!TextUtils.isEmpty(resolution)) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "Resolution");
				nameValue.put("ParamValue", resolution);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (!TextUtils.isEmpty(model)) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "Model");
				nameValue.put("ParamValue", model);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (!TextUtils.isEmpty(imei)) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "IMEI");
				nameValue.put("ParamValue", imei);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (!TextUtils.isEmpty(androidId)) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "AndroidID");
				nameValue.put("ParamValue", androidId);
				nameValues.put(nameValue);
				paramCount++;
			}

			if (!TextUtils.isEmpty(macId)) {
				JSONObject nameValue = new JSONObject();
				nameValue.put("ParamName", "MacID");
				nameValue.put("ParamValue", macId);
				nameValues.put(nameValue);
				paramCount++;
			}


			// If every field is empty or zero, the array is empty and paramCount is unchanged.
			return nameValues;
		}
}
