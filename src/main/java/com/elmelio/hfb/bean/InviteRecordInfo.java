/*
 * Holds one invite record: a nickname, an avatar value and a long timestamp, with plain getters
 * and setters that do no checking, so unset strings stay null and the timestamp stays 0.
 */
package com.elmelio.hfb.bean;

public class InviteRecordInfo {
    private String nickerName;
    private String avatar;
    private long timestamp;

    public String getAvatar() {
        return avatar;
    }

    public String getNickerName() {
        return nickerName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickerName(String nickerName) {
        this.nickerName = nickerName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
