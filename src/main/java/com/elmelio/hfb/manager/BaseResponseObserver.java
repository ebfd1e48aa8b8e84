package com.elmelio.hfb.manager;

import com.elmelio.hfb.bean.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Turns a server response into onResult(success, code, payload, detail). Transport errors go to
 * the RxErrorHandler, whose listener shows them; presenters null their handler on destroy, so a
 * null handler is skipped.
 */
public abstract class BaseResponseObserver<T> implements Observer<BaseResponse<T>> {
    /** The server's success code; any other code is a failure with a message in detail. */
    public static final int SUCCESS = 200;

    private final RxErrorHandler handler;

    public BaseResponseObserver(RxErrorHandler handler) {
        this.handler = handler;
    }

    /**
     * Subclasses that override onError should call super so the handler still reports the error.
     */
    public abstract void onResult(boolean success, int code, T response, String detail);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Only code 200 counts as success. Payload and detail are passed on in both cases.
        onResult(response.getCode() == SUCCESS, response.getCode(), response.getResponse(), response.getDetail());
    }

    @Override
    public void onError(Throwable e) {
        if (handler != null) {
            handler.handleError(e);
        }
    }

    @Override
    public void onComplete() {
    }
}
