/*
 * Serializable team record in which every field is public. The strings all start as "", and a raw
 * List of member ids starts null. The match tallies and member total are also strings, so they are
 * stored exactly as given and nothing here adds or compares them. Accessors only read or write the
 * public fields, so a direct field write and a setter call have the same effect.
 */
package com.pelnotra.icodestar.qiuyou.model;

import java.io.Serializable;
import java.util.List;

/**
 * 球队信息
 */

public class Team implements Serializable {
    // 球队id
    public String teamId = "";
    // 球队创建者id
    public String teamLeaderId = "";
    // 球队创建者真实姓名
    public String teamLeaderName = "";
    // 球队创建者昵称
    public String teamLeaderNickName = "";
    // 球队名称
    public String teamName = "";
    // 球队创建者描述
    public String description = "";
    // 公告
    public String publication = "";
    // 球队LOGO
    public String teamLogo = "";
    // 球队地址
    public String teamAddress = "";
    // 球队城市信息
    public String teamCityId = "";
    // 球队联系人
    public String teamPhone = "";
    // 球队简介
    public String teamDesc = "";
    // 总对战数
    public String amount = "";
    // 总胜数
    public String winAmount = "";
    // 总平数
    public String drawAmount = "";
    // 总负数
    public String loseAmount = "";
    // 总人数
    public String totalMemberAmount = "";
    // 球队A头头
    public String headManA = "";
    // 球队B头头
    public String headManB = "";
    /**
     * Like headManA and headManB, tagA and tagB form an A/B pair. They default to "" and are left
     * out of toString.
     */
    public String tagA = "";
    public String tagB = "";

    // 球队成员id集合
    public List playerIdList;

    /**
     * Getters return each field as stored, so an unset value reads as "" rather than null unless a
     * setter was given null.
     */
    public String getTeamId() {
        return teamId;
    }

    /**
     * Setters store their argument with no trimming or checks, so passing null replaces the empty
     * default with null.
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTagA() {
        return tagA;
    }

    public void setTagB(String tagB) {
        this.tagB = tagB;
    }

    public String getTeamLeaderId() {
        return teamLeaderId;
    }

    public void setTagA(String tagA) {
        this.tagA = tagA;
    }

    public String getTeamLeaderNickName() {
        return teamLeaderNickName;
    }

    public void setTeamLeaderId(String teamLeaderId) {
        this.teamLeaderId = teamLeaderId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamLeaderNickName(String teamLeaderNickName) {
        this.teamLeaderNickName = teamLeaderNickName;
    }

    public String getDescription() {
        return description;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getPublication() {
        return publication;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setPublication(String publication) {
        this.publication = publication;
    }

    public String getTeamAddress() {
        return teamAddress;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamCityId() {
        return teamCityId;
    }

    public void setTeamAddress(String teamAddress) {
        this.teamAddress = teamAddress;
    }

    public String getTeamPhone() {
        return teamPhone;
    }

    public void setTeamCityId(String teamCityId) {
        this.teamCityId = teamCityId;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public void setTeamPhone(String teamPhone) {
        this.teamPhone = teamPhone;
    }

    public String getTotalMemberAmount() {
        return totalMemberAmount;
    }

    public void setTeamDesc(String teamDesc) {
        this.teamDesc = teamDesc;
    }

    /**
     * The tally setters take strings, so a caller holding ints has to convert them, and a
     * non-numeric string is accepted as it is.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setWinAmount(String winAmount) {
        this.winAmount = winAmount;
    }

    public void setDrawAmount(String drawAmount) {
        this.drawAmount = drawAmount;
    }

    public void setLoseAmount(String loseAmount) {
        this.loseAmount = loseAmount;
    }

    /**
     * The total member count is stored separately and is not derived from the size of
     * playerIdList, so the two can disagree if only one is updated.
     */
    public void setTotalMemberAmount(String totalMemberAmount) {
        this.totalMemberAmount = totalMemberAmount;
    }

    /**
     * Prints every string field except tagA and tagB, and prints playerIdList through the list's
     * own toString, or as "null" while it is unset.
     */
    @Override
    public String toString() {
        return "Team [teamId=" + teamId + ", teamLeaderId=" + teamLeaderId
                + ", teamLeaderName=" + teamLeaderName
                + ", teamLeaderNickName=" + teamLeaderNickName + ", teamName="
                + teamName + ", description=" + description + ", publication="
                + publication + ", teamLogo=" + teamLogo + ", teamAddress="
                + teamAddress + ", teamCityId=" + teamCityId + ", teamPhone="
                + teamPhone + ", teamDesc=" + teamDesc + ", amount=" + amount
                + ", winAmount=" + winAmount + ", drawAmount=" + drawAmount
                + ", loseAmount=" + loseAmount + ", totalMemberAmount="
                + totalMemberAmount + ", playerIdList=" + playerIdList
                + ", headManA=" + headManA + ", headManB=" + headManB + "]";
    }

}
