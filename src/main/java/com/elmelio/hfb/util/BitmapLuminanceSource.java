package com.elmelio.hfb.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.LuminanceSource;

/**
 * The luminance of an image file, for zxing. A file that can't be decoded as an image throws
 * NullPointerException.
 */
public class BitmapLuminanceSource extends LuminanceSource {

    private final byte[] luminances;

    public BitmapLuminanceSource(String path) {
        this(BitmapFactory.decodeFile(path));
    }

    private BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int[] pixels = new int[width * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
        luminances = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // (p >> 7) & 0x1fe is green doubled, so p=0xFF804020 gives (128 + 128 + 32) / 4 = 72.
            // Values above 127 wrap negative in the byte.
            int p = pixels[i];
            // (r + 2g + b) / 4, as zxing's RGBLuminanceSource computes it.
            luminances[i] = (byte) ((((p >> 16) & 0xff) + ((p >> 7) & 0x1fe) + (p & 0xff)) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // A row is width bytes starting at y * width, and a passed row that is long enough is
        // reused.
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // This is the internal array, so callers must not modify it.
        return luminances;
    }
}
