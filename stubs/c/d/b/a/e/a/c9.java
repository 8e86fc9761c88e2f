package c.d.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the shrunk ads SDK's app id holder.
 */
public class c9 {

    public static c9 b;

    public void b(Context context, String appId) {
    }
}
