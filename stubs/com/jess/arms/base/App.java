package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/**
 * Stand-in for MVPArms' App interface: the Application that owns the AppComponent.
 */
public interface App {
    AppComponent getAppComponent();
}
