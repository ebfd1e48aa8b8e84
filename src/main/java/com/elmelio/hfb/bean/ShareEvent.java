/*
 * Carries no fields, so an instance signals by its type alone.
 */
package com.elmelio.hfb.bean;

public class ShareEvent {
    public ShareEvent() {
    }
}
