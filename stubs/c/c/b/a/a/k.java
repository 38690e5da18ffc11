package c.c.b.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's interstitial; no ad service is reached. A load gives an ad at once; a
 * show logs it with the unit id and, having no screen of its own, closes at once, which calls the
 * listener's i().
 */
public class k {

    private String adUnitId;
    private boolean loaded;
    private c_2 listener;

    public k(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(e request) {
        loaded = true;
        Log.i("Ads", "interstitial loaded: " + adUnitId);
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial shown: " + adUnitId);
        if (listener != null) {
            listener.i();
        }
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }
}
