package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MVPArms' AppManager: holds the Application and the open activities.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private Application application;
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        activities.clear();
    }

    /** The Application context. */
    public Application getApplication() {
        return application;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity. */
    public void killAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Exits the app: finishes every open activity. */
    public void appExit() {
        // Only finishes activities; MVPArms' appExit also kills the process.
        killAll();
    }
}
