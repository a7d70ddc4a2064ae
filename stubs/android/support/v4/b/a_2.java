// Stand-in for the Android support library's ContextCompat, under the shrunk build's names.
package android.support.v4.b;

import android.content.Context;

public class a_2 {
    /** The colour of a resource. */
    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
