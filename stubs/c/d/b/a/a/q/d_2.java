package c.d.b.a.a.q;

import android.content.Context;

import c.d.b.a.e.a.qa2;

/**
 * Stand-in for the shrunk ads SDK's interstitial ad, which holds its loader in a.
 */
public class d_2 {

    public final qa2 a = new qa2();

    public d_2(Context context) {
    }
}
