/*
 * Serializes a batch of event records under a message header into org.json form. toJson always
 * writes msgtype and terminalid, adds transseq, waresid and eventnum only when they hold a value,
 * and nests each record's own toJson output in an eventlist array. toString wraps that call.
 */
package com.lenovo.analytics;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EventBatchMessage extends MessageBase {

    public String transSeq;
    public String waresId;
    public int eventNum = -1;
    public ArrayList events;

    private JSONArray buildEventList() throws JSONException {
        JSONArray array = new JSONArray();
        if (this.events != null) {
            // The list is raw, so every element must be an EventRecord or the cast throws
            // ClassCastException.
            for (Object o : this.events) {
                EventRecord rec = (EventRecord) o;
                array.put(rec.toJson());
            }
        }
        return array;
    }

    final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("msgtype", this.msgType);
        json.put("terminalid", this.terminalId);
        if (!TextUtils.isEmpty(this.transSeq)) {
            json.put("transseq", this.transSeq);
        }
        if (!TextUtils.isEmpty(this.waresId)) {
            json.put("waresid", this.waresId);
        }
        // eventNum starts at -1 and isn't taken from the list size; 0 or -1 leaves the key out,
        // while 3 writes eventnum 3.
        if (eventNum > 0) {
            json.put("eventnum", this.eventNum);
        }
        if (this.events != null && !this.events.isEmpty()) {
            json.put("eventlist", buildEventList());
        }

        return json;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        // On a JSONException nothing has been appended, so toString returns an empty string.
        try {
            buf.append(toJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buf.toString();
    }
}
