/*
 * Final screen reached from lloading. Its rate button opens the app's store page in a browser or
 * handling app, and its back button returns to lchw. A banner ad loads at creation. One
 * interstitial is shown after the back button starts lchw and is loaded again on each close.
 */
package free.lycatop_up.mobile.data;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class lfinip extends AppCompatActivity {


    private InterstitialAd interstitialAd;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lfinip);

        //initialise AdMob
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        //banner ad view
        adView = findViewById(R.id.adView);
        AdRequest adrequest = lintro.buildAdRequest(this);
        adView.loadAd(adrequest);

        // inter ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // A shown interstitial cannot be shown again, so closing it starts a fresh load.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // Clicks made before this first load finishes navigate without an ad.
        requestNewInterstitial();


        Button rateButton = findViewById(R.id.eva);
        Button backButton = findViewById(R.id.brjaa);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {

                Intent intent = new Intent(lfinip.this, lchw.class);

                startActivity(intent);
                // The ad is checked only after lchw has been started, so it appears over that
                // screen.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // ACTION_VIEW with CATEGORY_BROWSABLE and an https address resolves to a browser
                // or to an app registered for that address. No interstitial is shown on this path.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);

                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=free.lycatop_up.mobile.data"));

                startActivity(intent);


            }
        });

    }

    private void requestNewInterstitial() {
        AdRequest adrequest = lintro.buildAdRequest(this);

        interstitialAd.loadAd(adrequest);

    }
}
