package c.d.b.a.a.t;

import android.util.Log;

/**
 * Stand-in for the shrunk ads SDK's logger.
 */
public class a_2 {

    public static void b2(String message) {
        Log.w("Ads", message);
    }

    public static void N1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
