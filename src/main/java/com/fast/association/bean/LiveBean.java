/*
 * A Gson-filled holder for one live broadcast or consultation. It covers the speaker's details,
 * the schedule, the CC room credentials and two separate status codes.
 */
package com.fast.association.bean;

import java.io.Serializable;

/**
 * One live broadcast or consultation. Gson fills it from the live lists, and it travels as the
 * "bean" extra, so it is Serializable. Statuses are codes kept as Strings: checkStatus "0"
 * pending, "1" approved, "2" rejected; liveStatus "10" live, "20" not started, "40" ended,
 * "50" stopped.
 */
public class LiveBean implements Serializable {
    private String id;
    private String name;
    private String desc;
    /**
     * banner and avatar hold image addresses as sent.
     */
    private String banner;
    private String avatar;
    private String userName;
    private String unit;
    private String depart;
    private String intro;
    /**
     * Start and end times are kept as raw strings; nothing here parses or compares them.
     */
    private String liveStartTime;
    private String liveEndTime;
    /**
     * CC live room id.
     */
    private String thirdLiveId;
    /**
     * CC push password.
     */
    private String assistantPass;
    /**
     * The review state is separate from liveStatus, so a live's review and broadcast state must be
     * read together.
     */
    private String checkStatus;
    /**
     * Only 10, 20, 40 and 50 are listed; any other value matches none of those states.
     */
    private String liveStatus;
    /**
     * pilots and lab pass through unchanged, with no logic attached.
     */
    private String pilots;
    private String lab;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(String liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public String getThirdLiveId() {
        return thirdLiveId;
    }

    public void setThirdLiveId(String thirdLiveId) {
        this.thirdLiveId = thirdLiveId;
    }

    /**
     * Serializable writes every non-transient field, so this password goes with the bean into any
     * extra that carries it.
     */
    public String getAssistantPass() {
        return assistantPass;
    }

    public void setAssistantPass(String assistantPass) {
        this.assistantPass = assistantPass;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getPilots() {
        return pilots;
    }

    public void setPilots(String pilots) {
        this.pilots = pilots;
    }

    public String getLab() {
        return lab;
    }

    public void setLab(String lab) {
        this.lab = lab;
    }
}
