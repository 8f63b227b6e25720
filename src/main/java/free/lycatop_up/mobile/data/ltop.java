/*
 * Shows the top-up form, with a phone number field, a country code picker, a radio group of
 * amounts, a banner and a full-screen ad. Tapping next first checks that a number was typed and an
 * amount checked, and shows a toast for each one that is missing. It then looks for a connected
 * mobile or Wi-Fi network before starting lloading and, if an ad is ready, showing the
 * interstitial. The interstitial is loaded once in onCreate and again each time it is closed, so a
 * later tap can find one ready.
 */
package free.lycatop_up.mobile.data;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.hbb20.CountryCodePicker;

/**
 * Top-up screen. Takes a phone number and one checked amount, then moves on to lloading.
 */
public class ltop extends AppCompatActivity {

    /**
     * Read on every tap of next, but only its length is checked, so any non-empty text, even a
     * single space, passes.
     */
    EditText  phoneInput;
    /**
     * Only its checked id is compared with View.NO_ID; which button is checked is never read here.
     */
    private RadioGroup radioGroup;
    CountryCodePicker countryCodePicker;

    /**
     * Shared by onCreate, the close listener and requestNewInterstitial, so it must be built
     * before requestNewInterstitial is first called.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ltop);

        phoneInput = findViewById(R.id.phnum);
        countryCodePicker = findViewById(R.id.ccp);

        //initialise AdMob
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        //banner ad view
        adView = findViewById(R.id.adView);
        // Built by lintro's helper, the same one requestNewInterstitial uses, so the banner and
        // interstitial requests carry the same extras.
        AdRequest adrequest = lintro.buildAdRequest(this);
        adView.loadAd(adrequest);

        // inter ad

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Reloading when the ad closes keeps one ready for the next move, because a shown ad is
        // used up.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        Button nextButton = findViewById(R.id.bnext);

        radioGroup = findViewById(R.id.radd);


        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Either missing input blocks the move. The two checks below are separate, so an
                // empty form toasts errPhone then errRadio, while a typed number such as 612345678
                // with no amount toasts only errRadio.
                if(radioGroup.getCheckedRadioButtonId() == View.NO_ID || phoneInput.getText().toString().length() == 0)
                {

                    if (phoneInput.getText().toString().length() == 0) {
                        Toast.makeText(getApplicationContext(), getString(R.string.errPhone), Toast.LENGTH_SHORT).show();
                    }

                    if(radioGroup.getCheckedRadioButtonId() == View.NO_ID)
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.errRadio), Toast.LENGTH_SHORT).show();

                    }

                }
                else
                {
                    // Online means the mobile or the Wi-Fi network reports CONNECTED. Each
                    // getNetworkInfo result is null-checked first, since it is null for a network
                    // type the device lacks. With neither one connected, only the cnxkayna toast
                    // is shown and the screen stays.
                    ConnectivityManager conn =   (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

                    //we are connected to a network
                    if((conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
                    {

                        // lloading reads nothing, so the number and amount are not passed on.
                        Intent intent = new Intent(ltop.this, lloading.class);
                        startActivity(intent);

                        // The move is started first, so it happens whether or not an ad is ready;
                        // the ad is shown only when it has loaded.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }

                    //not connected to internet
                    else
                        {

                            Toast.makeText(ltop.this,getString(R.string.cnxkayna),Toast.LENGTH_SHORT).show();
                        }

                }

            }
        });
    }

    /**
     * Called once from onCreate and again from onAdClosed; each call starts a fresh load on the
     * same InterstitialAd object.
     */
    private void requestNewInterstitial() {
        AdRequest adrequest = lintro.buildAdRequest(this);

        interstitialAd.loadAd(adrequest);

    }

}
