/*
 * Robolectric tests of the Settings screen reached from Home's action bar. Each test builds a
 * fresh MainActivity, opens Settings through the first options item, clicks a switch, then checks
 * the stored preference and the service that was started or stopped. To toggle back, a test pops
 * the back stack and reopens Settings, so the switch must show the state saved by the first click.
 * The last test creates AutoBoostService directly and sends a screen-off broadcast, expecting
 * exactly one package in FreeingActivityManager's killed list.
 */
package ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Switch;

import cleaner.app.core.util.PrefUtils;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import in.elrefen.mastercleaner.FreeingActivityManager;
import in.elrefen.mastercleaner.MainActivity;
import in.elrefen.mastercleaner.R;
import in.elrefen.mastercleaner.service.AutoBoostService;
import in.elrefen.mastercleaner.service.ChatHeadService;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    public MainActivity activity;

    @Before
    public void openHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the paused main looper lets work posted during setup finish before any test
        // reads views or menus.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens Settings from Home's action bar and gives back one of its switches.
     */
    public Switch openSettings(int switchId) {
        // Item 0 is taken to be the Settings entry; if the menu order changes, this opens a
        // different screen.
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().getItem(0));
        // Without this idle the fragment transaction may not have run yet, and findViewById could
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (Switch) activity.findViewById(switchId);
    }

    /**
     * Back as the platform does it (Robolectric's onBackPressed only finishes the activity).
     */
    public void back() {
        activity.getFragmentManager().popBackStackImmediate();
    }

    /**
     * A null intent, as when nothing was started, fails the test with a NullPointerException
     * rather than an assertion.
     */
    public String service(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void autoBoostSwitchStoresItsStateAndRunsTheService() {
        openSettings(R.id.switchAutoBoost).performClick();
        assertTrue(PrefUtils.getBoolean(activity, "auto_boost"));
        // getNextStartedService removes the intent it returns, so each call checks a different
        // start.
        assertEquals(AutoBoostService.class.getName(), service(shadowOf(activity).getNextStartedService()));

        back();
        Switch autoBoost = openSettings(R.id.switchAutoBoost);
        assertTrue(autoBoost.isChecked());
        autoBoost.performClick();
        assertFalse(PrefUtils.getBoolean(activity, "auto_boost"));
        assertEquals(AutoBoostService.class.getName(), service(shadowOf(activity).getNextStoppedService()));
    }

    @Test
    public void floatingBoosterSwitchAsksForOverlayAccessStoresItsStateAndRunsTheHead() {
        openSettings(R.id.switchFloatingBooster).performClick();
        // The overlay-permission screen is expected as the first started activity, alongside the
        // preference and service.
        Intent overlayAccess = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlayAccess.getAction());
        assertEquals("package:" + activity.getPackageName(), overlayAccess.getDataString());
        assertTrue(PrefUtils.getBoolean(activity, "floating_booster"));
        assertEquals(ChatHeadService.class.getName(), service(shadowOf(activity).getNextStartedService()));

        back();
        Switch floatingBooster = openSettings(R.id.switchFloatingBooster);
        assertTrue(floatingBooster.isChecked());
        floatingBooster.performClick();
        assertFalse(PrefUtils.getBoolean(activity, "floating_booster"));
        assertEquals(ChatHeadService.class.getName(), service(shadowOf(activity).getNextStoppedService()));
    }

    @Test
    public void screenOffWhileAutoBoostRunsClosesBackgroundApps() {
        // AsyncTasks now run on the calling thread, so work started by the broadcast finishes
        // before the idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FreeingActivityManager.setUp(4000, 1000);
        Robolectric.buildService(AutoBoostService.class).create();

        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("com.example.game"), FreeingActivityManager.killed);
    }
}
