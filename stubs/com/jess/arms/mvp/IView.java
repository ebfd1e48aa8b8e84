package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.integration.AppManager;

/**
 * Stand-in for MVPArms' IView. showMessage(String) shows a message, launchActivity(Intent) starts an
 * activity, killMyself() closes the view's activity; loading shows no indicator by default.
 */
public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    default void launchActivity(@NonNull Intent intent) {
        if (this instanceof Activity) {
            ((Activity) this).startActivity(intent);
        } else if (this instanceof Fragment) {
            ((Fragment) this).startActivity(intent);
        } else {
            AppManager.getAppManager().getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    default void killMyself() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        } else if (this instanceof Fragment && ((Fragment) this).getActivity() != null) {
            ((Fragment) this).getActivity().finish();
        }
    }
}
