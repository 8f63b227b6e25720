/*
 * Final screen of the flow that lloadingb leads to. It offers a button to share the app as plain
 * text and a button back to lchw. A banner ad loads at creation. One interstitial is kept loaded;
 * it is shown after the back button starts lchw and loaded again each time it closes.
 */
package free.lycatop_up.mobile.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class lfinib extends AppCompatActivity {


    private InterstitialAd interstitialAd;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lfinib);

        //initialise AdMob
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        //banner ad view
        adView = findViewById(R.id.adView);
        AdRequest adrequest = lintro.buildAdRequest(this);
        adView.loadAd(adrequest);
        // inter ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Each load can be shown once, so a close triggers the next load.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        Button shareButton = findViewById(R.id.bshr);
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                try
                {

                    // The chooser lists apps that accept ACTION_SEND with text/plain. The body is
                    // the sharetxt resource followed by the app's store address, set off by blank
                    // lines.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "ttopup");
                    String shareText = getString(R.string.sharetxt);
                    shareText = shareText + "\n\n https://play.google.com/store/apps/details?id=free.lycatop_up.mobile.data \n\n";
                    i.putExtra(Intent.EXTRA_TEXT, shareText);
                    // The same resource also serves as the chooser title. Any exception from
                    // building or starting the share is caught, and the screen stays as it was.
                    startActivity(Intent.createChooser(i, getString(R.string.sharetxt)));
                }
                catch(Exception e)
                {

                }


            }
        });
        Button backButton = findViewById(R.id.bbk);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {

                // This screen is not finished when lchw is started.
                Intent intent = new Intent(lfinib.this, lchw.class);

                startActivity(intent);
                // Shown after the start call, so a loaded ad covers lchw. If the ad is still
                // loading, navigation goes ahead without it.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

            }
        });

    }
    private void requestNewInterstitial() {
        AdRequest adrequest = lintro.buildAdRequest(this);

        interstitialAd.loadAd(adrequest);

    }


}
