/*
 * Stand-in for the ad service's banner sizes (the service itself is not rebuilt).
 */
package com.google.android.gms.ads;

public class AdSize {

    /** A banner as wide as the screen. */
    public static final AdSize SMART_BANNER = new AdSize();
}
