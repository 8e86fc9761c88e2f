/*
 * Thin wrappers over the default shared preferences: puts are applied asynchronously, and a
 * missing key reads as false.
 */
package cleaner.app.core.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefUtils {

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
