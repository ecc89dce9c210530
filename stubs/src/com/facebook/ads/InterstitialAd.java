// Stand-in for Facebook Audience Network's InterstitialAd (see AudienceNetworkAds): loadAd reports
// "no fill" at once, so the ad is never loaded and show does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private InterstitialAdListener adListener;

    /** Nothing is loaded, so the placement id is not used. */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        // Fails before loadAd returns, whereas Audience Network loads over the network and reports
        // back later.
        if (adListener != null) {
            adListener.onError("no fill");
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Does nothing: no ad is ever loaded. */
    public void show() {
    }

    public void destroy() {
    }
}
