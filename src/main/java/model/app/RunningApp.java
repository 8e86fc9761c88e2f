/*
 * Snapshot of one running app: its label, icon, process id, package name and whether it is a
 * system app, plus the constructor's mem argument stored as timestamp.
 */
package model.app;

import android.graphics.drawable.Drawable;

public class RunningApp {

    public long timestamp;
    public String label;
    public Drawable icon;
    public int pid;
    public String packageName;
    public boolean isSystem;

    public RunningApp(String label, String pName, Drawable icon, long mem, int pid, String pkg, boolean isSystem) {
        this.timestamp = mem;
        this.label = label;
        this.icon = icon;
        this.pid = pid;
        this.isSystem = isSystem;
        this.packageName = pkg;
    }
}
