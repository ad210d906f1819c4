/*
 * Stand-in for the ad service's full-screen ad (the service itself is not rebuilt). No network is
 * used: loadAd makes the ad ready at once, and show uses it up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;
    private int shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            shown++;
        }
    }

    /** How often an ad was shown. */
    public int getShownCount() {
        return shown;
    }
}
