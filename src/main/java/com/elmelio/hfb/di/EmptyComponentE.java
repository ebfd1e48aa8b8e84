/*
 * Declares a package-private class that has no body content.
 */
package com.elmelio.hfb.di;

class EmptyComponentE {
}
