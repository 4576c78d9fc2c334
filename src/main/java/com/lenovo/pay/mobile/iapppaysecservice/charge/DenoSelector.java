/*
 * Highlights the first denomination in the grid, matching the default amount that populate takes
 * from the first value. populate posts it, and it gives that item's button the title bar color and
 * white text.
 */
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
        View itemView = this.outer.denoGrid.getChildAt(0);
        View buttonView = itemView.findViewById(ResIds.getId("btn"));
        TextView textView = (TextView)itemView.findViewById(ResIds.getId("text"));


        ChargeInputView.applyTitleBarColor(buttonView);
        textView.setTextColor(Color.parseColor("#ffffff"));
    }
}
