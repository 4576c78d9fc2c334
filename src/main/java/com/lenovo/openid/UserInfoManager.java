/*
 * Shared holder for the current user's session data: ST, user id, name, balance and active flag.
 * All fields are public, so setters and direct writes change the same single instance, which is
 * created when the class loads.
 */
package com.lenovo.openid;

public class UserInfoManager {

	public String mSt;

	private static UserInfoManager userInfoManager = new UserInfoManager();

	public String mIAppUserID;

	public String userName;

	public int balance;

	public boolean ifActive;

	public synchronized static UserInfoManager getInstance() {

		return userInfoManager;

	}

	public void setSt(String mSt) {
		this.mSt = mSt;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getmIAppUserID() {
		return mIAppUserID;
	}

	public void setmIAppUserID(String mIAppUserID) {
		this.mIAppUserID = mIAppUserID;
	}

	public void setBalance(int balance) {

		this.balance = balance;

	}

	public void setIfActive(boolean ifActive) {
		this.ifActive = ifActive;

	}

}
