package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stand-in for MVPArms' PermissionUtil: externalStorage(...) asks for external storage and reports the outcome.
 */
public final class PermissionUtil {
    public interface RequestPermission {
        void onRequestPermissionSuccess();

        /** Some permissions were denied. */
        void onRequestPermissionFailure(List<String> permissions);

        /** Some permissions were denied with "never ask again". */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    private PermissionUtil() {
    }

    public static void externalStorage(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                requestPermission.onRequestPermissionSuccess();
            } else {
                // Always lists both permissions and never calls the never-ask-again callback,
                // unlike MVPArms.
                requestPermission.onRequestPermissionFailure(Arrays.asList(permissions));
            }
        }, errorHandler::handleError);
    }
}
