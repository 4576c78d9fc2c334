/*
 * Moves the highlight in the denomination grid when an item is tapped. The previously selected
 * cell gets its normal background and text color back, the tapped cell gets the highlight colors,
 * and the panel's selectedDenoIndex and hints move to the new position, which the submit listeners
 * later read.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

/**
 * 面额选择事件监听。
 */
final class DenoItemClickListener implements AdapterView.OnItemClickListener {
	final ShenzhoufuCardPanel panel;

	DenoItemClickListener(ShenzhoufuCardPanel panel){
		this.panel = panel;
	}

    @Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// -1 means nothing is selected yet, so there is no previous cell to restore.
		if(panel.selectedDenoIndex != -1){
			// The adapter position is used directly as a child index, so this relies on grid
			// children lining up with positions.
			View v = panel.denoGrid.getChildAt(panel.selectedDenoIndex);
			View layoutSelect = v.findViewById(ResIds.getId("btn"));
			TextView tvDeno = (TextView) v.findViewById(ResIds.getId("text"));
			layoutSelect.setBackgroundDrawable(DrawableFactory.getNormalBackground());
            tvDeno.setTextColor(Color.parseColor("#535353"));
		}
		
		View v = panel.denoGrid.getChildAt(position);
		View layoutSelect = v.findViewById(ResIds.getId("btn"));
		TextView tvDeno = (TextView) v.findViewById(ResIds.getId("text"));
        layoutSelect.setBackgroundColor(Color.parseColor("#1c8ede"));
        tvDeno.setTextColor(Color.parseColor("#ffffff"));
        // The index is stored before setHintsForDeno so the hints are built for the new
        // denomination.
        panel.selectedDenoIndex = position;
		panel.setHintsForDeno(panel.selectedDenoIndex);
	}

}
