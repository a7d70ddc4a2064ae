/*
 * Sets up the about screen: it loads the activity_about layout, starts work on nativeAd, and
 * writes the app name, version name and version code into appVersion. The ad views are inflated
 * and filled only inside the first callback of the listener given to nativeAd, so no ad appears
 * until that callback runs. The other three callbacks are empty.
 */
package com.quavario.justopenvpnfree.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.c_2;
import com.facebook.ads.d;
import com.facebook.ads.k;
import com.quavario.justopenvpnfree.R;

import java.util.ArrayList;
import java.util.List;

public class AppAboutActivityMain extends BaseActivity {

    private LinearLayout adView;
    /**
     * Created in loadNativeAd and read inside its callback. The callback uses this field, not its
     * ad argument, so the field must stay set until the callback runs.
     */
    private k nativeAd;
    private LinearLayout adContainer;

    private void loadNativeAd() {
        nativeAd = new k(this, getString(R.string.native_facebook_for_about));
        // The listener is registered before the final call on nativeAd at the end of this method.
        nativeAd.a(new d() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {

                if (nativeAd != null) {
                    nativeAd.s();
                }

                // adContainer is looked up here rather than in onCreate, so it stays null until
                // this callback has run.
                adContainer = findViewById(R.id.l_about_adView);
                LayoutInflater inflater = LayoutInflater.from(AppAboutActivityMain.this);
                // Inflated with the container as parent but with attachToRoot false, so it takes
                // the container's layout params and is attached explicitly on the next line.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_unit, adContainer, false);
                adContainer.addView(adView);
                ImageView adIcon = adView.findViewById(R.id.native_ad_icon);
                TextView adTitle = adView.findViewById(R.id.native_ad_title);
                MediaView adMedia = adView.findViewById(R.id.native_ad_media);
                TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView adBody = adView.findViewById(R.id.native_ad_body);
                Button adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                adTitle.setText(nativeAd.e());
                adSocialContext.setText(nativeAd.h());
                adBody.setText(nativeAd.f());
                adCallToAction.setText(nativeAd.g());
                k.a(nativeAd.c(), adIcon);
                adMedia.setNativeAd(nativeAd);
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                com.facebook.ads.b_2 adChoicesView = new com.facebook.ads.b_2(AppAboutActivityMain.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                // Only the title and the call-to-action button go in the clickable list. The icon,
                // media, body and social context are left out.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adTitle);
                clickableViews.add(adCallToAction);
                // Registered with the whole adContainer, not just the inflated adView.
                nativeAd.a(adContainer, clickableViews);
            }

            // The error is ignored, so the container stays empty.
            @Override
            public void a(com.facebook.ads.a_2 ad, c_2 adError) {
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {
            }
        });

        nativeAd.a(k.b_2.e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);


        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Screen width in dp, reduced by 40: 1080 px at density 3.0 gives 360, then 320.
        int screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
        screenWidthDp -= 40;

        loadNativeAd();


        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int currentBuild = pInfo.versionCode;
            String currentVersion = pInfo.versionName;
            String title = getString(R.string.app_name);

            TextView appVersion = findViewById(R.id.appVersion);
            // Produces the app name, then "version" and versionName, then "build" and the integer
            // versionCode. If the lookup throws, the stack trace is printed and the text keeps its
            // layout value.
            appVersion.setText(String.format("%s version %s build %d", title, currentVersion, currentBuild));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
