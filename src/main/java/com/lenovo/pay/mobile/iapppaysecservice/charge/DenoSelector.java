package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

final class DenoSelector implements Runnable
{
	final ChargeInputView outer;

	DenoSelector(ChargeInputView outer){
		this.outer = outer;
	}

    @Override
    public final void run(){
        View localView = this.outer.denoGrid.getChildAt(0);
        View localtextBackView = localView.findViewById(ResIds.getId("btn"));
        TextView textView = (TextView)localView.findViewById(ResIds.getId("text"));


        ChargeInputView.applyTitleBarColor(localtextBackView);
        textView.setTextColor(Color.parseColor("#ffffff"));
    }
}
