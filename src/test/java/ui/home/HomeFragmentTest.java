/*
 * Opens MainActivity on a device with 100 storage blocks, 25 of them free, and 3000 of 4000 bytes
 * of RAM free. The tests then check the Home gauges and that each tile opens its screen, with
 * storage and usage access asked for first and App Manager passing the ad gate.
 */
package ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Fragment;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import c.d.b.a.a.q.d_2;

import com.ads.helper.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import in.elrefen.mastercleaner.FreeingActivityManager;
import in.elrefen.mastercleaner.GuideActivity;
import in.elrefen.mastercleaner.MainActivity;
import in.elrefen.mastercleaner.R;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    public MainActivity activity;

    @Before
    public void openHome() {
        // Runs background work inline, so the idle below delivers both gauges' results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // 100 blocks of 4096 bytes with 25 available give 307200 used of 409600, which shows as
        // 75% and 300.0 KB / 400.0 KB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25);
        // 1000 of 4000 used gives the RAM gauge 25%.
        FreeingActivityManager.setUp(4000, 3000);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Fragment screen() {
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Clicks a tile, runs what the click posted and returns whichever fragment now fills the
     * content view.
     */
    public Fragment tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen();
    }

    /**
     * Back as the platform does it (Robolectric's onBackPressed only finishes the activity).
     */
    public void back() {
        // Pops synchronously, so the next line already sees the previous screen.
        activity.getFragmentManager().popBackStackImmediate();
    }

    @Test
    public void gaugesShowTheDeviceFiguresAtSizesFromTheScreenWidth() {
        HomeFragment home = (HomeFragment) screen();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The memory gauge is half the screen width wide, and the RAM gauge a quarter of it high.
        assertEquals(width / 2, home.memoryProgress.getLayoutParams().width);
        assertEquals(width / 4, home.ramProgress.getLayoutParams().height);
        assertEquals(75, home.memoryProgress.progress);
        assertEquals("300.0 KB / 400.0 KB", home.storageText.getText().toString());
        assertEquals(25, home.ramProgress.progress);
        assertEquals("Cleaner", activity.getTitle().toString());
    }

    @Test
    public void cleanAsksForStorageAccessFirst() {
        assertTrue(tap(R.id.viewClean) instanceof HomeFragment);
        // Without storage write permission, Home stays on screen and asks for it with request code
        // 1337.
        assertEquals(1337, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(tap(R.id.viewClean) instanceof CleanFragment);
    }

    @Test
    public void boostAsksForUsageAccessFirst() {
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertTrue(tap(R.id.viewBoost) instanceof HomeFragment);
        // Two starts in order: GuideActivity first, then the usage access settings screen.
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(tap(R.id.viewBoost) instanceof BoostFragment);
    }

    @Test
    public void appManagerOpensThroughTheAdGateAndBackReturnsHome() {
        // Sets AdManager.interstitialAd so the gate has an object to check; AppManagerFragment
        // still opens within the same tap and idle.
        AdManager.getInstance().interstitialAd = new d_2(activity);
        assertTrue(tap(R.id.viewAppManager) instanceof AppManagerFragment);
        // App Manager was added on the back stack, so one pop brings back Home.
        back();
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void batteryOpensItsScreen() {
        assertTrue(tap(R.id.viewBattery) instanceof BatteryFragment);
    }
}
