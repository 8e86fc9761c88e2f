package c.d.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the shrunk ads SDK's settings manager creator; it makes a local m92.
 */
public class e82 {

    public e82(Object creator, Context context) {
    }

    public m92 b(Context context, boolean remote) {
        return new m92();
    }
}
