// Stand-in for Facebook Audience Network's native ad, under the shrunk build's names: no network.
// Loading hands a test ad to the listener.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class k implements a_2 {
    private d listener;
    private List<View> clickableViews = new ArrayList<>();

    public enum b_2 { e }

    public k(Context context, String placementId) {
    }

    public void a(d listener) {
        this.listener = listener;
    }

    /** Loads the ad; the listener gets it on the main looper. */
    public void a(b_2 cacheFlag) {
        // Ignores its argument and always succeeds, while the library loads over the network and
        // can fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
    }

    public String e() {
        return "Test ad";
    }

    public String h() {
        return "Sponsored";
    }

    public String f() {
        return "An ad shown without a network.";
    }

    public String g() {
        return "Open";
    }

    public Drawable c() {
        return new ColorDrawable(Color.rgb(255, 152, 0));
    }

    public static void a(Drawable icon, ImageView view) {
        view.setImageDrawable(icon);
    }

    /** Clicks on the listed views reach the listener's b(ad). */
    public void a(View container, List<View> views) {
        clickableViews = views;
        for (View view : views)
            view.setOnClickListener(v -> listener.b(this));
    }

    public void s() {
        for (View view : clickableViews)
            view.setOnClickListener(null);
    }
}
