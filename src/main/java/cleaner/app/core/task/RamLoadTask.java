/*
 * Computes used RAM as a percentage off the main thread and pushes it to the gauge in
 * onPostExecute.
 */
package cleaner.app.core.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import in.elrefen.mastercleaner.view.ArcProgress;

/**
 * Fills the RAM gauge with the share of memory in use.
 */
public class RamLoadTask extends AsyncTask<Void, Void, Integer> {

    public final Context context;
    public final ArcProgress progress;

    public RamLoadTask(Context context, ArcProgress progress) {
        this.context = context;
        this.progress = progress;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memInfo);
        // Used is total minus available, times 100 in float and then truncated, so 4000 total with
        // 3000 available gives 25; a totalMem of 0 gives NaN, which the cast turns into 0.
        return (int) ((memInfo.totalMem - memInfo.availMem) * 100f / memInfo.totalMem);
    }

    @Override
    protected void onPostExecute(Integer percentUsed) {
        progress.setProgress(percentUsed);
    }
}
