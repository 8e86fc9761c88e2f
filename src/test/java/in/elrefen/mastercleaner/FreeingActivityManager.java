/*
 * A Robolectric shadow of ActivityManager whose killBackgroundProcesses records the package and
 * raises available memory by 1 MB. setUp clears that record, stores the starting memory in the
 * shadow and installs one ordinary and one system package, so BoostTask's skip rules can be
 * checked against it.
 */
package in.elrefen.mastercleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * A device on which each app closed in the background frees 1 MB, and which remembers the apps.
 */
@Implements(ActivityManager.class)
public class FreeingActivityManager extends ShadowActivityManager {

    /**
     * Static, so it outlives each test's fresh application; setUp clears it.
     */
    public static final List<String> killed = new ArrayList<>();

    @Implementation
    @Override
    protected void killBackgroundProcesses(String packageName) {
        killed.add(packageName);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        getMemoryInfo(memInfo);
        // 1 << 20 is 1048576 bytes, which DeviceUtils.formatSize shows as 1.0 MB.
        memInfo.availMem += 1 << 20;
        setMemoryInfo(memInfo);
    }

    /**
     * Sets the device's memory and installs an ordinary app and a system app.
     */
    public static void setUp(long totalMem, long availMem) {
        killed.clear();
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        memInfo.totalMem = totalMem;
        memInfo.availMem = availMem;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(memInfo);
        // With skipSystemApps set, only com.example.game is killed; without it both are, and the
        // app's own package never is.
        install("com.example.game", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
    }

    public static void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // BoostTask reads only the FLAG_SYSTEM bit of these flags.
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
