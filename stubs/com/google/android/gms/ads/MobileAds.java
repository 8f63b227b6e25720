// Stand-in for the Google Mobile Ads SDK, an outside ad service that is not served here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** There is no ad server to reach, so there is nothing to set up. */
    public static void initialize(Context context, String applicationId) {
    }
}
