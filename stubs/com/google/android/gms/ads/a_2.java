// Stand-in for Google Mobile Ads' ad listener, under the shrunk build's names.
package com.google.android.gms.ads;

public class a_2 {
    /** The ad was closed. */
    public void c() {
    }
}
