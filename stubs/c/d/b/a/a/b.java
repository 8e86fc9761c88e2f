package c.d.b.a.a;

/**
 * Stand-in for the shrunk ads SDK's ad listener: the events an interstitial reports.
 */
public abstract class b {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
