/*
 * Splash screen that waits three seconds. Then, if a mobile or Wi-Fi network is connected, it
 * opens lfinip, finishes itself, and shows an interstitial if one has loaded by then. Offline, it
 * shows a toast and stays. The interstitial load starts at creation, which gives it the length of
 * the delay to finish. onDestroy clears the pending delayed task.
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

public class lloading extends AppCompatActivity {


    /**
     * Delay in milliseconds: 3000 means three seconds before the check runs.
     */
    private static int SPLASH_TIME_OUT=3000;
    private InterstitialAd interstitialAd;
    /**
     * Created while the activity is constructed on the main thread, so the posted runnable also
     * runs there, where UI calls are allowed.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lloading);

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
               // Connectivity is checked once when the delay ends. Nothing posts the task again,
               // so an offline user stays on this screen with no retry.
               ConnectivityManager conn =   (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

               //we are connected to a network
               if((conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED))
               {

                   Intent intent = new Intent(lloading.this, lfinip.class);

                   startActivity(intent);
                // Finishing takes the splash off the back stack, so backing out of lfinip does not
                // return to it.
                finish();

                  // The show call is made after finish(), so a loaded ad appears over lfinip.
                  if (interstitialAd.isLoaded()) {
                      interstitialAd.show();
                    }
               }

               //not connected to internet
               else
               {

                   Toast.makeText(lloading.this,getString(R.string.cnxkayna),Toast.LENGTH_SHORT).show();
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
        // A null token removes every pending callback and message on this handler, including the
        // delayed runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Also called from onAdClosed, so a fresh ad is requested after each close.
     */
    private void requestNewInterstitial() {
        AdRequest adrequest = lintro.buildAdRequest(this);

        interstitialAd.loadAd(adrequest);

    }
}
