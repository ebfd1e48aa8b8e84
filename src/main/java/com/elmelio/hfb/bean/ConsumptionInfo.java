/*
 * Holds one consumption record as four plain fields: an int total, a long timestamp, and int
 * action and channel codes. Getters and setters pass values straight through with no checking.
 */
package com.elmelio.hfb.bean;

public class ConsumptionInfo {
    private int total;
    private long timestamp;
    private int action;
    private int channel;

    public int getAction() {
        return action;
    }

    public int getChannel() {
        return channel;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTotal() {
        return total;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
