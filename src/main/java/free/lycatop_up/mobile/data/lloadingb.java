/*
 * Splash screen that waits three seconds. Then, if a mobile or Wi-Fi network is connected, it
 * opens lfinib, finishes itself, and shows an interstitial if one loaded during the wait. Offline,
 * it only shows a toast and stays. Starting the interstitial load in onCreate gives it the whole
 * delay to complete. onDestroy drops the pending task if the screen goes away first.
 */
package free.lycatop_up.mobile.data;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class lloadingb extends AppCompatActivity {


    /**
     * Delay in milliseconds; 3000 gives a three-second wait.
     */
    private static int SPLASH_TIME_OUT=3000;
    private InterstitialAd interstitialAd;
    /**
     * Bound to the main thread's looper when the activity is constructed, so the delayed task runs
     * on the UI thread.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lloadingb);

        // inter ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        handler.postDelayed(new Runnable()
        {
           @Override
           public void run() {
               // Checked once, when the delay expires. Since the task is not posted again, an
               // offline user stays here without a retry.
               ConnectivityManager conn =   (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

               //we are connected to a network
               if((conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
               {

                   Intent intent = new Intent(lloadingb.this, lfinib.class);

                   startActivity(intent);
                // Finishing removes the splash, so pressing back from lfinib skips it.
                finish();
                   // The ad is shown after finish(), so a loaded one appears over lfinib. If it is
                   // not loaded yet, no ad is shown.
                   if (interstitialAd.isLoaded()) {
                      interstitialAd.show();
                    }

               }

               //not connected to internet
               else
               {

                   Toast.makeText(lloadingb.this,getString(R.string.cnxkayna),Toast.LENGTH_SHORT).show();
               }

           }
        }
        ,SPLASH_TIME_OUT);

    }

    /**
     * Leaving the splash before the delay ends cancels the move to the next screen.
     */
    @Override
    protected void onDestroy() {
        // Passing null clears every pending callback and message, so the queued runnable is
        // dropped along with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Runs at creation and after each close, since a shown interstitial must be loaded again.
     */
    private void requestNewInterstitial() {
        AdRequest adrequest = lintro.buildAdRequest(this);

        interstitialAd.loadAd(adrequest);

    }
}
