/*
 * Switches the card type when a type button is pressed down. The panel selects that type, shows
 * its label, rebuilds the denomination grid and sets hints for the first denomination.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.view.MotionEvent;
import android.view.View;

/**
 * 面值选择按钮特效
 */

final class DenoTouchListener implements View.OnTouchListener{
	final ShenzhoufuCardPanel panel;

	DenoTouchListener(ShenzhoufuCardPanel panel){
		this.panel = panel;
	}

    @Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// The button's tag must be an Integer type index; a null or other tag throws on
			// unboxing.
			int clickedIdx = (Integer)(v.getTag());
			ShenzhoufuCardPanel.selectCardTypeFor(panel, clickedIdx);
			panel.showDenoLabel(clickedIdx);
			ShenzhoufuCardPanel.refreshDenoGrid(panel);
            panel.setHintsForDeno(0);
			// The down event is consumed; every other action returns false.
			return true;
		}else{
			return false;
		}
	}

}
