// Stand-in for Facebook Audience Network's MediaView: a grey block where the ad's media would be.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(k ad) {
        setBackgroundColor(Color.GRAY);
    }
}
