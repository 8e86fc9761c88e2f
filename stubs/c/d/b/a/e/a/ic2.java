package c.d.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the shrunk ads SDK's feature flags; every flag reads true.
 */
public class ic2 {

    public static final ic2 m2 = new ic2();

    public static void a(Context context) {
    }

    public Boolean a(ic2 flag) {
        return Boolean.TRUE;
    }
}
