/*
 * Displays the phone number and choice passed from lbundl as the extras "p1" and "dat". When a
 * mobile or Wi-Fi network is connected, its next button opens lloadingb and then shows an
 * interstitial if one is loaded. A banner ad loads at creation, and the interstitial reloads on
 * each close. Every ad request goes through lintro.buildAdRequest, so each one follows the kept
 * consent status.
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class lrtb extends AppCompatActivity {


    private InterstitialAd interstitialAd;
    private AdView adView;

    TextView phoneText;
    TextView dataText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lrtb);

        //initialise AdMob
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        //banner ad view
        adView = findViewById(R.id.adView);
        AdRequest adrequest = lintro.buildAdRequest(this);
        adView.loadAd(adrequest);

        // inter ad

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Each loaded interstitial can be shown once, so a close starts the next load.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        // lbundl stores these as Strings, which are Serializable, so reading them this way and
        // casting returns the same text. A missing extra yields null.
        String phone= (String)getIntent().getSerializableExtra("p1");
        String data= (String)getIntent().getSerializableExtra("dat");

        phoneText = findViewById(R.id.txtVw6);
        // String.valueOf turns a null extra into the literal text "null" instead of throwing.
        phoneText.setText(String.valueOf(phone));


        dataText = findViewById(R.id.txtVw9);
        // Shows the chosen option's label as it was passed, for example the exact text of the
        // radio button the user picked.
        dataText.setText(String.valueOf(data));

        Button nextButton = findViewById(R.id.nxv);


        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checked at click time. Online means the mobile or the Wi-Fi entry is non-null
                // and CONNECTED.
                ConnectivityManager conn =   (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

                //we are connected to a network
                if((conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
                {

                    Intent intent = new Intent(lrtb.this, lloadingb.class);

                    // This screen is not finished here. The splash that opens next leads on to
                    // lfinib after its delay.
                    startActivity(intent);

                    // Shown after lloadingb is started, so a loaded ad covers the splash. If no ad
                    // has loaded, the splash runs without it.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                //not connected to internet
                else
                {

                    // Offline, nothing is started and the user stays on this screen.
                    Toast.makeText(lrtb.this,getString(R.string.cnxkayna),Toast.LENGTH_SHORT).show();
                }




            }
        });

    }

    private void requestNewInterstitial() {
        AdRequest adrequest = lintro.buildAdRequest(this);

        interstitialAd.loadAd(adrequest);

    }

}
