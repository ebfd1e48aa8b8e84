package com.jess.arms.http.imageloader.glide;

/**
 * Stand-in for MVPArms' image transformation marker: the stand-in loader shows images as they are.
 */
public class ImageTransformation {
}
