package c.d.b.a.e.a;

import c.d.b.a.a.t.a_2;
import c.d.b.a.a.b;

/**
 * Stand-in for the shrunk ads SDK's interstitial loader, ad unit f. No ad network here: a load
 * ends in a failed-load event, and nothing is ever loaded or shown.
 */
public class qa2 {

    public String f;
    public b listener;

    public void a(b listener) {
        this.listener = listener;
    }

    public void load() {
        a_2.b2("No ad network: the ad for " + f + " failed to load");
        listener.onAdFailedToLoad(3);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
