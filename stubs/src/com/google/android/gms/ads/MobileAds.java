// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which can't run here: no ad
// is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private MobileAds() {
    }

    /** Does nothing but note in the log that it ran. */
    public static void initialize(Context context) {
        Log.i("MobileAds", "Ads stand-in initialized: no ads are loaded.");
    }
}
