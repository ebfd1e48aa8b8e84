/*
 * Pairs a date string with an int signed value; the fields are package-private, so same-package
 * code can read them without the getters.
 */
package com.elmelio.hfb.bean;

public class SignInfo {

    String date;
    int signed;

    public SignInfo() {
    }

    public String getDate() {
        return date;
    }

    public int getSigned() {
        return signed;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public SignInfo(String date, int signed) {
        this.date = date;
        this.signed = signed;
    }
}
