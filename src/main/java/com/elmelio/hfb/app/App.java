/*
 * Builds the networking stack once, when the process starts. An OkHttp client with a header
 * interceptor sits under a Retrofit instance, and a toast-showing error handler sits beside them.
 * All of these are packed into the AppComponent that the MVP bases read through getAppComponent.
 */
package com.elmelio.hfb.app;

import android.app.Application;
import android.text.TextUtils;

import com.elmelio.hfb.R;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.view.ToastIos;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.AppManager;
import com.liulishuo.filedownloader.FileDownloader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's start: creates what the MVP bases hand to the components. Every request carries the
 * stored token; the server address is the api_url setting.
 */
public class App extends Application implements com.jess.arms.base.App {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set up first, so helpers that reach the application through AppManager, such as
        // AppVersionUtils, work from here on.
        AppManager.getAppManager().init(this);
        FileDownloader.setup(this);
        // The interceptor reads the token on every request rather than once at build time, so a
        // login or logout after startup applies to the next call. A null or empty token sends the
        // request with no token header.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = UserManager.getInstance().getUserInfo().getToken();
            Request.Builder request = chain.request().newBuilder();
            if (!TextUtils.isEmpty(token)) request.header("token", token);
            return chain.proceed(request.build());
        }).build();
        // Retrofit resolves ApiService's relative paths, which have no leading slash, against this
        // base, so the api_url value needs a trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Every error gets the same toast, whatever its cause.
        RxErrorHandler errorHandler = RxErrorHandler.builder().with(this)
                .responseErrorListener((context, t) -> ToastIos.getInstance().show("网络请求失败"))
                .build();
        // Stays null until onCreate has run, and getAppComponent returns it as is.
        appComponent = new AppComponent(this, errorHandler, new RepositoryManager(retrofit), new ImageLoader());
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
