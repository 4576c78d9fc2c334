/*
 * Handles a result string posted with what == 2 for AlixDemo. It closes the progress display,
 * extracts the memo part and runs AliPayResultParser.check() against the demo activity, discarding
 * its return value. If extraction or checking throws, the raw result string is shown in a dialog
 * with an icon instead.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

import android.os.Handler;
import android.os.Message;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

final class DemoMessageHandler extends Handler {
	
	final AlixDemo demo ;
	
	DemoMessageHandler(AlixDemo activity){
		demo = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		try
		{
			final String strRet = (String) msg.obj;
			switch (msg.what)
			{
			case 2:
			{
				demo.closeProgress();
				try
				{
					final int imemoStart = strRet.indexOf("memo=");
					final int imemoEnd = strRet.indexOf(";result=");
					final String alipayerror = strRet.substring(imemoStart + "memo=".length(), imemoEnd);      
					new AliPayResultParser(strRet, demo).check();
				}
				catch (Exception e1)
				{
					e1.printStackTrace();
					AlertHelper.showDialogWithIcon(demo, "提示", strRet, ResIds.getDrawableId("pay_title_icon"));
				}
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
