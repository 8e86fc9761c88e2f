package c.d.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the shrunk ads SDK's initialization listener.
 */
public class ra2 {

    public ra2(pa2 settings, Context context) {
    }
}
