/*
 * Wrappers around the AnalyticsTracker singleton that attach fixed SDK name and version extras to
 * each event. event_LoginSUCCESS reports a login result on a new thread. It looks up the user ID
 * for a ticket and hands it to the tracker, then records either a get-ST success or a get-ST
 * failure. After a success with a known user ID, it also sends an __IDUSER__ event that carries
 * the user name.
 */
package com.lenovo.lsf.lenovoid.analytics;

import android.content.Context;

import com.lenovo.lps.reaper.sdk.AnalyticsTracker;
import com.lenovo.lps.reaper.sdk.api.ParamMap;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.utility.LogUtil;

public class AnalyticsDataHelper {

    public static void initAnalyticsTracker(Context context) {
        // The check lets repeated calls initialise the shared tracker only the first time.
        if (!AnalyticsTracker.getInstance().isTrackerInitialized()) {
            AnalyticsTracker.getInstance().initialize(context);
        }
    }

    public static void trackEvent(String category, String action) {
        // Passes a new empty ParamMap, so this short form always takes the extras branch, with a
        // null label and value 0.
        trackEvent(category, action, null, 0, new ParamMap());
    }

    public static void trackEvent(String category, String action, String label, int value,
            ParamMap map) {

        // A non-null map is changed in place: four extras are added, and SPECIAL_CHANNEL repeats
        // the label. A null map sends the bare event with no extras.
        if (map != null) {
            map.putExtra("SPECIAL_TOKEN", "YOUR_ANALYTICS_TOKEN");
            map.putExtra("SPECIAL_V_NAME", "SDK.V2.1.3");
            map.putExtra("SPECIAL_V_CODE", "20140722");
            map.putExtra("SPECIAL_CHANNEL", label);

            AnalyticsTracker.getInstance().trackEvent(category, action, label, value, map);
        } else {
            AnalyticsTracker.getInstance().trackEvent(category, action, label, value);
        }
    }

    /**
     * For __IDUSER__
     */
    public static void trackEvent_IDUSER(String category, String action_ID, String label,
            int value, String nameValue) {

        // Same shape as trackEvent, but the extras put the user name under name and leave out the
        // token; the caller below passes the user ID as action_ID.
        if (nameValue != null) {
            ParamMap map2 = new ParamMap();
            map2.putExtra("name", nameValue);
            map2.putExtra("SPECIAL_V_NAME", "SDK.V2.1.3");
            map2.putExtra("SPECIAL_V_CODE", "20140722");
            map2.putExtra("SPECIAL_CHANNEL", label);

            AnalyticsTracker.getInstance().trackEvent(category, action_ID, label, value, map2);
        } else {
            AnalyticsTracker.getInstance().trackEvent(category, action_ID, label, value);
        }
    }
    
    public static void event_LoginSUCCESS(final Context context, final String st,final String rid) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // This lookup runs on the new thread rather than the caller's; a null result
                // leaves the tracker's user ID unchanged.
                String struserid = LenovoIDApi.getUserId(context, st, rid);
                LogUtil.i("debug_userid", "UserID is :" + struserid);
                if (struserid != null) {
                    AnalyticsTracker.getInstance().setUserId(
                            struserid);
                }
                 
                // A ticket starting with USS- or uss-, or equal to cancel in any case, counts as
                // failure; for example, USS-12 gives get_st_r_f and anything else gives
                // get_st_r_s. st must be non-null, or startsWith throws on this thread.
                if (st.startsWith("USS-") || st.startsWith("uss-")
                       
                        || "cancel".equalsIgnoreCase(st)) {
                    // fail
                    AnalyticsDataHelper.trackEvent(
                            DataAnalyticsTracker.CATEGORY_GETST,
                            DataAnalyticsTracker.ACTION_GET_ST_R_F, rid,
                            0, new ParamMap());// result fail
                   
                } else {
                    AnalyticsDataHelper.trackEvent(
                            DataAnalyticsTracker.CATEGORY_GETST,
                            DataAnalyticsTracker.ACTION_GET_ST_R_S, rid, 0,
                            new ParamMap());// result success

             
                    
                    // The user event needs a user ID. An exception from getUserName is caught and
                    // logged, so it cannot end the thread after the success event has been sent.
                    if(struserid!=null){
                        LogUtil.i("debug_userid", "UserID is :" + struserid+" and trackEvent_IDUSER");
                        try{
                            
                        String nameValue = LenovoIDApi
                                .getUserName(context);
                        AnalyticsDataHelper.trackEvent_IDUSER(DataAnalyticsTracker.__IDUSER__,
                               struserid, rid, 0, nameValue);
                        }
                        catch (Exception e) {
                            LogUtil.i("debug_userid", "getUserName exception = " + e.toString());
                        }
                     }

                }

            }
        }).start();
    }
}
