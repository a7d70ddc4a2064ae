// Stand-in for Facebook Audience Network's ad listener, under the shrunk build's names.
package com.facebook.ads;

public interface d {
    /** The ad is loaded. */
    void a(a_2 ad);

    void a(a_2 ad, c_2 error);

    /** The ad was clicked. */
    void b(a_2 ad);

    void c(a_2 ad);
}
