package com.lenovo.pay.mobile.protocol.request;

import com.lenovo.pay.mobile.model.RegisterInfo;

/**
 * Silent registration of a new pay user; the fields go out as RegisterInfo's name/value list.
 */
public class RegisterRequest {

	/**
	 * Each request owns a new RegisterInfo, and the two setters below overwrite only their own
	 * field.
	 */
	public RegisterInfo registerInfo = new RegisterInfo();

	/** The registration source of a silent register from the client. */
	public void setDefaultFields() {
		registerInfo.regSource = "2";
	}

	/** No message push for a user made without asking. */
	public void setExtraFields() {
		registerInfo.ifSmsNotify = "0";
	}
}
