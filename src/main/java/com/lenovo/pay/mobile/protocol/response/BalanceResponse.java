package com.lenovo.pay.mobile.protocol.response;

/**
 * The reply to a reward claim: the new balance and the bonus added.
 */
public class BalanceResponse extends BaseResponse {

	public int balance;
	/**
	 * Both are read by readFields from Balance and Bonus.
	 */
	public int bonus;

	public int getBalance() {
		return balance;
	}

	public int getBonus() {
		return bonus;
	}
}
