/*
 * Generic reply wrapper with a numeric code, a detail text and a payload typed T, readable only
 * through getters.
 */
package com.elmelio.hfb.bean;

public class BaseResponse<T> {

    private int code;
    private String detail;

    private T response;

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    public T getResponse() {
        return response;
    }

}
