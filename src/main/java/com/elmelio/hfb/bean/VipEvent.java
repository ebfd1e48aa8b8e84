package com.elmelio.hfb.bean;

/**
 * An empty marker type with no data of its own.
 */
public class VipEvent {
}
