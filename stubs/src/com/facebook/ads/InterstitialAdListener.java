// Stand-in for Facebook Audience Network's InterstitialAdListener (see AudienceNetworkAds).
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onError(String message);

    void onInterstitialDismissed();
}
