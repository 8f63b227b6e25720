// Stand-in for Google's ads consent SDK, an outside service that is not served here.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's consent status, kept in its SharedPreferences; UNKNOWN until one is set. */
public class ConsentInformation {

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(getConsentStatus());
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString("status", status.name()).apply();
    }

    /** No server locates the device here, so its location is unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
