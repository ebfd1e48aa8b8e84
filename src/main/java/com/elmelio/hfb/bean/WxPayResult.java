/*
 * Immutable flag object telling whether a payment callback succeeded.
 */
package com.elmelio.hfb.bean;

/**
 * @Description: 微信回调成功状态
 */
public class WxPayResult {
    boolean success;

    public WxPayResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
