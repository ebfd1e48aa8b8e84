package com.jess.arms.http.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.io.InputStream;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for MVPArms' image loader: shows the placeholder, then loads the URL (or file path) on
 * an io thread and puts the bitmap into the ImageView.
 */
public class ImageLoader {
    public void loadImage(Context context, ImageConfigImpl config) {
        if (config.placeholder != 0) config.imageView.setImageResource(config.placeholder);
        if (config.url == null) return;
        // No cache or downscaling here, unlike MVPArms, which loads through Glide.
        Observable.fromCallable(() -> load(config.url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config.imageView::setImageBitmap, Throwable::printStackTrace);
    }

    private static Bitmap load(String url) throws Exception {
        if (!url.startsWith("http")) return BitmapFactory.decodeFile(url);
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
