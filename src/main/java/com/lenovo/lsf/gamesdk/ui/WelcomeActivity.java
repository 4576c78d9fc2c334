/*
 * Splash screen that shows the welcome layout for two seconds. It then starts the activity
 * answering the lenovoid.MAIN action in this package and finishes itself. A delayed Handler
 * message drives the switch, and the handler holds the activity only through a WeakReference.
 */
package com.lenovo.lsf.gamesdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lenovo.lsf.lenovoid.utility.ResourceProxy;

import java.lang.ref.WeakReference;

public class WelcomeActivity extends Activity {

    private static final int SHOW_GAME_MESSAGE = 1;
    /**
     * Delay in milliseconds before SHOW_GAME_MESSAGE is delivered.
     */
    private static final int SHOW_TIME = 2000;

    private ContentHandler mHandler = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceProxy.getIdentifier(this, "layout", "welcome"));
        mHandler = new ContentHandler(this);
        doInitSDK();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Back ends the whole process instead of only closing this screen.
        System.exit(0);
    }

    private void doInitSDK() {

        mHandler.sendEmptyMessageDelayed(SHOW_GAME_MESSAGE, SHOW_TIME);

    }

    private void startGame() {
        Intent intent = new Intent();
        intent.setAction("lenovoid.MAIN");
        // Limiting the intent to this package means only an activity of this app can answer the
        // action; if none does, startActivity throws ActivityNotFoundException.
        intent.setPackage(getPackageName());
        startActivity(intent);

        finish();
    }

    static class ContentHandler extends Handler {

        private final WeakReference<WelcomeActivity> mActivity;

        ContentHandler(WelcomeActivity activity) {
            mActivity = new WeakReference<WelcomeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // get() returns null once the activity has been collected, and then the message is
            // ignored.
            WelcomeActivity activity = mActivity.get();
            switch (msg.what) {
                case SHOW_GAME_MESSAGE:
                    if (activity != null) {
                        activity.startGame();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
