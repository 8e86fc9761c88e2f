/*
 * Handles the end of a boost started from the floating chat head. It swaps the boosting indicator
 * back for the usage label and text, recomputes RAM usage as a whole percentage and shows a result
 * toast. The service's showResultToast flag gates the toast: when the flag is false, this call
 * skips the toast and sets the flag back to true, so only that one result is silenced.
 */
package service.overlay;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cleaner.app.core.task.BoostTask;
import cleaner.app.core.util.DeviceUtils;

import in.elrefen.mastercleaner.R;
import in.elrefen.mastercleaner.service.ChatHeadService;

/**
 * Restores the chat head after a boost and shows the result
 */

public class ChatHeadBoostListener implements BoostTask.BoostListener {

    public final Context context;
    public final ChatHeadService service;

    @Override
    public void onBoostFinished(boolean success, long freed) {
        service.usageLabelView.setVisibility(View.VISIBLE);
        service.usageText.setVisibility(View.VISIBLE);
        service.boostingView.setVisibility(View.GONE);

        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memInfo);
        long availableRam = memInfo.availMem;
        float totalRam = DeviceUtils.getTotalRam();
        // Used share of total RAM. For example, a total of 4000 with 1000 available gives 3000
        // used and 75.0, shown as 75; the int cast truncates, so 74.9 shows as 74.
        double totalUsed = totalRam - availableRam;
        double percentUsage = (totalUsed / totalRam) * 100;
        service.usageText.setText(String.valueOf((int) percentUsage));

        // On success the freed size is formatted into the free_ram string; otherwise the
        // device_has_been_boosted message is shown.
        if (service.showResultToast)
            Toast.makeText(context, success ? String.format(context.getString(R.string.free_ram), DeviceUtils.formatSize(freed)) : context.getString(R.string.device_has_been_boosted), Toast.LENGTH_LONG).show();
        else
            service.showResultToast = true;
    }

    public ChatHeadBoostListener(ChatHeadService service, Context c) {
        this.service = service;
        this.context = c;
    }
}
