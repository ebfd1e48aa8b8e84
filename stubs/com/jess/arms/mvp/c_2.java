package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.jess.arms.integration.g;

/**
 * Stand-in for the default bodies of MVPArms' IView: a(view) hides and c(view) shows loading (no
 * indicator by default), a(view, intent) starts an activity, b(view) closes the view's activity.
 */
public final class c_2 {
    private c_2() {
    }

    public static void a(IView view) {
    }

    public static void c(IView view) {
    }

    public static void a(IView view, Intent intent) {
        if (view instanceof Activity) {
            ((Activity) view).startActivity(intent);
        } else if (view instanceof Fragment) {
            ((Fragment) view).startActivity(intent);
        } else {
            g.c().d().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void b(IView view) {
        if (view instanceof Activity) {
            ((Activity) view).finish();
        } else if (view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            ((Fragment) view).getActivity().finish();
        }
    }
}
