/*
 * Serializable match notice extending MatchBannerItem. It carries game and data ids, type, date,
 * game time, a live flag, team names and logos and a live-channel string. All fields are public,
 * and methods cover only part of them, so some values can be reached only through the fields.
 */
package com.pelnotra.icodestar.qiuyou.model;

import com.pelnotra.icodestar.qiuyou.adapter.MatchBannerItem;

import java.io.Serializable;

public class MatchNoticeInfo extends MatchBannerItem implements Serializable{

	// 比赛编号
	public String gameId;
	/**
	 * gameDataId has a setter but no getter, so reading it needs the public field.
	 */
	public String gameDataId;
	public String type;
	public String date;// 比赛日期
	public String gameTime;
	/**
	 * No accessor exists for live; it defaults to false and is set or read only through the public
	 * field.
	 */
	public boolean live;
	// 主队队名
	public String homeTeamName;
	// 客队队名
	public String guestTeamName;
	// 主队队标
	public String homeTeamLogo;
	// 客队队标
	public String guestTeamLogo;

	public String liveChannels;

	public String getGameId() {
		return gameId;
	}

	public String getDate() {
		return date;
	}

	public String getType() {
		return type;
	}

	public String getGameTime() {
		return gameTime;
	}

	public void setGameId(String id) {
		gameId = id;
	}

	public String getHomeTeamName() {
		return homeTeamName;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getGuestTeamName() {
		return guestTeamName;
	}

	public void setGameDataId(String gameDataId) {
		this.gameDataId = gameDataId;
	}

	public String getLiveChannels() {
		return liveChannels;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setGameTime(String time) {
		gameTime = time;
	}

	public void setHomeTeamName(String name) {
		homeTeamName = name;
	}

	public void setGuestTeamName(String name) {
		guestTeamName = name;
	}

	/**
	 * Team logos can be set through methods but read only through the public fields.
	 */
	public void setHomeTeamLogo(String logo) {
		homeTeamLogo = logo;
	}

	public void setGuestTeamLogo(String logo) {
		guestTeamLogo = logo;
	}

	public void setLiveChannels(String channels) {
		liveChannels = channels;
	}

	@Override
	public String toString() {
		// Prints live under the label isLive and leaves out date.
		return "MatchNoticeInfo [gameId=" + gameId + ", gameDataId="
				+ gameDataId + ", type=" + type + ", gameTime=" + gameTime
				+ ", isLive=" + live + ", homeTeamName=" + homeTeamName
				+ ", guestTeamName=" + guestTeamName + ", homeTeamLogo="
				+ homeTeamLogo + ", guestTeamLogo=" + guestTeamLogo
				+ ", liveChannels=" + liveChannels + "]";
	}
}
