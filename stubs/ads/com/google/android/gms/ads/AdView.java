/*
 * Stand-in for the ad service's banner view (the service itself is not rebuilt): an empty view
 * that remembers its unit, its size and whether it was asked to load. No network is used.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** Whether loadAd was called. */
    public boolean isLoading() {
        return request != null;
    }
}
