package com.ads.helper;

import c.d.b.a.a.b;

/**
 * When an ad is closed, lets the waiting screen open and loads the next ad.
 */
public class AdManagerListener extends b {

    public final AdManager manager;

    public AdManagerListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClosed() {
        manager.pendingCallback.onAdClosed();
        manager.loadAd();
    }
}
