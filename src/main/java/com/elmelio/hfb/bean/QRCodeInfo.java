/*
 * Holds the state of one QR code order: a flag text, a long order id, an int count of remaining
 * times, a relative image path and a video code name.
 */
package com.elmelio.hfb.bean;

public class QRCodeInfo {

    private String flag;
    private long orderId;
    private int leftTimes;
    private String qrCodeUrl;
    private String videoCodeName;

    public String getFlag() {
        return flag;
    }

    public int getLeftTimes() {
        return leftTimes;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * Prepends a fixed base address to the stored path on every call, with no empty check, so
     * callers get a prefixed string even when the path is unset; the setter keeps the raw path.
     */
    public String getQrCodeUrl() {
        return "http://assets.example/" + qrCodeUrl;
    }

    public String getVideoCodeName() {
        return videoCodeName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setLeftTimes(int leftTimes) {
        this.leftTimes = leftTimes;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setVideoCodeName(String videoCodeName) {
        this.videoCodeName = videoCodeName;
    }
}
