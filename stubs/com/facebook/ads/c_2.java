// Stand-in for Facebook Audience Network's ad error, under the shrunk build's names.
package com.facebook.ads;

public class c_2 {
}
