package com.elmelio.hfb.bean;

/**
 * @Package: com.elmelio.hfb.bean
 * @Description: 首页刷新
 */
public class IndexRefreshEvent {

    /**
     * Carries no data; receivers react to the event's type alone.
     */
    public IndexRefreshEvent() {

    }
}
