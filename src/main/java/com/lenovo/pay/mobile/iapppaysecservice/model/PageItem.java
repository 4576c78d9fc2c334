/*
 * Holder that links a page task, its title and its root view. statId starts at -1.
 */
package com.lenovo.pay.mobile.iapppaysecservice.model;

import android.view.View;

import com.lenovo.pay.mobile.iapppaysecservice.flow.Task;

public final class PageItem {

	public Task page;
	public String title;
	public View view;
	public int statId = -1;
}
