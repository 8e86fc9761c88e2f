/*
 * A runner rather than a check: it copies this machine's root disk and memory into the Robolectric
 * device and launches the app's launcher activity. It then follows the intent that activity starts
 * after 4 s and prints the gauges and texts of that screen.
 */
package in.elrefen.mastercleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cleaner.app.core.util.DeviceUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import in.elrefen.mastercleaner.view.ArcProgress;

/**
 * Starts the app as the launcher would, on a device with this machine's disk and memory, and
 * prints what the screen shows 4 s later.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        File disk = new File("/");
        // ShadowStatFs counts 4096-byte blocks, hence the shift by 12; the free and available
        // counts are both the disk's usable space.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (disk.getTotalSpace() >> 12),
                (int) (disk.getUsableSpace() >> 12), (int) (disk.getUsableSpace() >> 12));
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        // Total comes from the MemTotal line via DeviceUtils, and available from the third line of
        // /proc/meminfo, its kB figure times 1024.
        memInfo.totalMem = DeviceUtils.getTotalRam();
        memInfo.availMem = Long.parseLong(Files.readAllLines(Paths.get("/proc/meminfo")).get(2).split("\\s+")[1]) * 1024;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memInfo);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the launch intent rather than being named here, and is
        // built with that intent.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // 4 s covers the splash's delay before it starts the next screen.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // No executor override here, so the gauges' AsyncTasks run on real threads; the pause lets
        // them finish before idling the looper runs their onPostExecute.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", title: " + screen.getTitle());
        print(screen.findViewById(android.R.id.content));
    }

    /**
     * Walks depth first: gauges print their resource name and percentage, text views print their
     * text, groups recurse in child order and other views print nothing.
     */
    public static void print(View view) {
        if (view instanceof ArcProgress) {
            System.out.println("  gauge " + view.getResources().getResourceEntryName(view.getId()) + ": " + ((ArcProgress) view).progress + "%");
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
