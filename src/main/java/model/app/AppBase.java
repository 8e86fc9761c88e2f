/*
 * Plain holder for one app's label, package name, icon and selection flag, all public and set once
 * by the constructor.
 */
package model.app;

import android.graphics.drawable.Drawable;

public class AppBase {

    public String packageName;
    public String label;
    public Drawable icon;
    public boolean selected;

    public AppBase(String label, String pName, Drawable icon, boolean sel) {
        this.label = label;
        this.packageName = pName;
        this.icon = icon;
        this.selected = sel;
    }

}
