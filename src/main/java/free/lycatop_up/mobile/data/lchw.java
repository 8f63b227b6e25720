/*
 * Shows a menu screen with a banner ad and two buttons. Each button checks at click time that a
 * mobile or Wi-Fi network is connected. If so, it opens ltop or lbundl; otherwise it shows the
 * offline toast. No interstitial is used on this screen.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class lchw extends AppCompatActivity {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lchw);

        //initialise AdMob
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        //banner ad view
        adView = findViewById(R.id.adView);
        // The request gets the non-personalised extra only when the kept consent status is
        // NON_PERSONALIZED, as built in lintro.
        AdRequest adrequest = lintro.buildAdRequest(this);
        adView.loadAd(adrequest);

        Button topUpButton = findViewById(R.id.btop);
        Button bundleButton = findViewById(R.id.bbundle);


        topUpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Connectivity is read on each click, not at creation, so a connection that drops
                // after the screen opens is caught. It counts as online when the mobile or Wi-Fi
                // entry is non-null and CONNECTED.
                ConnectivityManager conn =   (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

                //we are connected to a network
                if((conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
                {

                        // No extras are passed, so ltop starts from a plain intent.
                        Intent intent = new Intent(lchw.this, ltop.class);
                        startActivity(intent);
                }

                //not connected to internet
                else
                {

                    // Offline, no screen is opened and the user stays on this menu.
                    Toast.makeText(lchw.this,getString(R.string.cnxkayna),Toast.LENGTH_SHORT).show();
                }

            }
        });

        bundleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Repeats the same online test as the top-up button, so both buttons behave alike
                // when there is no network.
                ConnectivityManager conn =   (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

                //we are connected to a network
                if((conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
                {

                    // Opens the number-and-choice form. This screen is not finished here.
                    Intent intent = new Intent(lchw.this, lbundl.class);
                    startActivity(intent);
                }

                //not connected to internet
                else
                {

                    // Same offline message as the other button.
                    Toast.makeText(lchw.this,getString(R.string.cnxkayna),Toast.LENGTH_SHORT).show();
                }


            }
        });
    }


}
