/*
 * Dismisses the clicked dialog, then, if bp.e_7 is true, sets bp.q_2, bp.n_3 and bp.k_5 and opens
 * PayItActivity, otherwise opens LoginActivity; the Intent uses bp.a_5 as context and bp.a is
 * finished either way.
 */
package com.unionpay.upomp.bypay.other;

import android.content.DialogInterface;
import android.content.Intent;

import com.unionpay.upomp.bypay.activity.LoginActivity;
import com.unionpay.upomp.bypay.activity.PayItActivity;

/** 
 * 
 * dialog 按钮点击处理类
 */
public class af implements android.content.DialogInterface.OnClickListener{

	/**
	 * 关闭对话框后根据状态跳转到支付页面或登录页面
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		
		dialog.dismiss();
		Intent i = new Intent();
		
		if(bp.e_7){
			bp.q_2=0;
			bp.n_3="2";
			bp.k_5=1;
			i.setClass(bp.a_5, PayItActivity.class);
			
			bp.a.startActivity(i);
			bp.a.finish();
			
		}else{
			i.setClass(bp.a_5, LoginActivity.class);
			bp.a.startActivity(i);
			bp.a.finish();
		}
		
	}

}
