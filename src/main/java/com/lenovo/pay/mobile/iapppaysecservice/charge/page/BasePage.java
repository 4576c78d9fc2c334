/*
 * Base for payment pages that draw into the container held by a PayContext. A subclass passes a
 * content view and a title to the constructor and implements populate. show2 clears the container,
 * styles the view, wraps it in a PageItem through PayFlowController.newChargeItemView, adds that
 * item's view, then calls populate on it. The holder field is set only after show2 has run.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge.page;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.flow.Task;
import com.lenovo.pay.mobile.iapppaysecservice.cashier.PayContext;
import com.lenovo.pay.mobile.iapppaysecservice.model.PageItem;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.drawables.DrawableFactory;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.layout.TitleBarLayout;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppConfig;
import com.lenovo.pay.mobile.iapppaysecservice.utils.DensityUtils;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ResIds;

public abstract class BasePage
  implements Task
{
  public PayContext context;
  public View contentView;
  public PageItem holder;
  public String title;

  public BasePage(PayContext context, String title, View contentView)
  {
    this.context = context;
    this.title = title;
    this.contentView = contentView;
  }

  protected abstract void populate(View view);

  /**
   * Final, so every page keeps the same order: the view is styled before it is wrapped, and
   * populate runs last so it works on the attached holder view.
   */
  public final void show2()
  {
    // Clearing first leaves only this page in the container and drops the views of any earlier
    // page.
    this.context.container.removeAllViews();
    View pageView = null;
    if (this.contentView != null)
      pageView = this.contentView;

    FrameLayout titleBarFrame;
    // When the common title bar is off, the layout's placeholder frame gets a generated bar
    // instead.
    if (!AppConfig.useCommonTitleBar)
    {
      pageView.setBackgroundDrawable(DrawableFactory.createBackground(this.context.controller.activity));
      titleBarFrame = (FrameLayout)pageView.findViewById(ResIds.getId("common_titlebar"));
      if (titleBarFrame != null)
      {
        // replace the placeholder frame's content with a generated title bar
        titleBarFrame.getLayoutParams().height = DensityUtils.dpToPx(48.0F, this.context.controller.activity);
        titleBarFrame.removeAllViews();
        View titleBar = TitleBarLayout.createTitleBar(this.context.controller.activity);
        // The generated bar takes the titlebar id, so the titlebar lookup further down finds it
        // and colours it.
        titleBar.setId(ResIds.getId("titlebar"));
        titleBarFrame.addView(titleBar);
        ((ImageView)titleBar.findViewById(ResIds.getId("pay_logo"))).setImageDrawable(ResIds.getDrawable("ic_logo"));
      }
    }
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    // The same 10 dp margin, in pixels, is set on all four sides.
    int margin = DensityUtils.dpToPx(10.0F, this.context.controller.activity);
    layoutParams.setMargins(margin, margin, margin, margin);
    pageView.setLayoutParams(layoutParams);
    String pageTitle = this.title;
    View titleView = pageView.findViewById(ResIds.getId("titlebar"));
    if (titleView != null)
      titleView.setBackgroundColor(Color.parseColor("#1c8ede"));
    if (!AppConfig.useCommonTitleBar)
    {
      ((ImageView)titleView.findViewById(ResIds.getId("pay_logo"))).setImageDrawable(ResIds.getDrawable("ic_logo"));
      LinearLayout titleLayout = (LinearLayout)titleView.findViewById(ResIds.getId("titlebar1"));
      if (titleLayout != null)
        titleLayout.setBackgroundColor(Color.parseColor("#1c8ede"));
    }
    // The title text is set only when a titlebar view was found.
    if (titleView != null)
      ((TextView)pageView.findViewById(ResIds.getId("t_title"))).setText(pageTitle);
    this.holder = PayFlowController.newChargeItemView(pageView, this.title, this);
    this.context.container.addView(this.holder.view);
    populate(this.holder.view);
  }
}
