/*
 * Wraps either a running process or an ApplicationInfo, together with the application-wide
 * PackageManager, a selection flag and a memory figure. The process constructor leaves appInfo
 * null and the ApplicationInfo constructor sets processInfo to null, so readers must check which
 * of the two is present.
 */
package model.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

public class AppProcess implements Parcelable {

    public ApplicationInfo appInfo = null;
    public PackageManager packageManager;
    public boolean selected;

    public long memory;
    public ActivityManager.RunningAppProcessInfo processInfo;

    public AppProcess (Context appContext, ActivityManager.RunningAppProcessInfo process) {
        processInfo = process;
        packageManager = appContext.getApplicationContext().getPackageManager();
    }

    public AppProcess (Context appContext, ApplicationInfo appInfo) {
        processInfo = null;
        this.appInfo = appInfo;
        packageManager = appContext.getApplicationContext().getPackageManager();
    }

    @Override
    public int describeContents() {
        // Zero means no special objects, such as file descriptors, are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
