/*
 * Serializable profile of another user: names, sex, avatar URL, signature, location and city, team
 * and relationship fields. Strings default to "", userId to -1 and relationship to "0", so unset
 * fields are seldom null. Sex is the exception and stays null until getSex or setSex runs. The
 * object can be filled field by field or seeded from a TalkListBean entry.
 */
package com.pelnotra.icodestar.qiuyou.model;

import java.io.Serializable;

public class FriendInfo implements Serializable{

	private String nickName = "";
	private String userName = "";
	private Sex sex;
	private String headIconUrl = "";
	private String signature = "";
	/**
	 * Stays -1 until a constructor or setUserId assigns an id; the no-argument constructor keeps
	 * it.
	 */
	private int userId = -1;
	private String location = "";
	private String cityId = "";
	private String cityName = "";
	private String teamName = "";
	private String teamLogo = "";
	private String region = "";
	private boolean verified = false;
	private String teamId = "";

	/**
	 * Package-private, so code in this package can also reach it without the accessors.
	 */
	String relationship = "0";

	public FriendInfo() {
	}

	public FriendInfo(int userId, String nickName) {
		this.userId = userId;
		this.nickName = nickName;
	}

	/**
	 * Copies only the avatar address, nickname, user id and user name from the bean; every other
	 * field keeps its default.
	 */
	public FriendInfo(TalkListBean b) {
		headIconUrl = b.getIconAddr();
		nickName = b.getFNickName();
		userId = b.getFUserId();
		userName = b.getFUserName();
	}

	public String getRegion() {
		return region;
	}

	/**
	 * 设置用户ID
	 * 
	 * @param userId
	 *            用户ID
	 */
	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * 设置性别
	 * 
	 * @param sex
	 *            性别
	 */
	public void setSex(Sex sex) {
		this.sex = sex;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	/**
	 * 设置签名
	 * 
	 * @param sign
	 *            签名
	 */
	public void setSignature(String sign) {
		this.signature = sign;
	}

	public boolean getVerified() {
		return verified;
	}

	public String getSignature() {
		return signature;
	}

	/**
	 * 设置用户别名
	 * 
	 * @param nickName
	 *            别名
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * 获取用户别名
	 * 
	 * @return
	 */
	public String getNickName() {
		return nickName;
	}

	/**
	 * 设置用户名
	 * 
	 * @param userName
	 *            用户名
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * 获取用户名
	 * 
	 * @return
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * 设置头像url地址
	 */
	public void setHeadIconUrl(String headIconUrl) {
		this.headIconUrl = headIconUrl;
	}

	/**
	 * 获取性别，未设置时为男
	 * 
	 * @return
	 */
	public Sex getSex() {
		// Stores Male on the first read of an unset sex, so toString prints null for sex before
		// this call and Male after it.
		if (null == sex)
			sex = Sex.Male;
		return sex;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * 头像url地址
	 * 
	 * @return
	 */
	public String getHeadIconUrl() {
		return headIconUrl;
	}

	/**
	 * 设置关系
	 */
	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	/**
	 * 用户Id
	 * 
	 * @return
	 */
	public int getUserId() {
		return userId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getLocation() {
		return location;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setTeamLogo(String teamLogo) {
		this.teamLogo = teamLogo;
	}

	public String getTeamId() {
		return teamId;
	}

	public String getTeamName() {
		return teamName;
	}

	public String getTeamLogo() {
		return teamLogo;
	}

	@Override
	public String toString() {
		// Leaves out signature, region, verified, teamName and teamLogo.
		return "FriendInfo [nickName=" + nickName + ", userName=" + userName
				+ ", sex=" + sex + ", headIconUrl=" + headIconUrl + ", userId="
				+ userId + ", location=" + location + ", cityId=" + cityId
				+ ", cityName=" + cityName + ", teamId=" + teamId
				+ ", relationship=" + relationship + "]";
	}

	

}
