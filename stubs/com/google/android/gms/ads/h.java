// Stand-in for Google Mobile Ads' interstitial ad, under the shrunk build's names: no network.
// A request loads it; showing it uses it up and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    private boolean loaded;
    private a_2 listener;

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads the ad. */
    public void a(c_2 request) {
        // Loads at once and never fails, unlike the library's network request.
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    /** Shows the ad; the listener hears it closed on the main looper. */
    public void b() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.c();
        });
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }
}
