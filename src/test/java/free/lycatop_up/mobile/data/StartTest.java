/*
 * Starts the app the way the launcher does and checks lintro's consent handling and its pb1
 * button. Consent progress is read from log messages under lintro's tag. The status stored in
 * ConsentInformation before launch picks the branch: UNKNOWN leads to a consent form that is
 * loaded and shown, while a kept status skips the form. That second test also spies on lintro's
 * interstitial to check whether its ad request marks non-personalised consent.
 */
package free.lycatop_up.mobile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import android.content.Intent;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The app starts from its launcher activity, asks for ad consent and leads on to the menu. */
public class StartTest extends ScreenTest {

    /**
     * Uses the package manager's launch intent, so the cast to lintro holds only if lintro is the
     * activity marked as launcher.
     */
    static lintro launch() throws ClassNotFoundException {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("free.lycatop_up.mobile.data");
        return open(start);
    }

    /**
     * Collects only the messages under lintro's tag, in the order they were logged, so tests can
     * compare the exact sequence.
     */
    static List<String> consentLog() {
        return ShadowLog.getLogsForTag("lintro ----- : ").stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void launcherAsksForConsentWhenUnknown() throws Exception {
        lintro screen = launch();

        // UNKNOWN is the status when none is stored, so the form is built, loaded and shown, as
        // the four log entries confirm.
        assertNotNull(screen.consentForm);
        assertTrue(consentLog().containsAll(List.of("UNKNOWN", "onConsentFormLoaded", "show ok", "onConsentFormOpened")));
    }

    @Test
    public void keptStatusIsWrittenBackWithoutFormAndSetsAdRequests() throws Exception {
        // Each pass clears the log and stores one status first, so the newly launched lintro reads
        // it during its consent update.
        for (ConsentStatus kept : List.of(ConsentStatus.PERSONALIZED, ConsentStatus.NON_PERSONALIZED)) {
            ShadowLog.clear();
            ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(kept);

            lintro screen = launch();

            // With a kept status there is no form, and the log holds only the update callback
            // followed by the status name.
            assertNull(screen.consentForm);
            assertEquals(List.of("onConsentInfoUpdated", kept.name()), consentLog());

            // The ad shown on entering is loaded again; non-personalised consent asks for npa=1.
            InterstitialAd ad = spyInterstitial(screen);
            tap(screen, R.id.pb1);
            ArgumentCaptor<AdRequest> request = ArgumentCaptor.forClass(AdRequest.class);
            verify(ad).loadAd(request.capture());
            Bundle extras = request.getValue().getNetworkExtrasBundle(AdMobAdapter.class);
            // npa is checked as the string 1 under the AdMobAdapter extras: NON_PERSONALIZED must
            // carry it and PERSONALIZED must not.
            assertEquals(kept == ConsentStatus.NON_PERSONALIZED, extras != null && "1".equals(extras.getString("npa")));
        }
    }

    @Test
    public void enterOpensMenuOnlyWhenOnline() throws Exception {
        lintro screen = launch();
        assertEquals(lchw.class.getName(), tap(screen, R.id.pb1).getComponent().getClassName());

        goOffline();
        assertNull(tap(screen, R.id.pb1));
        assertEquals(text(R.string.cnxkayna), ShadowToast.getTextOfLatestToast());
        // Offline, pb1 starts nothing, shows the cnxkayna toast and leaves lintro open.
        assertFalse(screen.isFinishing());
    }
}
