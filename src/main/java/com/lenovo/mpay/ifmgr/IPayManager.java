/*
 * Defines a payment engine hosted by an activity: startpay begins a payment using the host
 * activity, request data, a message handler and a result callback. The remaining methods mirror
 * the Activity lifecycle, dialog, key and handler hooks that the host relays to it.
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

public interface IPayManager {
    void startpay(Activity activity, boolean isCheckout, String strData,
            Handler callback, IPayResultCallback iPayResultCallback);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    Dialog onCreateDialog(int id);

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onRestart();

    void onStart();

    public void onResume();

    void onPause();

    void onStop();

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onHandler(Message message);
}
