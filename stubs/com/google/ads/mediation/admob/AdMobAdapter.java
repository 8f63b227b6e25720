// Stand-in for the Google Mobile Ads SDK, an outside ad service that is not served here.
package com.google.ads.mediation.admob;

/** Names the AdMob network when extras are added to an ad request. */
public class AdMobAdapter {
}
