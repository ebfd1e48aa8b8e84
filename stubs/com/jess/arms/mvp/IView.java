package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Stand-in for MVPArms' IView. a(String) shows a message, a(Intent) starts an activity, d() closes
 * the view.
 */
public interface IView {
    default void showLoading() {
        c_2.c(this);
    }

    default void hideLoading() {
        c_2.a(this);
    }

    void a(@NonNull String message);

    default void a(@NonNull Intent intent) {
        c_2.a(this, intent);
    }

    default void d() {
        c_2.b(this);
    }
}
