/*
 * Drives SplashActivity under Robolectric. One test checks that the ads are set up once, that back
 * is ignored and that MainActivity starts at 4 s but not at 3.8 s. The other checks that a
 * destroyed splash starts nothing.
 */
package in.elrefen.mastercleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import c.d.b.a.e.a.m92;
import c.d.b.a.e.a.pa2;
import c.d.b.a.e.a.qa2;

import com.ads.helper.AdManager;
import com.ads.helper.AdManagerListener;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void setsAdsUpOnceAndOpensMainAfterFourSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Held so that, after a second splash, the test can check the same object is reused rather
        // than set up again.
        m92 settingsManager = pa2.a().a;

        assertNotNull(settingsManager);
        qa2 ads = AdManager.getInstance().interstitialAd.a;
        // The interstitial's f field must hold the admob_full string, and its listener must be an
        // AdManagerListener, which on close runs the pending callback and loads the next ad.
        assertEquals(splash.getString(R.string.admob_full), ads.f);
        assertTrue(ads.listener instanceof AdManagerListener);
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());

        // Back must not finish the splash while it waits.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // Idling 3800 ms and then 200 ms brackets the 4 s delay: nothing has started at 3.8 s, and
        // at 4 s MainActivity has started and the splash is finishing.
        ShadowLooper.idleMainLooper(3800, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertSame(settingsManager, pa2.a().a);
    }

    @Test
    public void destroyedSplashOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause().stop().destroy();
        // 5 s is past the 4 s delay, so any start still pending after destroy would show up here.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
