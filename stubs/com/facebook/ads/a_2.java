// Stand-in for Facebook Audience Network's ad, under the shrunk build's names.
package com.facebook.ads;

public interface a_2 {
}
