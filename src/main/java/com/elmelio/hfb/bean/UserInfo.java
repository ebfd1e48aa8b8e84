/*
 * Holds the user's profile and session token: money, VIP and follow values as strings, star and
 * invitation counts as ints, plus avatar, nickname, invitation code and address, QR code path and
 * video code name. It implements Serializable, so the whole object can go through Java
 * serialization. getQrCodeUrl is the only accessor that changes its field on the way out; every
 * other getter and setter passes values straight through.
 */
package com.elmelio.hfb.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String money;
    private String activeFollow;
    private String avatar;
    /**
     * Stored as a relative path; getQrCodeUrl adds the base address when reading.
     */
    private String qrCodeUrl;
    private String isVip;
    private String invitationUrl;
    //邀请码
    private String invitationCode;
    private String videoCodeName;
    //邀请好友的数量
    private int invitationNums;
    /**
     * SplashAnimationListener treats a null or empty token as not logged in and sends the user to
     * login.
     */
    private String token;
    /**
     * HowPlayActivity shows this count as text in its toolbar.
     */
    private int stars;
    //用户昵称
    private String nickName;

    public String getActiveFollow() {
        return activeFollow;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getInvitationNums() {
        return invitationNums;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getMoney() {
        return money;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either gives null; a path such as "a.png"
     * gives the base address followed by "a.png". SplashAnimationListener relies on the null
     * result to spot a user who has a token but no QR code.
     */
    public String getQrCodeUrl() {
        return TextUtils.isEmpty(qrCodeUrl)?null:"http://assets.example/"+qrCodeUrl;
    }

    public int getStars() {
        return stars;
    }

    public String getToken() {
        return token;
    }

    public String getVideoCodeName() {
        return videoCodeName;
    }

    public void setActiveFollow(String activeFollow) {
        this.activeFollow = activeFollow;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setInvitationNums(int invitationNums) {
        this.invitationNums = invitationNums;
    }

    public void setInvitationUrl(String invitationUrl) {
        this.invitationUrl = invitationUrl;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVideoCodeName(String videoCodeName) {
        this.videoCodeName = videoCodeName;
    }
}
