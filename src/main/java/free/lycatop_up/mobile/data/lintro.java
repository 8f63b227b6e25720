/*
 * Asks the consent SDK for the user's ad-consent status. When the status is still unknown and the
 * user is in the EEA or at an unknown location, it loads a form offering personalised or
 * non-personalised ads and shows it once loaded. It also keeps one interstitial loaded and shows
 * it after the enter button opens lchw on a connected network. The static buildAdRequest is where
 * every screen shown here builds its ad requests, adding the non-personalised flag when the kept
 * status is NON_PERSONALIZED. That way, consent settled on this screen governs ads across the app.
 */
package free.lycatop_up.mobile.data;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.net.MalformedURLException;
import java.net.URL;

public class lintro extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    private static final String TAG = "lintro ----- : ";
    /**
     * Assigned only in the UNKNOWN branch inside the EEA, just before load(), so showform finds it
     * set when the loaded callback arrives.
     */
    ConsentForm consentForm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lintro);

        //get user consent
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        // The update runs asynchronously. Its callback arrives after onCreate has already gone on
        // to start the interstitial load below.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(TAG, "onConsentInfoUpdated");
                // PERSONALIZED and NON_PERSONALIZED are written back as they came; only UNKNOWN
                // needs further handling.
                switch (consentStatus) {
                    case PERSONALIZED:
                        //user wants personalised ad
                        Log.d(TAG, "PERSONALIZED");
                        ConsentInformation.getInstance(lintro.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        //user wants non personalised ad
                        Log.d(TAG, "NON_PERSONALIZED");
                        ConsentInformation.getInstance(lintro.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        //consent not yet given
                        Log.d(TAG, "UNKNOWN");

                        // Inside the EEA, or when location is unknown, the form is built and
                        // loaded. Outside it, the status is set to PERSONALIZED without asking.
                        if (ConsentInformation.getInstance(lintro.this).isRequestLocationInEeaOrUnknown()) {
                            //user is in the EEA or his location is unknown
                            //ask for consent
                            URL privacyUrl = null;

                            // On MalformedURLException, only the stack trace is printed, and
                            // privacyUrl goes into the builder as null.
                            try {
                                privacyUrl = new URL("https://policy.example/privacy");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // The form offers both the personalised and non-personalised options.
                            // Loading is asynchronous, and the listener below reacts when it
                            // finishes.
                            consentForm = new ConsentForm.Builder(lintro.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormLoaded() {
                                            //consent form loaded successfuly
                                            Log.d(TAG, "onConsentFormLoaded");
                                            // Showing is left to this callback, so it happens only
                                            // after loading has succeeded.
                                            showform();
                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                            //consent form opened
                                            Log.d(TAG, "onConsentFormOpened");
                                        }

                                        // Closing only logs. Nothing here moves the user on; the
                                        // enter button still drives navigation.
                                        @Override
                                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                            //consent form closed
                                            Log.d(TAG, "onConsentFormClosed");
                                        }

                                        // A load or display failure is only logged. The form is
                                        // not retried, and the status stays as stored.
                                        @Override
                                        public void onConsentFormError(String errorDescription) {
                                            //consent form error
                                            Log.d(TAG, "onConsentFormError");
                                            Log.d(TAG, errorDescription);
                                        }
                                    })
                                    .withPersonalizedAdsOption()
                                    .withNonPersonalizedAdsOption()
                                    .build();

                            // load() returns at once; show happens later in onConsentFormLoaded.
                            consentForm.load();
                        } else {
                            //user is outside the EEA
                            Log.d(TAG, "PERSONALIZED else");
                            ConsentInformation.getInstance(lintro.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }

                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // On failure nothing is set. The stored status stays as before, and buildAdRequest
                // adds the flag only if that value is NON_PERSONALIZED.
                Log.d(TAG, "onFailedToUpdateConsentInfo");
                Log.d(TAG, errorDescription);

            }
        });

        // inter ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // This call runs before the consent callback can fire, so the first request uses whatever
        // status was stored on an earlier run.
        requestNewInterstitial();
        Button enterButton = findViewById(R.id.pb1);


        enterButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {

                // Checked at click time. Online means the mobile or the Wi-Fi entry is non-null
                // and CONNECTED.
                ConnectivityManager conn =   (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

                //we are connected to a network
                if((conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
                {

                    Intent intent = new Intent(lintro.this, lchw.class);

                    startActivity(intent);
                    // Shown after lchw is started, so a loaded ad covers it. If the ad is not
                    // loaded yet, navigation happens without it.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                //not connected to internet
                else
                {

                    // Offline, the user stays here with the same message used by the other
                    // screens.
                    Toast.makeText(lintro.this,getString(R.string.cnxkayna),Toast.LENGTH_SHORT).show();
                }



            }
        });
    }
    private void requestNewInterstitial() {
        AdRequest adrequest = buildAdRequest(this);

        interstitialAd.loadAd(adrequest);

    }

    /**
     * Every screen's ad request follows the kept consent: non-personalised ads carry npa=1.
     */
    static AdRequest buildAdRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // The status is read on every call, so requests made after consent changes pick up the new
        // value. Example: NON_PERSONALIZED yields a request whose AdMobAdapter extras hold npa =
        // "1". PERSONALIZED or UNKNOWN yields a request with no extras.
        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    private void showform(){
        // Guards the field in case it is unset. It is assigned before load(), so in the normal
        // flow the check passes.
        if (consentForm != null){
            Log.d(TAG, "show ok");
            consentForm.show();
        }
    }
}
