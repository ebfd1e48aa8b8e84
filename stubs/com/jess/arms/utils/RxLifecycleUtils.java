package com.jess.arms.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Stand-in for MVPArms' RxLifecycleUtils: the stream ends when the view's lifecycle is destroyed.
 */
public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        // A view that isn't a LifecycleOwner gets its stream back unchanged, whereas MVPArms
        // throws IllegalArgumentException.
        if (!(view instanceof LifecycleOwner)) return upstream -> upstream;
        BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();
        ((LifecycleOwner) view).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) destroyed.onNext(true);
        });
        return upstream -> upstream.takeUntil(destroyed);
    }
}
