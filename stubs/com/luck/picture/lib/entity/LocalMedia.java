package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's LocalMedia (not served): one picked image; no compressed copy.
 */
public class LocalMedia {
    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    public String getCompressPath() {
        // Always null; the library gives the compressed file's path once compressed.
        return null;
    }

    public String getRealPath() {
        return realPath;
    }
}
