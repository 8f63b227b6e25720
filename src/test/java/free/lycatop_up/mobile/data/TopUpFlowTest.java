/*
 * Covers the top-up path: ltop opened from the menu's btop, the lloading splash, and lfinip with
 * its store and back buttons. It reuses BundleFlowTest's menu and the ScreenTest helpers, and
 * counts toasts across a single test.
 */
package free.lycatop_up.mobile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The top-up flow from lchw's btop through ltop and lloading to lfinip. */
public class TopUpFlowTest extends ScreenTest {

    @Test
    public void topUpNeedsNumberAndAmount() throws Exception {
        ltop screen = open(tap(BundleFlowTest.menu(), R.id.btop));
        EditText number = screen.findViewById(R.id.phnum);

        // The empty form gives two toasts. The number-only tap adds a third and the amount-only
        // tap a fourth, so the offline tap expects the fifth.
        assertNull(tap(screen, R.id.bnext));
        assertTrue(ShadowToast.showedToast(text(R.string.errPhone)));
        assertTrue(ShadowToast.showedToast(text(R.string.errRadio)));

        number.setText("612345678");
        assertNull(tap(screen, R.id.bnext));
        assertEquals(text(R.string.errRadio), ShadowToast.getTextOfLatestToast());

        ((RadioGroup) screen.findViewById(R.id.radd)).getChildAt(2).performClick();
        number.setText("");
        assertNull(tap(screen, R.id.bnext));
        assertEquals(text(R.string.errPhone), ShadowToast.getTextOfLatestToast());

        // With the third amount checked and the number restored, both checks pass and lloading
        // opens; no extras are checked, since none are sent.
        number.setText("612345678");
        assertOpens(lloading.class, tap(screen, R.id.bnext));

        goOffline();
        assertNull(tap(screen, R.id.bnext));
        assertOfflineToast(4);
    }

    @Test
    public void topUpSplashMovesOnAfterThreeSecondsOnlyWhenOnline() throws Exception {
        assertSplashMovesOnOnlyWhenOnline(open(intentFor(lloading.class)), lfinip.class);
    }

    @Test
    public void topUpEndOpensStorePageAndReturnsToMenu() throws Exception {
        lfinip screen = open(intentFor(lfinip.class));

        // eva opens the store page as a browsable ACTION_VIEW intent.
        Intent store = tap(screen, R.id.eva);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=free.lycatop_up.mobile.data"),
                store.getData());

        // Spied once the screen is open, to check that brjaa both returns to lchw and shows the
        // interstitial.
        InterstitialAd ad = spyInterstitial(screen);
        assertOpens(lchw.class, tap(screen, R.id.brjaa));
        verify(ad).show();
    }
}
