package com.ads.helper;

import c.d.b.a.a.q.d_2;

/**
 * Holds the app's interstitial ad and lets a screen open behind it.
 */
public class AdManager {

    public static AdManager instance;

    public d_2 interstitialAd;
    public AdCallback pendingCallback;

    public interface AdCallback {
        void onAdClosed();
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadAd() {
        interstitialAd.a.load();
    }

    /**
     * Shows a loaded ad and runs the callback once it is closed; without one, runs it at once.
     */
    public void showInterstitial(AdCallback callback) {
        if (interstitialAd != null && interstitialAd.a.isLoaded()) {
            pendingCallback = callback;
            interstitialAd.a.show();
        } else {
            callback.onAdClosed();
        }
    }
}
