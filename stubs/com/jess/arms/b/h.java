package com.jess.arms.b;

import android.widget.ImageView;

/**
 * Stand-in for MVPArms' ImageConfigImpl: what to load (url or file path), into which view, with
 * which placeholder. Built with h.e().a(url).f(placeholder).a(imageView).a().
 */
public class h {
    public String url;
    public int placeholder;
    public ImageView imageView;

    public static Builder e() {
        return new Builder();
    }

    public static final class Builder {
        private final h config = new h();

        public Builder a(String url) {
            config.url = url;
            return this;
        }

        public Builder f(int placeholder) {
            config.placeholder = placeholder;
            return this;
        }

        /** Corner radius: not drawn by the stand-in. */
        public Builder e(int radius) {
            return this;
        }

        public Builder a(c_2 transformation) {
            return this;
        }

        public Builder a(ImageView imageView) {
            config.imageView = imageView;
            return this;
        }

        public h a() {
            return config;
        }
    }
}
