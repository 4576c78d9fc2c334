/*
 * Builds the cells of a denomination grid in code, one cell per label in the given list, with the
 * position used as both index and item id. getView creates a cell only when the grid passes no
 * recycled view. It sets the white box and grey text colours only at creation, but resets the
 * label on every call. The ids btn and text from ResIds are how the pages' click listeners find
 * the box and its text.
 */
package com.lenovo.pay.mobile.iapppaysecservice.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

import java.util.List;

/**
 * The cells of a denomination grid: one box "btn" per label with its text in "text". A cell starts
 * unselected (white box, grey text); the pages' click listeners colour the chosen one.
 */
public class DenoAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<String> labels;

    public DenoAdapter(PayFlowController flow, List<String> labels) {
        // Only the activity is kept from the controller; it is the context for every view built
        // here.
        this.activity = flow.activity;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on the grid handing back only cells this adapter made.
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(activity);
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(40, activity)));
            // These ids are what the page listeners look up to recolour the chosen cell.
            cell.setId(ResIds.getId("btn"));
            cell.setBackgroundDrawable(DrawableFactory.createWhiteBorderBox());
            TextView text = new TextView(activity);
            text.setId(ResIds.getId("text"));
            text.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.parseColor("#535353"));
            text.setTextSize(16);
            cell.addView(text);
        }
        ((TextView) cell.findViewById(ResIds.getId("text"))).setText(labels.get(position));
        return cell;
    }
}
