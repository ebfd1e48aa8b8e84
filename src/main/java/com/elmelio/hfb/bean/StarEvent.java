/*
 * Declares an empty class, so an instance signals by its type alone.
 */
package com.elmelio.hfb.bean;

public class StarEvent {
}
