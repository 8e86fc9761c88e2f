/*
 * Mutable group of ApplicationInfo entries with a title and two int counters; the constructor
 * starts the list empty so callers can add to it at once.
 */
package model.app;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

public class AppGroup {

    public String title;
    public int size;
    public int count;
    public List<ApplicationInfo> apps;

    public AppGroup() {
        apps = new ArrayList<>();
    }
}
