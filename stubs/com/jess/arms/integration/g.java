package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MVPArms' AppManager: holds the Application and the open activities.
 */
public final class g {
    private static final g INSTANCE = new g();
    private Application application;
    private final List<Activity> activities = new ArrayList<>();

    public static g c() {
        return INSTANCE;
    }

    public void a(Application application) {
        this.application = application;
        activities.clear();
    }

    /** The Application context. */
    public Context d() {
        return application;
    }

    public void a(Activity activity) {
        activities.add(activity);
    }

    public void b(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity. */
    public void e() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
