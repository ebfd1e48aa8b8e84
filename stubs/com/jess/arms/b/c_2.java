package com.jess.arms.b;

/**
 * Stand-in for MVPArms' image transformation marker: the stand-in loader shows images as they are.
 */
public class c_2 {
}
