package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Stand-in for RxErrorHandler's listener (the library is not served): told of every error.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
