/*
 * Declares an empty class with no fields or methods.
 */
package com.elmelio.hfb.bean;

public class HuFenInfo {
}
