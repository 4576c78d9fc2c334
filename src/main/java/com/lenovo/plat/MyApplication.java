/*
 * Holds payment state shared across the process in one lazily created instance: PayProxy.init
 * writes the context, app ID and SDK type, and each PayProxy.startpay registers its new
 * PayFlowController through init.
 */
package com.lenovo.plat;

import android.content.Context;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;

/**
 * 该类用于保存支付相关的信息和数据
 */
public class MyApplication {
	private static MyApplication instance;
	private String channel;
	public String mAccessToken;
	public String mAppID;
	public boolean mHasCall3rd = false;
	public boolean mPayResult = false;
	public int mSdkType;

	public Context mAppcontext;

	public static int isDownResFinished = 0;

	
	private PayFlowController payActivity;

	private MyApplication() {}
	
	/**
	 * Creates the instance on first call and returns that same object after, so every caller
	 * shares its fields.
	 */
	public static MyApplication getInstance(){
		if(instance == null){
			instance = new MyApplication();
		}
		return instance;
	}
	
	public void init(PayFlowController paf){
		payActivity = paf;
	}
	
	public String getChannel() {
		return channel;
	}
	
	/**
	 * 获取应用Context
	 * @return
	 */
	public Context getContext() {
		return this.mAppcontext;
	}

	public PayFlowController getPayActivity() {
		return payActivity;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	
}
