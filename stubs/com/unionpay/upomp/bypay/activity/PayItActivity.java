package com.unionpay.upomp.bypay.activity;

import android.app.Activity;

/** Stand-in for a UPOMP plug-in screen that the plug-in's own dialogs (other.af) open; it shows nothing. */
public class PayItActivity extends Activity
{
}
