package com.lenovo.analytics;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hardware report sent as message type 0. Only msgtype is always present. Strings are left out
 * when null or empty, and sizes when not above zero, so a failed size read of 0 is never sent.
 */
public final class TerminalInfo extends MessageBase
{
	// imei：国际移动设备识别码
	public String imei;

	// macId：本机MAC地址
	public String macId;

	// model：设备型号
	public String model;

	// osVersion：操作系统版本
	public String osVersion;

	// resolution：分辨率
	public String resolution;

	// romSize：内部存储容量 (MB)
	public int romSize;

	// ramSize：RAM空间 (MB)
	public int ramSize;

	// cpuInfo：CPU信息
	public String cpuInfo;

	// simCardNum： SIM卡号
	public String simCardNum;

	// androidId： Android ID
	public String androidId;

	public final JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();

		json.put("msgtype", msgType);
		if (!TextUtils.isEmpty(terminalId))
		{
			json.put("terminalid", terminalId);
		}

		if (!TextUtils.isEmpty(imei))
		{
			json.put("imei", imei);
		}

		if (!TextUtils.isEmpty(macId))
		{
			json.put("macid", macId);
		}

		if (!TextUtils.isEmpty(model))
		{
			json.put("model", model);
		}

		if (!TextUtils.isEmpty(osVersion))
		{
			json.put("osversion", osVersion);
		}

		if (!TextUtils.isEmpty(resolution))
		{
			json.put("resolution", resolution);
		}

		if (romSize > 0)
		{
			json.put("romsize", romSize);
		}

		if (ramSize > 0)
		{
			json.put("ramsize", ramSize);
		}

		if (!TextUtils.isEmpty(cpuInfo))
		{
			json.put("cpuinfo", cpuInfo);
		}

		if (!TextUtils.isEmpty(simCardNum))
		{
			json.put("simcardnum", simCardNum);
		}

		if (!TextUtils.isEmpty(androidId))
		{
			json.put("androidid", androidId);
		}
		return json;
	}
}
