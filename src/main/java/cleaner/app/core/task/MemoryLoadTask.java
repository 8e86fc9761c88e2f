/*
 * Reads internal storage figures off the main thread and returns used and total bytes in a
 * two-slot array, which onPostExecute turns into a gauge percentage and a formatted text.
 */
package cleaner.app.core.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.widget.TextView;

import cleaner.app.core.util.DeviceUtils;

import in.elrefen.mastercleaner.view.ArcProgress;

/**
 * Fills the storage gauge and its "used / total" text from the device's internal storage.
 */
public class MemoryLoadTask extends AsyncTask<Void, Void, long[]> {

    public final ArcProgress progress;
    public final TextView storageText;

    public MemoryLoadTask(Context context, ArcProgress progress, TextView storageText) {
        this.progress = progress;
        this.storageText = storageText;
    }

    @Override
    protected long[] doInBackground(Void... params) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Used is total minus available; e.g. 100 blocks of 4096 bytes with 25 available gives
        // 307200 used of 409600.
        return new long[]{stat.getTotalBytes() - stat.getAvailableBytes(), stat.getTotalBytes()};
    }

    @Override
    protected void onPostExecute(long[] usedAndTotal) {
        // The percentage is truncated toward 0, so 307200 * 100 / 409600 gives 75.
        progress.setProgress((int) (usedAndTotal[0] * 100f / usedAndTotal[1]));
        storageText.setText(DeviceUtils.formatSize(usedAndTotal[0]) + " / " + DeviceUtils.formatSize(usedAndTotal[1]));
    }
}
