/*
 * Handles the confirm click on the charge input view. It validates the amount, checks the network,
 * and then dispatches on payType to one of five charge paths. For payType 1 and 2, a dialog may
 * first offer client or web charging, with the Alipay and Tenpay client and web callbacks as its
 * buttons. payType 3 and 4 start handler-based tasks that store callbacks on the controller.
 * payType 5 creates a MerchantHandler with one of three result listeners. Every path reads the
 * amount and selection state that the other listeners in this package keep on the owning
 * ChargeInputView.
 */
package com.lenovo.pay.mobile.iapppaysecservice.charge;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lenovo.pay.mobile.iapppaysecservice.charge.page.StringCallback;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay.AlipayClientChecker;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.hanxin.HanXinPayHandler;
import com.lenovo.pay.mobile.iapppaysecservice.payplugin.merchant.MerchantHandler;
import com.lenovo.pay.mobile.iapppaysecservice.res2jar.ResourceHelper;
import com.lenovo.pay.mobile.iapppaysecservice.ui.PaymentDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.ui.SingleButtonDialogBuilder;
import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;
import com.tenpay.android.service.TenpayServiceHelper;

final class ChargeButtonClickListener implements View.OnClickListener {
    ChargeButtonClickListener(ChargeInputView chargeInputView) {
        super();
        this.owner = chargeInputView;
    }

    final ChargeInputView owner;

