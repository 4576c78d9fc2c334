/*
 * Background loop that tracks how long the app stays in the foreground. Each pass scans the
 * running tasks. While one of them belongs wholly to this app, the loop sets the owner's running
 * flag, stores the current time under end_time in the app_flag preferences and sleeps 10 seconds.
 * Once none does, it clears the flag and the thread ends.
 */
package com.lenovo.analytics;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.lenovo.pay.mobile.iapppaysecservice.utils.StringUtils;

import java.util.List;

final class ForegroundWatchThread extends Thread {
    final ForegroundMonitor owner;
    final Context context;
    
    ForegroundWatchThread(ForegroundMonitor watcher, Context context) {
        owner = watcher;
        this.context = context;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("app_flag", Context.MODE_PRIVATE)
                .edit();
        // 应用在前台时每10秒记录一次结束时间，离开前台后结束
        while (true) {
            boolean isFront = false;
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the first 100 tasks returned are checked.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo info : taskInfo) {
                // Both the top and the base activity must be in this app's package; a task started
                // from another app doesn't count.
                if (info.topActivity.getPackageName().equals(context.getPackageName())
                        && info.baseActivity.getPackageName().equals(context.getPackageName())) {
                    isFront = true;
                    break;
                }
            }
            if (!isFront) {
                // Clearing running lets ForegroundMonitor.start launch a fresh thread on its next
                // call.
                owner.running = false;
                break;
            }
            try {
                owner.running = true;
                editor.putString("end_time", StringUtils.getCurrentTime());
                // The stored time can lag the moment the app left the foreground by up to one
                // sleep interval.
                editor.commit();
                Thread.sleep(10000);
            } catch (Exception e) {
                Logger.debug(e.toString());
            }
        }
    }
}
