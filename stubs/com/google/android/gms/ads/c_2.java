// Stand-in for Google Mobile Ads' ad request and its builder, under the shrunk build's names.
package com.google.android.gms.ads;

public class c_2 {
    public static class a_2 {
        /** Adds a test device. */
        public a_2 b(String deviceId) {
            // Ignores the device id.
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
