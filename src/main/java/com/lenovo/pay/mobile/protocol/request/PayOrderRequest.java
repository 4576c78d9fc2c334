package com.lenovo.pay.mobile.protocol.request;

/**
 * Confirms the cashier's order for the signed-in user.
 */
public class PayOrderRequest {

	public String lenovoId;
	public String appId;
	public String channelId;
	public String clientVersion;

	public void setLenovoId(String lenovoId) {
		this.lenovoId = lenovoId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	/** The default channel, kept when the caller has none. */
	public void fillDefaults() {
		// Only null is replaced. An empty string is kept and sent as it is.
		if (channelId == null) {
			channelId = "0";
		}
	}

	public void fillExtras() {
		// This overwrites any version set earlier.
		clientVersion = "3.3.6";
	}
}
