/*
 * Maps a quality number to a drawable name; any value but 3 or 2, such as 0 or 4, gives low.
 */
package com.quavario.justopenvpnfree.d;

public class CountryFlags {
    /** The drawable for a server quality: 1 low, 2 medium, 3 high. */
    public static String getQualityDrawableName(int quality) {
        switch (quality) {
            case 3:
                return "quality_high";
            case 2:
                return "quality_medium";
            default:
                return "quality_low";
        }
    }
}
