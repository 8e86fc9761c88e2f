/*
 * Registers a screen-off receiver for as long as the service lives and starts a BoostTask on each
 * broadcast, sparing system apps and reporting to no listener.
 */
package in.elrefen.mastercleaner.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import cleaner.app.core.task.BoostTask;

/**
 * While it runs, boosts each time the screen turns off.
 */
public class AutoBoostService extends Service {

    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new BoostTask(context, true, null).execute();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Screen-off broadcasts reach only receivers registered at run time, so the registration
        // lives here and is undone in onDestroy.
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
