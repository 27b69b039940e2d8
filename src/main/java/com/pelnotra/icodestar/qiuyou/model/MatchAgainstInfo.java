/*
 * Serializable match result extending CountedItem. It holds the match type, game time, both team
 * names and both scores, each as a public string with a getter and setter. Every field starts
 * null, so a score that was never set reads as null rather than "0" or "". Because scores are
 * strings, no arithmetic or numeric ordering happens here. toString lists all six fields.
 */
package com.pelnotra.icodestar.qiuyou.model;

import com.pelnotra.icodestar.qiuyou.adapter.CountedItem;

import java.io.Serializable;

/**
 * 比赛实体类信息
 * 
 */
public class MatchAgainstInfo extends CountedItem implements Serializable {

	public String type;
	public String gameTime;
	// 主队队名
	public String homeTeamName;
	// 客队队名
	public String guestTeamName;
	// 主队得分
	public String homePoint;
	// 客队得分
	public String guestPoint;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getGameTime() {
		return gameTime;
	}

	public void setGameTime(String gameTime) {
		this.gameTime = gameTime;
	}

	public String getHomeTeamName() {
		return homeTeamName;
	}

	public void setHomeTeamName(String homeTeamName) {
		this.homeTeamName = homeTeamName;
	}

	public String getGuestTeamName() {
		return guestTeamName;
	}

	public void setGuestTeamName(String guestTeamName) {
		this.guestTeamName = guestTeamName;
	}

	public String getHomePoint() {
		return homePoint;
	}

	public void setHomePoint(String homePoint) {
		this.homePoint = homePoint;
	}

	public String getGuestPoint() {
		return guestPoint;
	}

	public void setGuestPoint(String guestPoint) {
		this.guestPoint = guestPoint;
	}

	@Override
	public String toString() {
		return "MatchAgainstInfo [type=" + type + ", gameTime=" + gameTime
				+ ", homeTeamName=" + homeTeamName + ", guestTeamName="
				+ guestTeamName + ", homePoint=" + homePoint + ", guestPoint="
				+ guestPoint + "]";
	}
}
