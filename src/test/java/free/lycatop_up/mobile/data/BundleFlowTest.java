/*
 * Drives the bundle path from the menu. lbundl checks a number and an option, lrtb shows them and
 * moves to lloadingb, and lloadingb after its delay opens lfinib with its share and back buttons.
 * Each test reaches its screen through real taps using the ScreenTest helpers, so the intents
 * carry the same extras the app sends. Toasts add up within a test, so the offline checks pass in
 * how many were already shown. The last test swaps in a spied interstitial to check that it is
 * shown on a move and then loaded again.
 */
package free.lycatop_up.mobile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.inOrder;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.mockito.InOrder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The menu, then the bundle flow from lbundl to lfinib, with its ads. */
public class BundleFlowTest extends ScreenTest {

    /**
     * Launches the app and taps pb1 on lintro to open lchw, the menu that every bundle test starts
     * from.
     */
    static lchw menu() throws Exception {
        return open(tap(StartTest.launch(), R.id.pb1));
    }

    @Test
    public void menuOpensTopUpAndBundlesOnlyWhenOnline() throws Exception {
        // The same menu is tapped twice; each tap takes one started intent off the queue, so each
        // assertion sees only its own.
        lchw screen = menu();
        assertOpens(ltop.class, tap(screen, R.id.btop));
        assertOpens(lbundl.class, tap(screen, R.id.bbundle));

        // Offline, both buttons start nothing; the counts 0 and then 1 show that each tap adds one
        // cnxkayna toast.
        goOffline();
        assertNull(tap(screen, R.id.btop));
        assertOfflineToast(0);
        assertNull(tap(screen, R.id.bbundle));
        assertOfflineToast(1);
    }

    @Test
    public void bundleNeedsNumberAndOption() throws Exception {
        lbundl screen = open(tap(menu(), R.id.bbundle));
        EditText number = screen.findViewById(R.id.phnum);
        RadioGroup options = screen.findViewById(R.id.radd);

        // An empty form gives two toasts, errPhone and errRadio, so the number-only tap below
        // makes the count 3.
        assertNull(tap(screen, R.id.bnext));
        assertTrue(ShadowToast.showedToast(text(R.string.errPhone)));
        assertTrue(ShadowToast.showedToast(text(R.string.errRadio)));

        number.setText("612345678");
        assertNull(tap(screen, R.id.bnext));
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(text(R.string.errRadio), ShadowToast.getTextOfLatestToast());

        // Checking the second option and clearing the number leaves the phone as the only error,
        // giving the fourth toast.
        RadioButton second = (RadioButton) options.getChildAt(1);
        second.performClick();
        number.setText("");
        assertNull(tap(screen, R.id.bnext));
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(text(R.string.errPhone), ShadowToast.getTextOfLatestToast());

        number.setText("612345678");
        // Valid input opens lrtb with the number under p1 and the option's label under dat, which
        // are the values lrtb displays.
        Intent next = tap(screen, R.id.bnext);
        assertOpens(lrtb.class, next);
        assertEquals("612345678", next.getStringExtra("p1"));
        assertEquals(second.getText().toString(), next.getStringExtra("dat"));

        // Four toasts were shown above, so the offline one is the fifth.
        goOffline();
        assertNull(tap(screen, R.id.bnext));
        assertOfflineToast(4);
    }

    @Test
    public void countryCodePickerOpensItsList() throws Exception {
        lbundl screen = open(tap(menu(), R.id.bbundle));
        CountryCodePicker picker = screen.findViewById(R.id.ccp);

        picker.launchCountrySelectionDialog();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void confirmationShowsChoiceAndGoesOn() throws Exception {
        // Built directly with the extras lbundl sends, so lrtb is tested on its own.
        Intent sent = intentFor(lrtb.class)
                .putExtra("p1", "612345678").putExtra("dat", "5 GB, 30 days");
        lrtb screen = open(sent);
        assertEquals("612345678", ((TextView) screen.findViewById(R.id.txtVw6)).getText().toString());
        assertEquals("5 GB, 30 days", ((TextView) screen.findViewById(R.id.txtVw9)).getText().toString());
        assertOpens(lloadingb.class, tap(screen, R.id.nxv));

        goOffline();
        assertNull(tap(screen, R.id.nxv));
        assertOfflineToast(0);

        // Opened without extras, lrtb shows the literal text null in both fields.
        lrtb empty = open(intentFor(lrtb.class));
        assertEquals("null", ((TextView) empty.findViewById(R.id.txtVw6)).getText().toString());
        assertEquals("null", ((TextView) empty.findViewById(R.id.txtVw9)).getText().toString());
    }

    @Test
    public void bundleSplashMovesOnAfterThreeSecondsOnlyWhenOnline() throws Exception {
        // Tapping nxv on lrtb gives the intent that builds lloadingb, the splash checked here.
        assertSplashMovesOnOnlyWhenOnline(open(tap(open(intentFor(lrtb.class)), R.id.nxv)), lfinib.class);
    }

    @Test
    public void bundleEndSharesTheAppAndReturnsToMenu() throws Exception {
        lfinib screen = open(intentFor(lfinib.class));

        // Sharing goes through a chooser that wraps a text/plain ACTION_SEND, with subject ttopup
        // and a text made of sharetxt followed by the store address.
        Intent chooser = tap(screen, R.id.bshr);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("ttopup", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(text(R.string.sharetxt)
                        + "\n\n https://play.google.com/store/apps/details?id=free.lycatop_up.mobile.data \n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));

        assertOpens(lchw.class, tap(screen, R.id.bbk));
    }

    @Test
    public void interstitialIsShownAfterAMoveAndLoadedAgain() throws Exception {
        lbundl screen = open(tap(menu(), R.id.bbundle));
        // Spied before any tap so the calls made by the move are recorded; isLoaded is already
        // true because onCreate requested an ad.
        InterstitialAd ad = spyInterstitial(screen);
        assertTrue(ad.isLoaded());
        ((EditText) screen.findViewById(R.id.phnum)).setText("612345678");
        ((RadioGroup) screen.findViewById(R.id.radd)).getChildAt(0).performClick();

        assertNotNull(tap(screen, R.id.bnext));

        // InOrder proves that loadAd follows show: closing the ad triggers the reload, leaving one
        // ready again.
        InOrder order = inOrder(ad);
        order.verify(ad).show();
        order.verify(ad).loadAd(any());
        assertTrue(ad.isLoaded());
    }
}
