/*
 * Home screen that shows storage and RAM usage in two arc gauges and routes four tiles to the
 * clean, boost, app manager and battery screens. Gauge sizes come from the screen width in
 * onCreate and are applied to the views in onCreateView. Each resume posts a runnable that starts
 * fresh memory and RAM load tasks, and pause or destroy removes it if it has not yet run. Clicks
 * check the storage permission before cleaning and usage access before boosting, and the app
 * manager opens only from an interstitial ad callback.
 */
package ui.home;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cleaner.app.core.task.MemoryLoadTask;
import cleaner.app.core.task.RamLoadTask;
import cleaner.app.core.util.DeviceUtils;

import com.ads.helper.AdManager;

import in.elrefen.mastercleaner.GuideActivity;
import in.elrefen.mastercleaner.MainActivity;
import in.elrefen.mastercleaner.R;
import in.elrefen.mastercleaner.view.ArcProgress;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Requested with code 1337 when the clean tile is tapped without the storage grant.
     */
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public int memoryArcSize, ramArcSize;

    public ArcProgress memoryProgress;
    public ArcProgress ramProgress;
    public TextView storageText;

    public Handler handler = null;
    public MemoryLoadTask memoryTask;
    public RamLoadTask ramTask;

    /**
     * Each run creates new task objects and overwrites the fields, so only the latest pair stays
     * referenced.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            memoryTask = new MemoryLoadTask(getActivity(), memoryProgress, storageText);
            memoryTask.execute();

            ramTask = new RamLoadTask(getActivity(), ramProgress);
            ramTask.execute();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        memoryProgress = view.findViewById(R.id.arcProgressMemory);
        ramProgress = view.findViewById(R.id.arcProgressRam);
        LinearLayout clean = view.findViewById(R.id.viewClean);
        LinearLayout boost = view.findViewById(R.id.viewBoost);
        LinearLayout appManager = view.findViewById(R.id.viewAppManager);
        LinearLayout battery = view.findViewById(R.id.viewBattery);
        storageText = view.findViewById(R.id.tvStorage);

        // The arc sizes are stored in onCreate(); these lines only apply them to the layout params.
        memoryProgress.getLayoutParams().width = memoryArcSize;
        memoryProgress.getLayoutParams().height = memoryArcSize;

        ramProgress.getLayoutParams().width = ramArcSize;
        ramProgress.getLayoutParams().height = ramArcSize;

        clean.setOnClickListener(this);
        boost.setOnClickListener(this);
        appManager.setOnClickListener(this);
        battery.setOnClickListener(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Memory arc takes half of the screen width and the RAM arc a quarter, with integer
        // division; e.g. 1080 gives 540 and 270.
        memoryArcSize = DeviceUtils.getScreenWidth(getActivity()) / 2;
        ramArcSize = DeviceUtils.getScreenWidth(getActivity()) / 4;
        // onResume(), onPause() and onDestroy() all use this handler, so they would throw if it
        // were still null.
        handler = new Handler();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(getString(R.string.app_name), MainActivity.ToolbarType.TYPE_HOME);
        // Even with zero delay, the refresh is deferred to a later message on this thread, after
        // onResume returns.
        handler.postDelayed(refreshRunnable, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes only a refresh still waiting in the queue; tasks that have already started are
        // not touched here.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same removal as in onPause; removing when nothing is queued does nothing.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onClick(View v) {
        // Stays null for the app manager tile and on every early return, so the final replace is
        // skipped in those cases.
        BaseFragment fragment = null;

        int osVersion = Build.VERSION.SDK_INT;
        int id = v.getId();
        switch (id) {
            case R.id.viewClean:
                //check permission first
                boolean isStoragePermitted = false;
                // Runtime permission checks exist only from Android 6.0 (M) on; on older versions
                // cleaning opens directly.
                if (osVersion >= Build.VERSION_CODES.M) {
                    int result = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    isStoragePermitted = (result == PackageManager.PERMISSION_GRANTED);
                    if (!isStoragePermitted) {
                        // The result goes to the activity's permission callback with request code
                        // 1337; this click itself opens nothing.
                        getActivity().requestPermissions(STORAGE_PERMISSIONS, 1337);
                        return;
                    }
                }
                fragment = new CleanFragment();
                break;
            case R.id.viewBoost:
                boolean isUsagePermitted = true;
                // Usage access is an app op rather than a normal runtime grant, so it is read
                // through AppOpsManager from Lollipop on; below that the check is skipped and
                // boosting proceeds.
                if (osVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        AppOpsManager appOpsManager = (AppOpsManager) getActivity().getSystemService(Context.APP_OPS_SERVICE);
                        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                                android.os.Process.myUid(), getActivity().getPackageName());

                        // MODE_DEFAULT defers to the regular permission state, so the
                        // PACKAGE_USAGE_STATS grant decides. Any other mode counts as allowed only
                        // when it is MODE_ALLOWED, so MODE_IGNORED or MODE_ERRORED count as
                        // denied.
                        if (mode == AppOpsManager.MODE_DEFAULT) {
                            isUsagePermitted = (getActivity().checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED);
                        } else {
                            isUsagePermitted = (mode == AppOpsManager.MODE_ALLOWED);
                        }
                    } catch (Throwable e) {
                        // Any throwable raised during the check is treated as no access.
                        isUsagePermitted = false;
                    }
                }
                if (!isUsagePermitted) {
                    // Opens the system usage-access screen, then the app's guide screen, and
                    // returns without navigating.
                    startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                    startActivity(new Intent(getActivity(), GuideActivity.class));
                    return;
                }
                fragment = new BoostFragment();
                break;
            case R.id.viewAppManager:
                // Navigation waits for the ad's close callback; the local fragment stays null, so
                // nothing is replaced below for this tile.
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // getActivity is read when the ad closes, so the fragment must still be
                        // attached at that moment.
                        AppManagerFragment fragment = new AppManagerFragment();
                        ((MainActivity) HomeFragment.this.getActivity()).replaceFragment(fragment, false);
                    }
                });
                break;
            case R.id.viewBattery:
                fragment = new BatteryFragment();
                break;
        }

        // The cast requires the host activity to be MainActivity.
        if (fragment != null) {
            ((MainActivity) getActivity()).replaceFragment(fragment, false);
        }
    }

}
