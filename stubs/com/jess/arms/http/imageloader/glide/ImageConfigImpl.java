package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

/**
 * Stand-in for MVPArms' ImageConfigImpl: what to load (url or file path), into which view, with
 * which placeholder. Built with ImageConfigImpl.builder().url(url).placeholder(placeholder).imageView(imageView).build().
 */
public class ImageConfigImpl {
    public String url;
    public int placeholder;
    public ImageView imageView;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final ImageConfigImpl config = new ImageConfigImpl();

        public Builder url(String url) {
            config.url = url;
            return this;
        }

        public Builder placeholder(int placeholder) {
            config.placeholder = placeholder;
            return this;
        }

        /** Corner radius: not drawn by the stand-in. */
        public Builder imageRadius(int radius) {
            return this;
        }

        /**
         * Ignored here; MVPArms passes the transformation on to Glide.
         */
        public Builder transformation(ImageTransformation transformation) {
            return this;
        }

        public Builder imageView(ImageView imageView) {
            config.imageView = imageView;
            return this;
        }

        public ImageConfigImpl build() {
            return config;
        }
    }
}
