/*
 * Builds the JSON body of one pay record for the analytics upload. msgtype and every int field are
 * always written, even when 0. Each string field goes through put, which drops null and "" values.
 * PayRecorder.save sets msgType and terminalId just before toJson runs.
 */
package com.lenovo.analytics;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Record of one pay flow, sent when the pay screen closes (msgtype 3); empty fields are left out.
 */
public final class PayRecord extends MessageBase {

    public String transFlag;
    public String appUseSeq;
    public String appId;
    public int waresId;
    public String acid;
    public String sign;
    /** "0" paid, "1" not paid. */
    public String status;
    public int hasSession;
    public String cardInfo;
    public int bindFlag;
    public int feeType;
    public int payAmount;
    public int payType;

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("msgtype", msgType);
        put(json, "terminalid", terminalId);
        put(json, "transflag", transFlag);
        put(json, "appuseseq", appUseSeq);
        put(json, "appid", appId);
        json.put("waresid", waresId);
        // The acid field goes out under the key channelid.
        put(json, "channelid", acid);
        put(json, "sign", sign);
        put(json, "status", status);
        json.put("hassession", hasSession);
        put(json, "cardinfo", cardInfo);
        json.put("bindflag", bindFlag);
        json.put("feetype", feeType);
        json.put("payamount", payAmount);
        json.put("paytype", payType);
        return json;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a status of "" gives no status key at all
     * rather than an empty one.
     */
    private static void put(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }
}
