/*
 * Immutable event carrying one tab number that is set at construction.
 */
package com.elmelio.hfb.bean;

public class TabEvent {

    int tab;

    public TabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
