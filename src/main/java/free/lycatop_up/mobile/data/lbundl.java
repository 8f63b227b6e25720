/*
 * Collects a phone number and a choice from a radio group. Once both are filled in and a mobile or
 * Wi-Fi network is connected, it opens lrtb with them as the extras "p1" and "dat". A banner ad
 * loads at creation. One interstitial is loaded up front, shown after the next screen starts, and
 * loaded again each time it closes. Every ad request here comes from lintro.buildAdRequest, so
 * each one follows the consent status kept by the consent SDK.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.hbb20.CountryCodePicker;

public class lbundl extends AppCompatActivity {

    EditText  phoneInput;
    private RadioGroup radioGroup;
    /**
     * Looked up again from the group's checked id on every valid click, so it matches the current
     * choice.
     */
    private RadioButton selectedRadio;
    CountryCodePicker countryCodePicker;

    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lbundl);

        phoneInput = findViewById(R.id.phnum);
        countryCodePicker = findViewById(R.id.ccp);

        //initialise AdMob
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        //banner ad view
        adView = findViewById(R.id.adView);
        // Carries the non-personalised flag only when the kept consent status is NON_PERSONALIZED.
        AdRequest adrequest = lintro.buildAdRequest(this);
        adView.loadAd(adrequest);

        // inter ad

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // A loaded interstitial can be shown once, so closing it starts a fresh load for the next
        // navigation.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // Loading is asynchronous. Until it finishes, isLoaded() is false and clicks go ahead
        // without an ad.
        requestNewInterstitial();

        Button nextButton = findViewById(R.id.bnext);

        radioGroup = findViewById(R.id.radd);


        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                String phone = phoneInput.getText().toString();

                // Either gap blocks navigation. With an empty number and no choice at the same
                // time, both toasts are shown, one after the other.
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
                    // The else branch guarantees a checked id here, so the lookup returns the
                    // selected button.
                    int selectedID = radioGroup.getCheckedRadioButtonId();
                    selectedRadio = findViewById(selectedID);
                    // The button's visible label, not its id, is what lrtb later displays.
                    String data = selectedRadio.getText().toString();

                    // Counts as online only when the mobile or the Wi-Fi entry is non-null and
                    // CONNECTED. The null checks cover devices that lack that network type.
                    ConnectivityManager conn =   (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

                    //we are connected to a network
                    if((conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
                    {

                        Intent intent = new Intent(lbundl.this, lrtb.class);
                        intent.putExtra("p1",phone);
                        intent.putExtra("dat",data);
                        startActivity(intent);

                        // The new screen is started first, so a loaded ad appears on top of lrtb.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }

                    //not connected to internet
                    else
                        {

                            // Offline, nothing is started, and the typed number and choice stay in
                            // place for another try.
                            Toast.makeText(lbundl.this,getString(R.string.cnxkayna),Toast.LENGTH_SHORT).show();
                        }

                }

            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adrequest = lintro.buildAdRequest(this);

        interstitialAd.loadAd(adrequest);

    }

}
