/*
 * Holds a star order: an int count of active stars, an int price and a long system order id, set
 * and read through plain accessors with no validation.
 */
package com.elmelio.hfb.bean;

public class StarOrderInfo {

    private int activeStars;
    private int price;
    private long sysOrderId;

    public int getActiveStars() {
        return activeStars;
    }

    public int getPrice() {
        return price;
    }

    public long getSysOrderId() {
        return sysOrderId;
    }

    public void setActiveStars(int activeStars) {
        this.activeStars = activeStars;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSysOrderId(long sysOrderId) {
        this.sysOrderId = sysOrderId;
    }
}
