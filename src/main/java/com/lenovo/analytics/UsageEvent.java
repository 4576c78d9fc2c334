/*
 * JSON form of one app-usage record. toJson always writes msgtype and writes each other field only
 * when it holds a value. fromJson reads back just msgtype, appuseseq and begtime from a string, so
 * the two methods aren't a full round trip.
 */
package com.lenovo.analytics;

import android.text.TextUtils;

import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class UsageEvent extends MessageBase {

    public String appUseSeq;

    public String waresId;
    
    public String begTime;

    public int useTime;

    public String appVersion;

    public String channelId;

    public String appUserId;

    public String netType;

    public String baseStationId;

    public String wifiId;

    public String imsi;
    
    public final JSONObject toJson() throws JSONException {
        JSONObject json=new JSONObject();
        json.put("msgtype", msgType);
        // Unlike the batch message, terminalid is left out when it is null or empty.
        if (!TextUtils.isEmpty(terminalId)) {
            json.put("terminalid",terminalId);
        }
        if (!TextUtils.isEmpty(appUseSeq)) {
            json.put("appuseseq", appUseSeq);
        }
        if (!TextUtils.isEmpty(waresId)) {
            json.put("waresid",waresId);
        }
        if (!TextUtils.isEmpty(begTime)) {
            json.put("begtime", begTime);
        }
        // A useTime of 0 or less is treated as unset and left out, while 30 writes usetime 30.
        if (useTime > 0) {
            json.put("usetime", useTime); 
        }
        if (!TextUtils.isEmpty(appVersion)) {
            json.put("appversion", appVersion);
        }
        if (!TextUtils.isEmpty(channelId)) {
            json.put("channelid", channelId);
        }
        if (!TextUtils.isEmpty(appUserId)) {
            json.put("appuserid", appUserId);
        }
        if (!TextUtils.isEmpty(netType)) {
            json.put("nettype", netType);
        }
        if (!TextUtils.isEmpty(baseStationId)) {
            json.put("basestationid", baseStationId);
        }
        if (!TextUtils.isEmpty(wifiId)) {
            json.put("wifiid", wifiId);
        }
        if (!TextUtils.isEmpty(imsi)) {
            json.put("imsi", imsi);
        }
        return json;
    }
    
    /**
     * Keys that are absent or JSON null leave their fields as they were.
     */
    public final void fromJson(String data) {
        try {
            // Malformed text, or a msgtype that isn't a number, is logged and swallowed; fields
            // assigned before the failing key keep their new values.
            JSONObject json=new JSONObject(data);
            if (!json.isNull("msgtype")) {
                msgType=json.getInt("msgtype");
            }
            if (!json.isNull("appuseseq")) {
                appUseSeq = json.getString("appuseseq");
            }
            if (!json.isNull("begtime")) {
                begTime = json.getString("begtime");
            }
            
        } catch (JSONException e) {
            Logger.debug(e.toString());
        }
    }
}
