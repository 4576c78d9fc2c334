/*
 * Hosts a payment flow in its own activity by relaying its callbacks to a PayProxy created with
 * the activity. onCreate hands the proxy the request string and result listener that
 * SDKApi.startPay stored in statics, plus a handler whose messages are routed back to the proxy.
 * Lifecycle, configuration, state-saving, dialog and key events are relayed to the proxy. In most
 * callbacks the proxy runs before the superclass, while onCreate and onActivityResult call the
 * superclass first.
 */
package com.lenovo.mpay.ifmgr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.lenovo.plat.PayProxy;

public class PayManagerActivity extends Activity {

    PayProxy m_IPayManager = new PayProxy();

    /**
     * The handler is built with the activity on the main thread and passed into startpay, so
     * messages the payment flow sends through it arrive here and reach onHandler before the
     * default handling.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (m_IPayManager != null) {
                m_IPayManager.onHandler(message);
            }
            super.handleMessage(message);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (m_IPayManager != null) {
            m_IPayManager.onActivityResult(requestCode, resultCode, data);
        }
        SDKApi.e2cp("!!!!!!!!!!!!!!!!!!!onActivityResult: " + resultCode);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        SDKApi.e2cp("!!!!!!!!!!!!!!!!!!!onConfigurationChanged: " + configuration.toString());
        if (m_IPayManager != null) {
            m_IPayManager.onConfigurationChanged(configuration);
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SDKApi.e2cp("!!!!!!!!!!!!!!!!!!!onCreate: ");
        // Reads SDKApi.mParamUrl and the listener from statics rather than from the "input_param"
        // intent extra. Those statics are null in a fresh process, as when the system recreates
        // this activity after the app was killed; the game's listener is gone with it, so the
        // activity closes rather than start a payment whose result nothing could take.
        if (SDKApi.m_iAppCallbackListener == null) {
            finish();
            return;
        }
        // Passes this activity as host and mHandler as the message channel; the proxy reports the
        // payment result to the listener checked above.
        m_IPayManager.startpay(PayManagerActivity.this, false, SDKApi.mParamUrl, mHandler,
                SDKApi.m_iAppCallbackListener);
        SDKApi.e2cp("#######调用startpay成功");
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog ids are resolved entirely by the proxy.
        return m_IPayManager != null ? m_IPayManager.onCreateDialog(id) : null;
    }

    @Override
    protected void onDestroy() {
        if (m_IPayManager != null) {
            m_IPayManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The proxy sees each key first; only keys it declines get default handling, such as Back
        // finishing the activity.
        if (m_IPayManager != null && m_IPayManager.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onPause() {
        SDKApi.e2cp("!!!!!!!!!!!!!!!!!!!onPause: ");
        if (m_IPayManager != null) {
            m_IPayManager.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        SDKApi.e2cp("!!!!!!!!!!!!!!!!!!!onRestart: ");
        if (m_IPayManager != null) {
            m_IPayManager.onRestart();
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        SDKApi.e2cp("!!!!!!!!!!!!!!!!!!!onResume: ");
        if (m_IPayManager != null) {
            m_IPayManager.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKApi.e2cp("!!!!!!!!!!!!!!!!!!!onSaveInstanceState: ");
        if (m_IPayManager != null) {
            m_IPayManager.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKApi.e2cp("!!!!!!!!!!!!!!!!!!!onStart: ");
        if (m_IPayManager != null) {
            m_IPayManager.onStart();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        SDKApi.e2cp("!!!!!!!!!!!!!!!!!!!onStop: ");
        if (m_IPayManager != null) {
            m_IPayManager.onStop();
        }
        super.onStop();
    }

}
