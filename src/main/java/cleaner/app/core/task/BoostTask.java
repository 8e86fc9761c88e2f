/*
 * Runs the kill loop on a background thread and hands the result to the listener on the main
 * thread. doInBackground samples available memory, kills each eligible package, samples again and
 * returns the difference, and onPostExecute passes that on with a success flag.
 */
package cleaner.app.core.task;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

/**
 * Closes the background processes of every installed app but this one, and reports the memory
 * that it freed.
 */
public class BoostTask extends AsyncTask<Void, Void, Long> {

    public interface BoostListener {
        void onBoostFinished(boolean success, long freed);
    }

    public final Context context;
    public final boolean skipSystemApps;
    public final BoostListener listener;

    public BoostTask(Context context, boolean skipSystemApps, BoostListener listener) {
        this.context = context;
        this.skipSystemApps = skipSystemApps;
        this.listener = listener;
    }

    @Override
    protected Long doInBackground(Void... params) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        long before = availableMemory(activityManager);
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            boolean system = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // The app's own package is never killed, and system apps are spared only when
            // skipSystemApps is set.
            if (!app.packageName.equals(context.getPackageName()) && !(skipSystemApps && system)) {
                activityManager.killBackgroundProcesses(app.packageName);
            }
        }
        // Freed is the rise in available memory, so it can be 0 or below when other use grows
        // meanwhile; e.g. 3000 before and 3000 + 1 MB after gives 1 MB.
        return availableMemory(activityManager) - before;
    }

    @Override
    protected void onPostExecute(Long freed) {
        if (listener != null) {
            // Success means more than 0 bytes freed; with a null listener, as on screen-off
            // boosts, the result is dropped.
            listener.onBoostFinished(freed > 0, freed);
        }
    }

    public static long availableMemory(ActivityManager activityManager) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        return memInfo.availMem;
    }
}
