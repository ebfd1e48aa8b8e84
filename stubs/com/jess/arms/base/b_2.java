package com.jess.arms.base;

import com.jess.arms.integration.g;

/**
 * Stand-in for MVPArms' app exit: b().a() finishes every open activity of the app.
 */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 b() {
        return INSTANCE;
    }

    public void a() {
        g.c().e();
    }
}
