/*
 * Gives the flow tests shared helpers built on Robolectric. open builds an activity from the
 * intent its caller produced, tap clicks a view and takes the next started intent, and goOffline
 * marks both mobile and Wi-Fi as disconnected. Other helpers swap an activity's interstitial for a
 * Mockito spy and check which screen was started. The rest check the count and text of the offline
 * toast, check splash screen timing and read string resources.
 */
package free.lycatop_up.mobile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Moves through the app's screens as the app itself does: each one is built from the intent its caller sent. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * The class is read from the intent's component, so the intent must name one. setup runs the
     * activity from create through resume, so its onCreate wiring is in place before a test taps
     * it.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Targets the test application, for screens opened without a caller.
     */
    static Intent intentFor(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Taps a view and returns the intent of the screen it started, or null. */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so a later tap never sees an
        // earlier tap's intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void goOffline() {
        ConnectivityManager conn = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are set to DISCONNECTED, matching the mobile and Wi-Fi checks the
        // screens make before moving on.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(conn).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Puts a spy in place of the screen's interstitial, to see it shown and loaded again. */
    static InterstitialAd spyInterstitial(Activity activity) throws ReflectiveOperationException {
        // Looks up a field with the exact name interstitialAd. The close listener reaches the ad
        // through this field, so a reload after show is recorded on the spy.
        Field field = activity.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd spy = Mockito.spy((InterstitialAd) field.get(activity));
        field.set(activity, spy);
        return spy;
    }

    static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /**
     * shownBefore is the number of toasts shown earlier in the test; for example, 4 expects a
     * fifth toast, with the cnxkayna text.
     */
    static void assertOfflineToast(int shownBefore) {
        assertEquals(shownBefore + 1, ShadowToast.shownToastCount());
        assertEquals(text(R.string.cnxkayna), ShadowToast.getTextOfLatestToast());
    }

    /** A splash screen moves on after its 3 s when online; offline it shows cnxkayna and stays. */
    static void assertSplashMovesOnOnlyWhenOnline(Activity splash, Class<?> next) throws Exception {
        // At 2 s nothing has started; one more second reaches 3 s, the next screen opens and the
        // splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertOpens(next, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        // A second instance is opened while online, and the network is dropped before its 3 s are
        // up.
        Activity offline = open(intentFor(splash.getClass()));
        goOffline();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(offline).getNextStartedActivity());
        // The online pass showed no toast, so this one is the first.
        assertOfflineToast(0);
        assertFalse(offline.isFinishing());
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
