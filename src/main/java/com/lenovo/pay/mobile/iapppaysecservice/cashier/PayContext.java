package com.lenovo.pay.mobile.iapppaysecservice.cashier;

import android.view.ViewGroup;

import com.lenovo.pay.mobile.iapppaysecservice.flow.PayFlowController;
import com.lenovo.pay.mobile.iapppaysecservice.flow.Task;
import com.lenovo.pay.mobile.iapppaysecservice.model.PageItem;

import java.util.Stack;

/**
 * The navigation context of one pay activity: the flow controller, the container the pages are
 * shown in, the stack of pages left behind and the page shown now.
 */
public abstract class PayContext implements Task {
    public PayFlowController controller;
    public ViewGroup container;
    /**
     * Pages left behind; currentPage itself is not on the stack.
     */
    public Stack<PageItem> pageStack = new Stack<PageItem>();
    public PageItem currentPage;

    public PayContext(PayFlowController controller, ViewGroup container) {
        this.controller = controller;
        this.container = container;
    }

    public abstract void show();

    public void refresh() {
    }

    /** Runs when the cashier's own page is shown again. */
    @Override
    public void run() {
        refresh();
    }

    /** Shows the page left behind last; false when there is none. */
    public boolean onBack() {
        if (pageStack.isEmpty()) {
            return false;
        }
        // The popped page becomes current. The page being left is dropped, not pushed.
        currentPage = pageStack.pop();
        show();
        return true;
    }

    public void goBack() {
        onBack();
    }

    /** A recharge ended: back to the cashier's page with the new balance. */
    public void onChargeFinished() {
        // Pops down to the bottom page, the first one pushed, which is the cashier's.
        while (!pageStack.isEmpty()) {
            currentPage = pageStack.pop();
        }
        show();
        // chargeView is null when no recharge view was made.
        if (controller.chargeView != null) {
            controller.chargeView.updateBalanceText();
        }
    }

    /**
     * Ends the same way as onChargeFinished.
     */
    public void showResult() {
        onChargeFinished();
    }

    /**
     * Also ends as onChargeFinished; no query is made here.
     */
    public void queryChargeResult() {
        onChargeFinished();
    }
}
