// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which can't run
// here: no ad is ever loaded.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /** Does nothing. */
    public static void initialize(Context context) {
    }
}
