/*
 * Shows the splash layout, sets up the ads settings object held by pa2 under a lock, then gives
 * the shared AdManager a new interstitial with its ad unit id and a listener, and starts a load. A
 * handler opens MainActivity and finishes this activity after four seconds. onDestroy cancels that
 * pending launch.
 */
package in.elrefen.mastercleaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import c.d.b.a.a.q.d_2;
import c.d.b.a.a.t.a_2;
import c.d.b.a.c.b_2;
import c.d.b.a.e.a.c9;
import c.d.b.a.e.a.e82;
import c.d.b.a.e.a.ic2;
import c.d.b.a.e.a.j82;
import c.d.b.a.e.a.l9;
import c.d.b.a.e.a.m92;
import c.d.b.a.e.a.pa2;
import c.d.b.a.e.a.qa2;
import c.d.b.a.e.a.ra2;
import c.d.b.a.e.a.sa2;

import com.ads.helper.AdManager;
import com.ads.helper.AdManagerListener;

public class SplashActivity extends Activity {



    /**
     * These are fields so onDestroy can remove the same runnable from the same handler.
     */
    public Handler splashHandler;
    public Runnable launchRunnable;


    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_splash);

        AdManager adManager = AdManager.getInstance();

        String appId = getString (R.string.admob_app_id);

        pa2 settings = pa2.a ();

        // Initializes the mobile ads SDK once with the app id
        synchronized (pa2.f) {
            // Setup runs only while settings.a is null, and the check sits inside the lock on
            // pa2.f, so later splash launches skip it.
            if (settings.a == null) {
                try {
                    if (false) {
                        throw new RemoteException();
                    } else {
                        if (c9.b == null) {
                            c9.b = new c9();
                        }
                        c9.b.b(this, appId);
                        settings.a = (m92) new e82 (j82.j.b, this).b(this, false);
                        settings.a.t3(new l9());
                        settings.a.initialize();
                        settings.a.x5(appId, new b_2<>(new ra2(settings, this)));
                        ic2.a(this);
                        // When this flag is false, the version string from p5() decides the path.
                        // A version ending in "0" leaves settings.d alone. Any other version logs
                        // a message and sets settings.d to a new sa2. A failure to read the
                        // version counts as ending in "0".
                        if (!j82.j.f.a(ic2.m2).booleanValue()) {
                            boolean equals;
                            try {
                                if (false) {
                                    throw new RemoteException();
                                } else {
                                    equals = settings.a.p5().endsWith("0");
                                }
                            } catch (RemoteException e) {
                                a_2.b2("Unable to get version string.");
                                equals = true;
                            }
                            if (!equals) {
                                a_2.b2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                settings.d = new sa2(settings);
                            }
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException here is logged and swallowed, so ad loading and the timed
                    // launch still happen.
                    a_2.N1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }


        // Each onCreate puts a fresh interstitial on the shared AdManager, so the listener and
        // loadAd below act on this instance.
        adManager.interstitialAd = new d_2 (this);

        String adId = getString (R.string.admob_full);

        d_2 interstitial = adManager.interstitialAd;

        qa2 ads = interstitial.a;

        // The ad unit id may be set only once; a non-null ads.f makes onCreate throw before the
        // launch timer is posted.
        if (ads.f != null) {
            throw new IllegalStateException ("The ad unit ID can only be set once on InterstitialAd.");
        } else {
            ads.f = adId;

            AdManagerListener listener = new AdManagerListener (adManager);

            interstitial.a.a (listener);

            adManager.loadAd ();

        }

        splashHandler = new Handler();


        launchRunnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent (SplashActivity.this, MainActivity.class);
                startActivity (intent);
                finish ();
            }
        };

        // The launch happens after 4000 ms whether or not the ad has loaded.
        splashHandler.postDelayed (launchRunnable, 4000);
    }

    /**
     * The empty body ignores Back, so the splash cannot be left before the timer.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        // Removing the callback stops MainActivity from starting after this activity is destroyed.
        if (splashHandler != null && launchRunnable != null) {
            splashHandler.removeCallbacks (launchRunnable);
        }
        super.onDestroy ();
    }
}