	@Override
	public final void onClick(View v) {
		// Custom mode with an empty field stops here with a toast; initResources runs before
		// getString is used.
		if ((this.owner.otherSelected)
				&& (TextUtils.isEmpty(this.owner.amountInput.getText()))) {
			ResourceHelper.initResources(this.owner.context.controller.activity);
			Toast.makeText(
					this.owner.context.controller.activity,
					ResourceHelper.getString("pay_input_amount_null_error1"),
					Toast.LENGTH_SHORT).show();
		} else if (((this.owner.chargeIndex == -1)
				&& (this.owner.checkAmount(this.owner.amountInput))) || (this.owner.chargeIndex != -1)) {
			// Reached when a grid cell is selected, or when none is selected and checkAmount
			// accepts the field. Otherwise the click does nothing further.
			if (!AppInstallChecker.isNetworkAvailable(this.owner.context.controller.activity)) {
				// The no-network dialog is skipped while the activity is finishing. Its only
				// button finishes the activity.
				if (!this.owner.context.controller.activity.isFinishing()) {
					SingleButtonDialogBuilder builder = new SingleButtonDialogBuilder(
							this.owner.context.controller.activity);
					ResourceHelper.initResources(this.owner.context.controller.activity);
					builder.setMessage(
							ResourceHelper.getString("pay_network_unconnent"))
							.makeNotCancelable().disableOutsideTouchCancel()
							.setSureButton(new FinishActivityCallback(this)).show();
				}
			} else {
				Logger.log("UserChargeHelper", "loadAliChargeView()","final Amount(fei):" + this.owner.amountCents);
				// payType 1: a shenzhouCount of 21 triggers the Alipay client check, and any other
				// value is passed straight to startAlipayCharge as the charge type.
				if (this.owner.payType == 1) {
					if (this.owner.context.controller.shenzhouCount == 21) {
						AlipayClientChecker checker = new AlipayClientChecker(
								this.owner.context.controller.activity);
						boolean installed = checker.isInstalled();
						// Without the client, the user chooses: the sure button charges with type
						// 1, and the cancel button with type 20.
						if (!installed) {
							Spanned sure = Html
									.fromHtml("<font color=\"#cc6600\" ><big>支付宝客户端充值</big></font>"
											+ "<br><font color=\"#cc6600\"><small>点击安装支付宝安全支付服务后充值</small></font>");
							Spanned cancel = Html
									.fromHtml("<font color=\"#cc6600\" ><big>支付宝网页充值</big></font>"
											+ "<br><font color=\"#cc6600\"><small>直接进入网页充值</small></font>");
							
							new PaymentDialogBuilder(
									this.owner.context.controller.activity)
									.setMessage("选择充值方式").makeNotCancelable()
									.disableOutsideTouchCancel()
									.setSureButton(sure, new AlipayClientChargeCallback(this))
									.setCancelButton(cancel, new AlipayWebChargeCallback(this))
									.show();
						} else {
							// With the client present, it charges with type 1 directly, the same
							// as the sure-button choice.
							this.owner.startAlipayCharge(1);
						}
					} else {
						this.owner.startAlipayCharge(this.owner.context.controller.shenzhouCount);
					}
				} else if (this.owner.payType == 2) {
					// payType 2 mirrors payType 1. Here otherCount 30 is the trigger and
					// startCoinCharge is the entry. The dialog maps to types 9 and 21, and an
					// installed service goes straight to 9.
					if (this.owner.context.controller.otherCount == 30) {
						TenpayServiceHelper update = new TenpayServiceHelper(
								this.owner.context.controller.activity);
						boolean isInstalled = update
								.isTenpayServiceInstalled();
						if (!isInstalled) {
							Spanned sure = Html
									.fromHtml("<font color=\"#cc6600\" ><big>财付通客户端充值</big></font>"
											+ "<br><font color=\"#cc6600\"><small>点击安装财付通安全支付服务后充值</small></font>");
							Spanned cancel = Html
									.fromHtml("<font color=\"#cc6600\" ><big>财付通网页充值</big></font>"
											+ "<br><font color=\"#cc6600\"><small>直接进入网页充值</small></font>");
							
							new PaymentDialogBuilder(
									this.owner.context.controller.activity)
									.setMessage("选择充值方式").makeNotCancelable()
									.disableOutsideTouchCancel()
									.setSureButton(sure, new TenpayClientChargeCallback(this))
									.setCancelButton(cancel, new TenpayWebChargeCallback(this))
									.show();
						} else {
							this.owner.startCoinCharge(9);
						}
					} else {
						this.owner.startCoinCharge(this.owner.context.controller.otherCount);
					}
				} else if (this.owner.payType == 3) {
					// The product ID joins productName and the product code with one space; for
					// example, "Gold" and "G01" give "Gold G01".
					String productID = this.owner.context.controller.itemStore
							.productName
							+ " "
							+ this.owner.context.controller.itemStore
									.getProductCode();
					
					// callbackUrl goes into the handler's apkpath parameter and selectedDeno into
					// resId. HanXinChargeTask overrides startPay to store a
					// HanXinChargeFinishedCallback.
					HanXinPayHandler suc = new HanXinChargeTask(
							this, this.owner.context.controller,productID,
							this.owner.context.controller.itemStore.callbackUrl,
							this.owner.amountCents,
							this.owner.selectedDeno);
					suc.startHanXinPay();
				} else if (this.owner.payType == 4) {
					String productID = this.owner.context.controller.itemStore
							.productName
							+ " "
							+ this.owner.context.controller.itemStore.getProductCode();
					// payType 4 passes getNotifyUrl instead of callbackUrl, and its
					// onChargeFinished stores an AlipayChargeFinishedCallback in rechargeCallback.
					new AlipayChargeTask(this, this.owner.context.controller, productID,
							this.owner.context.controller.itemStore.getNotifyUrl(),
							this.owner.amountCents,
							this.owner.selectedDeno).handleCharge();
				} else if (this.owner.payType == 5) {					
					// payType 5: a positive minAmount enables a minimum check on a typed amount;
					// otherwise no check is made.
					if (this.owner.minAmount > 0) {
						String amount = this.owner.amountInput.getText().toString();
						if (!TextUtils.isEmpty(amount)) {
							// Integer.valueOf accepts only whole numbers, so a value such as
							// "12.5" throws NumberFormatException out of onClick.
							int money = Integer.valueOf(amount);
							// For example, with minAmount 10, entering 5 clears the field and
							// shows a toast, while entering 10 goes on to the charge.
							if (money < this.owner.minAmount) {
								this.owner.amountInput.setText("");
								Toast.makeText(this.owner.context.controller.activity, "充值金额不能低于" + this.owner.minAmount + "元", Toast.LENGTH_SHORT).show();
							} else {
								StringCallback listener = new ServiceChargeResultListener(this);	
								// All three MerchantHandler calls pass the same arguments: an
								// empty second string, the notify URL, selectedDeno, and
								// productName plus productDesc joined by a space. Only the
								// listener class differs.
								new MerchantHandler(
										this.owner.context.controller,"", this.owner.context.controller.itemStore.getNotifyUrl(),
										this.owner.selectedDeno,
										this.owner.context.controller.itemStore.productName + " " + this.owner.context.controller.itemStore.productDesc, listener);
							}
						} else {
							// An empty field here means a grid selection was confirmed.
							StringCallback listener = new MerchantChargeResultListener(this);	
							new MerchantHandler(
									this.owner.context.controller,"", this.owner.context.controller.itemStore.getNotifyUrl(),
									this.owner.selectedDeno,
									this.owner.context.controller.itemStore.productName + " " + this.owner.context.controller.itemStore.productDesc, listener);
						}
					} else {
						// With minAmount 0 or less, no minimum is enforced.
						StringCallback listener = new DefaultChargeResultListener(this);
						new MerchantHandler(
								this.owner.context.controller,"", this.owner.context.controller.itemStore.getNotifyUrl(),
								this.owner.selectedDeno,
								this.owner.context.controller.itemStore.productName + " " + this.owner.context.controller.itemStore.productDesc,listener);					
					}
				}
			}
		}
	}
}
