package com.lenovo.pay.mobile.model;

/**
 * A reward the pricing reply offers; claimed by its number.
 */
public class ClaimItem {

	public String title;
	public String detail;
	/**
	 * ClaimRequest sends this number back to claim the reward.
	 */
	public String claimNo;

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	public String getClaimNo() {
		return claimNo;
	}
}
