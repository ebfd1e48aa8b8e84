package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stand-in for MVPArms' AppComponent: holds what the app's Application creates and hands it to
 * setupActivityComponent and the fragments' component setup.
 */
public class AppComponent {
    /**
     * Kept but never exposed; MVPArms' AppComponent also offers application().
     */
    private final Application application;
    private final RxErrorHandler errorHandler;
    private final IRepositoryManager repositoryManager;
    private final ImageLoader imageLoader;

    public AppComponent(Application application, RxErrorHandler errorHandler, IRepositoryManager repositoryManager, ImageLoader imageLoader) {
        this.application = application;
        this.errorHandler = errorHandler;
        this.repositoryManager = repositoryManager;
        this.imageLoader = imageLoader;
    }

    /** The error handler. */
    public RxErrorHandler rxErrorHandler() {
        return errorHandler;
    }

    /** The image loader. */
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    /** The repository manager. */
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }
}
