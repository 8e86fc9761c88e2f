package c.d.b.a.e.a;

import c.d.b.a.c.b_2;

/**
 * Stand-in for the shrunk ads SDK's settings manager; it reaches no ad network.
 */
public class m92 {

    public void t3(l9 creator) {
    }

    public void initialize() {
    }

    public void x5(String appId, b_2<?> listener) {
    }

    public String p5() {
        return "0";
    }
}
