package com.lenovo.pay.mobile.protocol.request;

/**
 * Downloads the client config of the given version.
 */
public class ConfigRequest {

	public String cfgVersion;

	public void setCfgVersion(String cfgVersion) {
		this.cfgVersion = cfgVersion;
	}
}
