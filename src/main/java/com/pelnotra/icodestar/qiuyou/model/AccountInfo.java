/*
 * Serializable account record holding a user id, user name, password, a second password kept as
 * xmpPwd and an optional FriendInfo. AppInfo.getAccountInfo keeps a loaded record only when
 * isComplete passes.
 */
package com.pelnotra.icodestar.qiuyou.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 账号信息
 * 
 */
public class AccountInfo implements Serializable {
	private int userId;
	/**
	 * User name and password start as empty strings, so isComplete fails until both are set.
	 */
	private String userName = "";
	private String password = "";
	private String xmpPwd = "";
	private FriendInfo friendInfo;

	public void setUserId(int id) {
		userId = id;
	}

	public void setFriendInfo(FriendInfo info) {
		friendInfo = info;
	}

	public void setPassword(String title) {
		password = title;
	}

	/**
	 * 判断账号信息是否完整
	 * 
	 * @return 是否完整
	 */
	public boolean isComplete() {
		// Only user name and password count. A userId of 0, an empty xmpPwd or a null friendInfo
		// still pass, while user name "a" with password "" fails.
		if (TextUtils.isEmpty(userName))
			return false;
		if (TextUtils.isEmpty(password))
			return false;
		return true;
	}

	/**
	 * 获取用户ID
	 * 
	 * @return 用户ID
	 */
	public int getUserId() {
		return userId;
	}

	/**
	 * 设置用户名称
	 * 
	 * @param userName
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * 获取用户名称
	 * 
	 * @return
	 */
	public String getUserName() {
		return userName;
	}

	public void setXmpPwd(String xmpPwd) {
		this.xmpPwd = xmpPwd;
	}

	/**
	 * 获取密码
	 * 
	 * @return 密码
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * 获取好友信息
	 * 
	 * @return 好友信息
	 */
	public FriendInfo getFriendInfo() {
		return friendInfo;
	}

	public String getXmpPwd() {
		return xmpPwd;
	}

	@Override
	public String toString() {
		return "AccountInfo [userName=" + userName + ", password=" + password
				+ ", xmpwd=" + xmpPwd + ", userId=" + userId + ", mFriendInfo="
				+ friendInfo + "]";
	}

	
}
