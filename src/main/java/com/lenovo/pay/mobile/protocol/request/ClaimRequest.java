package com.lenovo.pay.mobile.protocol.request;

/**
 * Claims a reward offered with the pricing reply.
 */
public class ClaimRequest {

	/**
	 * The claimNo of a ClaimItem taken from the pricing reply.
	 */
	public String claimNo;

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}
}
