// Stand-in for Facebook Audience Network's AdChoices view, under the shrunk build's names.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class b_2 extends TextView {
    public b_2(Context context, k ad, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
